package com.beldaro.smalc.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smob.android.app.AbsAppHelper;
import com.beldaro.smob.model.shared.SAppFtr;
import com.google.android.gcm.GCMRegistrar;

/**
 * Base main activity with push notification ( Pn0 ) prompt and menu support.
 */
public class AbsMainActivity extends AppSessionActivity {
	
	private static final String LOG_TAG = LogUtil.makeLogTag(AbsMainActivity.class);
	
	public static final String MSG_ENABLE_PUSH_NOTIF_OK = "Setting saved.  You can change the setting under Menu > Settings.";

	/**	 
	 * <p>
	 * Prompts user for enable for Pn0 ( push notification )
	 * <p/>
	 * Requires GCM		
	 */
	protected void promptPushNotif() {

		// checkPn0 signals lack of support by throwing, and the method returns before any dialog
		// is built.
		try {
			AppUtils.checkPn0(this);
		} catch (final UnsupportedOperationException e) {
			// fail silently. PN0 is not applicable or supported.
			Log.i(LOG_TAG, e.getMessage());
			return;
		}

		final AppFtrPrefWrapper appFtrPrefWrapper = new AppFtrPrefWrapper(this);

		// The prompt appears only while isNew() is true. Both buttons commit a setting.
		if (appFtrPrefWrapper.isNew()) {

			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Would you like to receive push notifications from this app?");
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					appFtrPrefWrapper.startEdit();
					appFtrPrefWrapper.setEnablePushNotification(true);
					appFtrPrefWrapper.commit();

					DialogUtils.newMessageAlertDialog(AbsMainActivity.this,
						MSG_ENABLE_PUSH_NOTIF_OK, true).show();
					
					// Registration runs after the commit, so the choice stays saved even if
					// registration fails. Failures are only logged, and the preference stays
					// enabled.
					try{
						GCMRegistrar.register(AbsMainActivity.this, new AssetHelper(AbsMainActivity.this).openPn0GcmCfgXml().getSenderId());
					}catch(Exception e){
						Log.e(LOG_TAG, e.getMessage(), e);
					}
				}
			});

			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					appFtrPrefWrapper.startEdit();
					appFtrPrefWrapper.setEnablePushNotification(false);
					appFtrPrefWrapper.commit();

					DialogUtils.newMessageAlertDialog(AbsMainActivity.this,
						MSG_ENABLE_PUSH_NOTIF_OK, true).show();
				}
			});

			// The user cannot dismiss the dialog with Back, so one of the two buttons always
			// records a choice.
			builder.setCancelable(false);

			builder.create().show();
		}
	}

	/**
	 * Adds Pn0 "Notifications" menu item to <code>Menu</code>
	 * 
	 * @param pMnu menu to add the item to
	 */
	protected void addPn0NtfctnMnuItm(final Menu pMnu) {

		// The item is added only when the session's feature list contains PN0.
		if (SAppFtr.contains(AbsAppHelper.getSessionData().getAppFeatureList(), SAppFtr.Type.PN0)) {

			/**
			 * Adds Pn0 menu item once
			 */
			if (pMnu.findItem(76620001) == null) {
				pMnu.add(0, 76620001, 0, "Notifications");
			}

		}
	}

	/**
	 * Opens the notifications list for the item that addPn0NtfctnMnuItm adds.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 76620001) {
			startActivity(new Intent(this, Pn0NtfctnListActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
