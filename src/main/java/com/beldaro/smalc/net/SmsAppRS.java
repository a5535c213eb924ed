/*
 * Asks the app-builder server about one app: whether this build is current, whether the app may be
 * used, and which features it has. The two checks go through SmsRS.executeGet and throw
 * HttpResponseException on failure. The feature list instead uses RestService.executeRequest with
 * a full URL built here.
 */
package com.beldaro.smalc.net;

import android.content.Context;

import com.beldaro.alc.parser.DomParser;
import com.beldaro.smalc.parser.xml.appBldr.AndrdAppVersionCheck0ResultNodeParser;
import com.beldaro.smalc.parser.xml.appBldr.AppAccessibleCheck0ResultNodeParser;
import com.beldaro.smob.android.xml.parser.AppFtrCollectionNodeParser;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.message.BasicNameValuePair;

/**
 * The app-builder server's calls about the app itself: its version, whether it may be used, and
 * its features.
 */
public class SmsAppRS extends SmsRS {

	public SmsAppRS(Context context) {
		super(context);
	}

	/**
	 * The server compares the app's latest version with the given version name of this app.
	 */
	public AndrdAppVersionCheck0ResultDTO check0AndrdAppVersion(Long appId, String appVersion)
			throws HttpResponseException {
		List<NameValuePair> qparams = new ArrayList<NameValuePair>();
		// The version name goes out as the ver query parameter, URL-encoded by executeGet.
		qparams.add(new BasicNameValuePair("ver", appVersion));
		return executeGet(PATH + "app/" + appId + "/andrdVersionCheck0", qparams,
				new AndrdAppVersionCheck0ResultNodeParser());
	}

	/**
	 * The licence server's answer whether the app may be used, with the reason when not.
	 */
	public AppAccessibleCheck0ResultDTO check0AppAccessible(Long appId) throws HttpResponseException {
		// There are no query parameters, so the URL has no query part.
		return executeGet(PATH + "app/" + appId + "/accessibleCheck0", null,
				new AppAccessibleCheck0ResultNodeParser());
	}

	/**
	 * MAIN gives all the app's features, any other type the app's features of that type. A
	 * failure is thrown unchecked.
	 */
	public List<SAppFtr> getAppFeatureList(Long appId, SAppFtr.Type type) {
		// The query string is built by hand here rather than encoded by executeGet; type.name() is
		// the enum constant's name, so MAIN gives features?type=MAIN.
		String reqUrl = getBasePath() + PATH + "app/" + appId + "/features?type=" + type.name();
		return executeRequest(reqUrl, new DomParser<List<SAppFtr>>(new AppFtrCollectionNodeParser()));
	}

}
