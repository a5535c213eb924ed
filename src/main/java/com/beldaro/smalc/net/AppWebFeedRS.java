package com.beldaro.smalc.net;

import android.content.Context;

import com.beldaro.smalc.parser.xml.appBldr.AppWebFeedNodeParser;
import com.beldaro.smob.model.shared.ObjectNotFoundException;
import com.beldaro.smob.model.shared.appBldr.AppWebFeedDTO;

import org.apache.http.client.HttpResponseException;

/**
 * Fetches one web feed by id from the app-builder server's appWebFeed path and parses its XML. A
 * 404 becomes ObjectNotFoundException; any other failure stays an HttpResponseException.
 */
public class AppWebFeedRS extends SmsRS {

	public AppWebFeedRS(Context context) {
		super(context);
	}

	public AppWebFeedDTO getAppWebFeed(Long id) throws ObjectNotFoundException, HttpResponseException {
		return executeGetById(PATH + "appWebFeed/" + id, new AppWebFeedNodeParser());
	}

}
