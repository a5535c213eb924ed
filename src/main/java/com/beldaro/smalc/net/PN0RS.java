/*
 * Reads push notifications from the app-builder server: either a page of one app's notifications,
 * or a single notification by id. Both answers are XML parsed with PN0NotificationNodeParser; for
 * the page, that parser is wrapped in a paging-list parser.
 */
package com.beldaro.smalc.net;

import android.content.Context;

import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.parser.PagingListLoadResultNodeParser;
import com.beldaro.smalc.parser.xml.appBldr.PN0NotificationNodeParser;
import com.beldaro.smob.model.shared.ObjectNotFoundException;
import com.beldaro.smob.model.shared.pn0.PN0NotificationDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.message.BasicNameValuePair;

/**
 * The app's push notifications ( PN0 ) on the app-builder server.
 */
public class PN0RS extends SmsRS {

	public PN0RS(Context context) {
		super(context);
	}

	/**
	 * One page of the app's notifications, newest first.
	 */
	public PagingLoadResult<PN0NotificationDTO> getNtfctns(long appId, int pagingOffset, int pagingLimit)
			throws HttpResponseException {
		// The paging window goes out as query parameters: offset 40 with limit 20 is sent as
		// pagingOffset=40 and pagingLimit=20.
		List<NameValuePair> qparams = new ArrayList<NameValuePair>();
		qparams.add(new BasicNameValuePair("pagingOffset", String.valueOf(pagingOffset)));
		qparams.add(new BasicNameValuePair("pagingLimit", String.valueOf(pagingLimit)));
		return executeGet(PATH + "app/" + appId + "/pn0Notifications", qparams,
				new PagingListLoadResultNodeParser<PN0NotificationDTO>(new PN0NotificationNodeParser()));
	}

	public PN0NotificationDTO getNotification(Long id) throws ObjectNotFoundException, HttpResponseException {
		// A 404 answer turns into ObjectNotFoundException through executeGetById.
		return executeGetById(PATH + "pn0Notification/" + id, new PN0NotificationNodeParser());
	}

}
