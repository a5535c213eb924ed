/*
 * Turns a tapped SbViewDTO into an on-screen action by launching the matching screen, map,
 * browser, dialer, messaging or email app from the held Activity. startActivity reads the view's
 * type name and hands the view to one handler per type. Each handler reads its own payload from
 * view.getAction(), then builds an explicit Intent or delegates to IntentHelper. Several handlers
 * first check network or location availability and show an alert instead of launching. Many wrap
 * the launch so that failures end in a logged message and an alert dialog rather than a crash.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.beldaro.alc.R;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.app.LocationUtil;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.app.cda.AutoSelectProfileToWorkWithActivity;
import com.beldaro.smalc.app.cda.SelectCertForEmailActivity;
import com.beldaro.smalc.app.cda.SelectFileForUseActivity;
import com.beldaro.smalc.app.cda.SelectIdCardForEmailActivity;
import com.beldaro.smalc.app.fb.f0.ViewFormActivity;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smob.model.client.appBldr.AppExtLinkDTO;
import com.beldaro.smob.model.client.appBldr.AppTxtMsgActionDTO;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.smob.model.shared.SPaymentFtr;
import com.beldaro.smob.model.shared.appBldr.AppContentPageDTO;
import com.beldaro.smob.model.shared.appBldr.AppEmailComposeActionDTO;
import com.beldaro.smob.model.shared.appBldr.AppFacebookLnchrDTO;
import com.beldaro.smob.model.shared.appBldr.AppPhoneDialerActionDTO;
import com.beldaro.smob.model.shared.appBldr.AppSehcF0FormLnkDTO;
import com.beldaro.smob.model.shared.appBldr.AppWebFeedDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewTypeConstants;

import java.util.List;

public abstract class SbViewIntentHandler implements ISbViewIntentHandler {

	private static final String LOG_TAG = SbViewIntentHandler.class.getSimpleName();

	/**
	 * Context for every launch and dialog in this class; protected so subclasses can launch with
	 * the same Activity.
	 */
	protected Activity activity;
	
	public SbViewIntentHandler(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void startActivity(SbViewDTO view, Bundle params) {
		// A null type name, or one not listed in the switch, falls through and launches nothing.
		SbViewTypeConstants.SbViewTypeName type = view.getViewType().getTypeName();
		if(type != null) {
			switch (type) {
			case LAYOUT0_ITEM_SCREEN:
				handleScreenViewIntent(view, params);
				break;
			
			case LAYOUT0_ITEM_ABOUT:
				handleAboutIntent(view, params);
				break;
			case LAYOUT0_ITEM_CONTACT_ME:
				handleContactMeIntent(view, params);
				break;
			case LAYOUT0_ITEM_FND_TOW_TRUCK:
				handleFindTowTruckIntent(view, params);
				break;
			case LAYOUT0_ITEM_MK_SEP_PYMNT:
				handleMakeSepPaymentIntent(view, params);
				break;
			case LAYOUT0_ITEM_VIEW_CERTS:
				handleViewCertsIntent(view, params);
				break;
			case LAYOUT0_ITEM_VIEW_ID_CARDS:
				handleViewIdCardsIntent(view, params);
				break;
			
			case LAYOUT0_ITEM_VIEW_SHARED_FILES:
				handleViewSharedFilesIntent(view, params);
				break;
			case LAYOUT0_ITEM_EXT_LINK:
				handleExtLinkIntent(view, params);
				break;
			
			case LAYOUT0_ITEM_TXT_MSG_SHORTCUT:
				handleTxtMsgShortcutIntent(view, params);
				break;
			case LAYOUT0_ITEM_F0_FORM:
				handleF0FormIntent(view, params);
				break;
			
			case LAYOUT0_ITEM_CONTENT_PAGE:
				handleAppContentPageIntent(view, params);
				break;
			case LAYOUT0_ITEM_FND_ON_MAP:
				handleFindOnMapIntent(view, params);
				break;
			case LAYOUT0_ITEM_FACEBOOK_LNCHR:
				handleFacebookLnchrIntent(view, params);
				break;
			case LAYOUT0_ITEM_PHONE_DIALER_SHORTCUT:
				handlePhoneDialerShortcutIntent(view, params);
				break;
			case LAYOUT0_ITEM_EMAIL_COMPOSE_SHORTCUT:
				handleEmailComposeShortcutIntent(view, params);
				break;
				
			case LAYOUT0_ITEM_WEB_FEED:
				handleWebFeedIntent(view, params);
				break;
				
			case LAYOUT0_ITEM_SEHC_F0_FORM_LNK:
				handleSehcF0FormLnkIntent(view, params);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void handleExtLinkIntent(SbViewDTO view, Bundle bundle) {
		// ActivityNotFoundException must be caught before Exception, or the compiler would reject
		// the second catch as unreachable. It gets a "not supported" alert, while any other
		// failure, such as a missing action payload, gets the generic error alert.
		try {
			AppExtLinkDTO lnk = view.getAction().getExtLink();
			String url = lnk.getWebUrl();
			// A null or empty URL is ignored without any message.
			if (url != null && url.length() != 0) {
				// The link's own flag chooses between the in-app WebViewActivity and an external
				// viewer started through IntentHelper.
				if(lnk.isOpenInApp()) {
					WebViewActivity.startActy(activity, url);
				} else {
					new IntentHelper().startActivityViewWeb(activity, url);
				}
			}
		} catch (ActivityNotFoundException e) {
			Log.w(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(activity, "The action is not supported on the device.", true).show();
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(activity, "Error: could not complete the action.", true).show();
		}
	}
	
	@Override
	public void handleTxtMsgShortcutIntent(SbViewDTO view, Bundle params) {
		try {
			AppTxtMsgActionDTO obj = view.getAction().getTxtMsgAction();
			// The phone number and message body go to the static helper unchanged.
			IntentHelper.startActivityText(activity, obj.getPhoneNumber(), obj.getTxtMsgBody());
		} catch (ActivityNotFoundException e) {
			Log.w(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(activity, "The action is not supported on the device.", true).show();
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(activity, "Error: could not complete the action.", true).show();
		}
	}
	
	@Override
	public void handleFindTowTruckIntent(SbViewDTO view, Bundle params) {
		// The coordinates come back as a list with the latitude at index 0 and the longitude at
		// index 1; an empty list means no map is opened.
		if(LocationUtil.isServiceAvailable(activity)) {
			List<Double> location = LocationUtil.getLatLng(activity);
			if(location.size() > 0)
				new IntentHelper().startActivityMap(activity, location.get(0), location.get(1), "towing");
		} else {
			DialogUtils.newMessageAlertDialog(activity, "Location service is not available at this time.  Please try again later.", true).show();
		}
	}
	
	@Override
	public void handleMakeSepPaymentIntent(SbViewDTO view, Bundle params) {
		if(NetworkUtil.isDataConnectionAvailable(activity)) {
			// The app id comes from an integer resource and is widened to long for the feature
			// lookup.
			long appId = activity.getResources().getInteger(R.integer.app_id);
			// The loading dialog stays up until onPostExecute removes it on the UI thread.
			activity.showDialog(BasicDialogHandler.DLG_LOADING);
			
			AsyncTask<Long, Void, SPaymentFtr> at = new AsyncTask<Long, Void, SPaymentFtr>() {
				@Override
				protected SPaymentFtr doInBackground(Long[] params) {
					SmsAppRS rs = new SmsAppRS(activity);
					List<SAppFtr> appFtrs = rs.getAppFeatureList(params[0], SAppFtr.Type.MAIN);
					for(SAppFtr appFtr : appFtrs) {
						if(appFtr.getType().equals(SAppFtr.Type.MAKE_SEP_PAYMENT)) {
							return (SPaymentFtr) appFtr;
						}
					}
					return null;
				}
				
				@Override
				protected void onPostExecute(SPaymentFtr result) {
					// The dialog is removed whether or not a payment feature was found; only a
					// found feature opens its URL.
					activity.removeDialog(BasicDialogHandler.DLG_LOADING);
					if(result != null)
						new IntentHelper().startActivityViewWeb(activity, result.getUrl());
				}
				
			};
			
			// appId is boxed into the single Long parameter that doInBackground reads as
			// params[0].
			at.execute(appId);
		} else {
			DialogUtils.newMessageAlertDialog(activity, "No network connection.  Please connect and try again.", true).show();
		}
	}

	@Override
	public void handleAppContentPageIntent(SbViewDTO view, Bundle params) {
		if (NetworkUtil.isDataConnectionAvailable(activity)) {
			try {
				AppContentPageDTO obj = view.getAction().getContentPage();
				Intent intent = new Intent();
				intent.setClass(activity, ViewAppContentPageActivity.class);
				// The target screen receives the content page id under the "arg0" key.
				intent.putExtra("arg0", obj.getId());
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Log.w(LOG_TAG, e.getMessage(), e);
				DialogUtils.newMessageAlertDialog(activity, "The action is not supported on the device.", true).show();
			} catch (Exception e) {
				Log.e(LOG_TAG, e.getMessage(), e);
				DialogUtils.newMessageAlertDialog(activity, "Error: could not complete the action.", true).show();
			}
		} else {
			DialogUtils.newMessageAlertDialog(activity, "No network connection.  Please connect and try again.", true).show();
		}
	}
	
	@Override
	public void handleFindOnMapIntent(SbViewDTO view, Bundle params) {
		// These stay at 0.0 when the location service is unavailable or returns no coordinates,
		// and the search is still launched with them.
		double lat = 0.0;
		double lng = 0.0;
		if(LocationUtil.isServiceAvailable(activity)) {
			List<Double> latLng = LocationUtil.getLatLng(activity);
			if(latLng.size() > 0) {
				lat = latLng.get(0);
				lng = latLng.get(1);
			}
		}
		
		// Spaces become '+' for the map query, so "tow service" is sent as "tow+service"; other
		// characters are passed through as they are.
		String encodedSearchValue = view.getAction().getFndOnMapEntry().getSearchValue().replaceAll(" ", "+");
		new IntentHelper().startActivityMap(activity, lat, lng, encodedSearchValue);
	}
	
	@Override
	public void handleFacebookLnchrIntent(SbViewDTO view, Bundle params) {
		if(NetworkUtil.isDataConnectionAvailable(activity)) {
			try {
				AppFacebookLnchrDTO obj = view.getAction().getFacebookLnchr();
				Uri uriUrl = Uri.parse("fb://profile/"+obj.getFbId()+"/wall");
				Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Log.w(LOG_TAG, e.getMessage(), e);
				DialogUtils.newMessageAlertDialog(activity, "The action is not supported on the device.", true).show();
			} catch (Exception e) {
				Log.e(LOG_TAG, e.getMessage(), e);
				DialogUtils.newMessageAlertDialog(activity, "Error: could not complete the action.", true).show();
			}
		} else {
			DialogUtils.newMessageAlertDialog(activity, "No network connection.  Please connect and try again.", true).show();
		}
		
	}

	@Override
	public void handlePhoneDialerShortcutIntent(SbViewDTO view, Bundle params) {
		try {
			AppPhoneDialerActionDTO obj = view.getAction().getPhoneDailerAction();
			new IntentHelper().startActivityDial(activity, obj.getPhoneNumber());
		} catch (ActivityNotFoundException e) {
			Log.w(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(activity, "The action is not supported on the device.", true).show();
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(activity, "Error: could not complete the action.", true).show();
		}
	}
	
	@Override
	public void handleEmailComposeShortcutIntent(SbViewDTO view, Bundle params) {
		try {
			AppEmailComposeActionDTO obj = view.getAction().getEmailComposeAction();
			// The email has a single recipient. The remaining arguments are an empty string, two
			// nulls and the chooser title.
			String[] emlToList = {obj.getEmailAddress()};
			new IntentHelper().startActivityEmail(activity, "", emlToList, null, null, "Send Email via:");
		} catch (ActivityNotFoundException e) {
			Log.w(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(activity, "The action is not supported on the device.", true).show();
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(activity, "Error: could not complete the action.", true).show();
		}
	}
	
	@Override
	public void handleWebFeedIntent(SbViewDTO view, Bundle params) {
		try {
			AppWebFeedDTO obj = view.getAction().getWebFeed();
			Intent intent = new Intent();
			intent.setClass(activity, AppWebFeedActivity.class);
			// The web feed screen receives the feed id under "arg0".
			intent.putExtra("arg0", obj.getId());
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.w(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(activity, "The action is not supported on the device.", true).show();
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(activity, "Error: could not complete the action.", true).show();
		}
	}
	
	@Override
	public void handleSehcF0FormLnkIntent(SbViewDTO view, Bundle params) {
		try {
			AppSehcF0FormLnkDTO obj = view.getAction().getSehcF0FormLnk();
			Intent intent = new Intent();
			intent.setClass(activity, AppSehcF0FormLnkActivity.class);
			// The form screen receives the form id under "arg0" and the display name under "arg1".
			intent.putExtra("arg0", obj.getSehcF0FormId());
			intent.putExtra("arg1", obj.getName());
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.w(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(activity, "The action is not supported on the device.", true).show();
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(activity, "Error: could not complete the action.", true).show();
		}
	}
	
	@Override
	public void handleContactMeIntent(SbViewDTO view, Bundle params) {
		// Contact and About open fixed screens that receive no extras.
		Intent intent = new Intent();
		intent.setClass(activity, ContactMeListActivity.class);
		activity.startActivity(intent);
	}
	
	@Override
	public void handleAboutIntent(SbViewDTO view, Bundle params) {
		Intent intent = new Intent();
		intent.setClass(activity, ViewAppContactProfileDescrActivity.class);
		activity.startActivity(intent);
	}
	
	@Override
	public void handleF0FormIntent(SbViewDTO view, Bundle params) {
		Intent intent = new Intent();
		intent.setClass(activity, ViewFormActivity.class);
		// The form id is read through several nested getters on the action. The extra
		// SHOW_SAVED_FORMS_BTN is always set to true from this entry point.
		intent.putExtra("formId", view.getAction().getAppF0Form().getForm().getId());
		intent.putExtra("SHOW_SAVED_FORMS_BTN", true);
		activity.startActivity(intent);
	}
	
	@Override
	public void handleViewCertsIntent(SbViewDTO view, Bundle params) {
		Intent intent = new Intent();
		// Certificates, ID cards and shared files all go through
		// AutoSelectProfileToWorkWithActivity, which is told the class name of the screen to open
		// next in "arg0".
		intent.putExtra("arg0", SelectCertForEmailActivity.class.getName());
		intent.setClass(activity, AutoSelectProfileToWorkWithActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void handleViewIdCardsIntent(SbViewDTO view, Bundle params) {
		Intent intent = new Intent();
		intent.putExtra("arg0", SelectIdCardForEmailActivity.class.getName());
		intent.setClass(activity, AutoSelectProfileToWorkWithActivity.class);
		activity.startActivity(intent);
	}
	
	@Override
	public void handleViewSharedFilesIntent(SbViewDTO view, Bundle params) {
		Intent intent = new Intent();
		intent.putExtra("arg0", SelectFileForUseActivity.class.getName());
		intent.setClass(activity, AutoSelectProfileToWorkWithActivity.class);
		activity.startActivity(intent);
	}
}
