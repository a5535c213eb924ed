package com.beldaro.smalc.net;

import android.content.Context;

import com.beldaro.smalc.parser.xml.appBldr.AppContentPageNodeParser;
import com.beldaro.smob.model.shared.ObjectNotFoundException;
import com.beldaro.smob.model.shared.appBldr.AppContentPageDTO;

import org.apache.http.client.HttpResponseException;

/**
 * Fetches one app content page by id from the app-builder server's appContentPage path and parses
 * the XML answer. A 404 arrives as ObjectNotFoundException; other failures arrive as
 * HttpResponseException.
 */
public class AppContentPageRS extends SmsRS {

	public AppContentPageRS(Context context) {
		super(context);
	}

	public AppContentPageDTO getAppContentPage(Long id) throws ObjectNotFoundException, HttpResponseException {
		return executeGetById(PATH + "appContentPage/" + id, new AppContentPageNodeParser());
	}

}
