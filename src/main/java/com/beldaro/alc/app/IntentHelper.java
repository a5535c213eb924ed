/*
 * Turns plain strings into implicit intents and passes them to startActivity. The static helpers
 * and the stateless instance methods behave alike. The address form of startActivityMap only
 * forwards to the static startMapActivity.
 */
package com.beldaro.alc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.beldaro.alc.model.utils.AddressUtils;

/**
 * Starts the device's own apps (browser, dialer, messaging, e-mail, maps, market). Each start
 * throws ActivityNotFoundException when no app handles the intent.
 */
public class IntentHelper {

	/**
	 * Opens the market's page of the package.
	 */
	public static void launchAndrdMrkt(Context context, String packageName) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}
	
	/**
	 * Starts the app again from its launcher screen, over a cleared task, and finishes the
	 * activity.
	 */
	public static void restart(Activity activity) {
		// getLaunchIntentForPackage returns null when the package has no launcher activity, and
		// addFlags would then throw NullPointerException.
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		// NEW_TASK combined with CLEAR_TASK drops every activity of the old task before the
		// launcher screen starts, so Back cannot return to earlier screens.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
		activity.finish();
	}
	
	/**
	 * Opens the messaging app on a new text to the number, with the body filled in.
	 */
	public static void startActivityText(Context context, String phoneNumber, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
		// sms_body is the extra that messaging apps read for the prefilled text.
		intent.putExtra("sms_body", body);
		context.startActivity(intent);
	}
	
	/**
	 * Shows the address on a map; blank parts are left out.
	 */
	public static void startMapActivity(Context context, String line1, String line2, String city, String state, String zip) {
		// Line breaks from the multiline address become spaces, so the address is one search
		// query. Example: line one and the city, given on two lines, come out as one line joined
		// by a space.
		String addr = AddressUtils.getMultilineAddresBest(line1, line2, city, state, zip).replace('\n', ' ');
		// geo:0,0 with a q parameter asks the map app to search for the address; Uri.encode
		// escapes its spaces and commas.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(addr))));
	}
	
	public void startActivityViewWeb(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
	
	/**
	 * Opens the dialer with the number; the user places the call.
	 */
	public void startActivityDial(Context context, String phoneNumber) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
	}
	
	public void startActivityText(Context context, String phoneNumber) {
		context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber)));
	}
	
	/**
	 * Lets the user pick an e-mail app, under chooserTitle, for a new message to the addresses.
	 * Null cc or bcc lists are left out.
	 */
	public void startActivityEmail(Context context, String subject, String[] to, String[] cc, String[] bcc, String chooserTitle) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The type message/rfc822 narrows the chooser to apps that handle e-mail messages.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_EMAIL, to);
		if (cc != null) {
			intent.putExtra(Intent.EXTRA_CC, cc);
		}
		if (bcc != null) {
			intent.putExtra(Intent.EXTRA_BCC, bcc);
		}
		context.startActivity(Intent.createChooser(intent, chooserTitle));
	}
	
	/**
	 * Searches the map for the query around the given point, e.g. "towing" near the user.
	 */
	public void startActivityMap(Context context, double lat, double lng, String query) {
		// The coordinates go in as Java's default double text, so 40.5 and -73.25 give
		// geo:40.5,-73.25?q=towing.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + query)));
	}
	
	public void startActivityMap(Context context, String line1, String line2, String city, String state, String zip) {
		startMapActivity(context, line1, line2, city, state, zip);
	}
	
}
