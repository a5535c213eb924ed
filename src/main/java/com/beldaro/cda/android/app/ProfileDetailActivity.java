/*
 * Shows the details of one profile and the actions that go with it. onCreate starts a background
 * load using the id of the profile already held in CdaAppData. When the load succeeds, the fetched
 * profile replaces the shared one, and only then does updateView inflate the layout and fill each
 * section. Each section has a title, an icon and a click action: maps, dialer, messaging, email,
 * browser or the extra-info page, or an alert when the data is blank. Login or activation failures
 * and locked accounts open LoginActivity, and HTTP errors show the server-error dialog. The
 * section helpers read the profile through getProfile, so they depend on setProfile having run.
 */
package com.beldaro.cda.android.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldaro.acord.model.shared.AddressDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.task.AbsActivityAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaRsActivationProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.net.ProfileRS;
import com.beldaro.cda.android.widget.CdaWidgetUtils;

import java.text.MessageFormat;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public class ProfileDetailActivity extends Activity {
	/**
	 * Used when the profile photo cannot be loaded.
	 */
	private static final String LOG_TAG = "cda.ProfileDetailActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// No content view is set here; the activity has no layout until updateView runs after a
		// successful load.
		load();
	}

	private void load() {
		// The launching screen must already have stored a profile; only its id is used, to fetch
		// the full profile.
		ProfileDTO profile = CdaAppData.instance.getProfile();

		// Receives doInBackground's return value, which is null whenever one of the caught
		// exceptions occurred.
		AsyncTaskCompleteListener<ProfileDTO> callback = new AsyncTaskCompleteListener<ProfileDTO>() {
			@Override
			public void onTaskComplete(ProfileDTO result) {
				// A failed load has shown its dialog or the login already.
				if (result == null) {
					return;
				}
				// Put into AppData for later use.
				CdaAppData.instance.setProfile(result);
				updateView();
			}
		};

		// The profile id passed to execute arrives as profileIds[0].
		new AbsActivityAsyncTask<Long, Void, ProfileDTO>(this, BasicDialogHandler.DLG_LOADING, callback) {
			@Override
			protected ProfileDTO doInBackground(Long... profileIds) {
				ProfileRS profileRS = null;
				ProfileDTO result = null;

				try {
					// Credentials come from the shared login result, so a logged-out user reaches
					// the login handling below rather than the profile.
					profileRS = new ProfileRS(ProfileDetailActivity.this, CdaAppData.instance.getCredentials(ProfileDetailActivity.this),
							CdaRsActivationProxy.class);
					// The result is assigned only if the call returns normally; any exception
					// leaves it null.
					result = profileRS.getProfile(profileIds[0]);
				} catch (FailedLoginException | FailedActivationException e) {
					// Both login and activation failures send the user to the login screen, and
					// the null result makes the callback return without updating the view.
					ProfileDetailActivity.this.startLoginActivityForResult();
				} catch (HttpResponseException e) {
					// BasicDialogHandler builds the server-error dialog in onCreateDialog, on the UI thread.
					ProfileDetailActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ProfileDetailActivity.this.showDialog(BasicDialogHandler.DLG_SRV_ERR);
						}
					});
				} catch (AccountLockedException e) {
					// A locked account is handled like a failed login: the login screen opens and
					// no profile is shown.
					ProfileDetailActivity.this.startLoginActivityForResult();
				}

				return result;
			}
		}.execute(profile.getId());
	}

	private void startLoginActivityForResult() {
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		// Started with request code 1.
		startActivityForResult(intent, 1);
	}

	private void updateView() {
		// The layout is inflated only here, after the data has arrived, so every init helper below
		// must run after this line for its findViewById calls to find views.
		setContentView(R.layout.cda_profile_detail);

		initViewName();
		initViewAddr();
		initViewAddr();
		initViewPhone();
		initViewSms();
		initViewEmail();
		initViewWebsite();
		initViewAddlInfo();
	}

	private void initViewName() {
		View v = findViewById(R.id.view1);

		TextView nameView = (TextView) v.findViewById(R.id.txt_name);
		nameView.setText(getProfile().getContact().getName());

		TextView companyNameView = (TextView) v.findViewById(R.id.txt_company_name);
		companyNameView.setText(getProfile().getContact().getCompany());

		ImageView imageView = (ImageView) v.findViewById(R.id.img1);
		try {
			// Loading the photo may throw FailedLoginException; the error is logged and a
			// transparent placeholder is shown instead, so the rest of the page still renders.
			imageView.setImageDrawable(CdaWidgetUtils.getSecureDrawable(this, getProfile().getPhoto().getUriString()));
		} catch (FailedLoginException e) {
			Log.e(LOG_TAG, e.getMessage(), e);
			imageView.setImageResource(R.drawable.alc_transparent32);
		}
	}

	private void initViewAddr() {
		// The address is read once and captured by the listener. When it is null, the click shows
		// an alert and the address text views keep whatever the layout defines.
		final AddressDTO addr = getProfile().getContact().getMainAddress();

		View v = findViewById(R.id.view_addr);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addr != null) {
					IntentHelper intentHelper = new IntentHelper();
					intentHelper.startActivityMap(ProfileDetailActivity.this, addr.getAddressLine1(), addr.getAddressLine2(),
							addr.getCity(), addr.getState(), addr.getZip());
				} else {
					DialogUtils.newMessageAlertDialog(ProfileDetailActivity.this,
							"Could not find any addresses", true).show();
				}
			}
		});

		if (addr != null) {
			TextView addrLine1TextView = (TextView) v.findViewById(R.id.txt_addr_line1);
			addrLine1TextView.setText(addr.getAddressLine1());

			TextView addrLine2TextView = (TextView) v.findViewById(R.id.txt_addr_line2);
			// isBlank is true for null, empty or whitespace-only text, and in those cases the
			// second line is hidden rather than shown as an empty row.
			if (StringUtils.isBlank(addr.getAddressLine2())) {
				addrLine2TextView.setVisibility(View.GONE);
			} else {
				addrLine2TextView.setText(addr.getAddressLine2());
			}

			TextView cityStateZip = (TextView) v.findViewById(R.id.txt_city_state_zip);
			// For example, city Springfield, state IL and zip 62701 give "Springfield, IL 62701".
			cityStateZip.setText(MessageFormat.format("{0}, {1} {2}",
					addr.getCity(), addr.getState(), addr.getZip()));
		}

		((TextView) v.findViewById(R.id.txt_title)).setText("Map");
	}

	private void initViewPhone() {
		View v = findViewById(R.id.view_phone);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both numbers are read from the shared profile at click time, not when the view
				// is set up.
				String phone = ProfileDetailActivity.this.getProfile().getContact().getPhoneNumber();
				String cell = ProfileDetailActivity.this.getProfile().getContact().getCellNumber();

				// When both numbers exist, the chooser opens with no item preselected (-1), and
				// which picks from {phone, cell}; for example, which = 1 dials the cell number.
				if (StringUtils.isNotBlank(phone) && StringUtils.isNotBlank(cell)) {
					final String[] numbers = new String[] {phone, cell};
					DialogUtils.newSingleChoiceItemsDialog(ProfileDetailActivity.this, "On which number",
							numbers, -1, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String number = numbers[which];
									new IntentHelper().startActivityDial(ProfileDetailActivity.this, number);
								}
							}).show();
				} else if (StringUtils.isNotBlank(phone)) {
					new IntentHelper().startActivityDial(ProfileDetailActivity.this, phone);
				} else if (StringUtils.isNotBlank(cell)) {
					new IntentHelper().startActivityDial(ProfileDetailActivity.this, cell);
				} else {
					DialogUtils.newMessageAlertDialog(ProfileDetailActivity.this,
							"Could not find any phone numbers", true).show();
				}
			}
		});

		((TextView) v.findViewById(R.id.txt_title)).setText("Call");

		ImageView imageView = (ImageView) v.findViewById(R.id.img1);
		imageView.setImageResource(R.drawable.alc_phone);
	}

	private void initViewSms() {
		View v = findViewById(R.id.view_sms);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phone = ProfileDetailActivity.this.getProfile().getContact().getPhoneNumber();
				String cell = ProfileDetailActivity.this.getProfile().getContact().getCellNumber();

				// Same selection rules as the call section, but the chosen number opens a text
				// message instead of the dialer.
				if (StringUtils.isNotBlank(phone) && StringUtils.isNotBlank(cell)) {
					final String[] numbers = new String[] {phone, cell};
					DialogUtils.newSingleChoiceItemsDialog(ProfileDetailActivity.this, "On which number",
							numbers, -1, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String number = numbers[which];
									new IntentHelper().startActivityText(ProfileDetailActivity.this,
											number);
								}
							}).show();
				} else if (StringUtils.isNotBlank(phone)) {
					new IntentHelper().startActivityText(ProfileDetailActivity.this, phone);
				} else if (StringUtils.isNotBlank(cell)) {
					new IntentHelper().startActivityText(ProfileDetailActivity.this, cell);
				} else {
					DialogUtils.newMessageAlertDialog(ProfileDetailActivity.this,
							"Could not find any phone numbers", true).show();
				}
			}
		});

		((TextView) v.findViewById(R.id.txt_title)).setText("Text");

		ImageView imageView = (ImageView) v.findViewById(R.id.img1);
		imageView.setImageResource(R.drawable.alc_message);
	}

	private void initViewEmail() {
		// Captured once; the same value is shown in the content text and used by the click
		// handler.
		final String email = getProfile().getContact().getEmail();
		View v = findViewById(R.id.view_email);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtils.isNotBlank(email)) {
					IntentHelper intentHelper = new IntentHelper();
					// Only the recipient array is filled; the other arguments are passed as null,
					// with a chooser title for picking the mail app.
					intentHelper.startActivityEmail(ProfileDetailActivity.this, null, new String[] {email},
							null, null, "Send Email via:");
				} else {
					DialogUtils.newMessageAlertDialog(ProfileDetailActivity.this,
							"Could not find any email addresses", true).show();
				}
			}
		});

		((TextView) v.findViewById(R.id.txt_title)).setText("Email");

		TextView contentTextView = (TextView) v.findViewById(R.id.txt_content);
		contentTextView.setText(email);

		ImageView imageView = (ImageView) v.findViewById(R.id.img1);
		imageView.setImageResource(R.drawable.alc_mail);
	}

	private void initViewWebsite() {
		final String url = getProfile().getContact().getWebsite();

		View v = findViewById(R.id.view_website);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This check reads the shared profile at click time, while the URL launched is the
				// one captured during setup.
				if (StringUtils.isNotBlank(getProfile().getContact().getWebsite())) {
					IntentHelper intentHelper = new IntentHelper();
					intentHelper.startActivityViewWeb(ProfileDetailActivity.this, url);
				} else {
					DialogUtils.newMessageAlertDialog(ProfileDetailActivity.this,
							"Could not find any websites", true).show();
				}

			}
		});

		((TextView) v.findViewById(R.id.txt_title)).setText("Website");

		TextView contentTextView = (TextView) v.findViewById(R.id.txt_content);
		contentTextView.setText(url);

		ImageView imageView = (ImageView) v.findViewById(R.id.img1);
		imageView.setImageResource(R.drawable.alc_web);
	}

	private void initViewAddlInfo() {
		View v = findViewById(R.id.view_addl_info);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the additional-info screen with no extras attached to the intent.
				Intent intent = new Intent(ProfileDetailActivity.this, ProfileDetailAddlInfoActivity.class);
				ProfileDetailActivity.this.startActivity(intent);
			}
		});

		((TextView) v.findViewById(R.id.txt_title)).setText("Info");

		ImageView imageView = (ImageView) v.findViewById(R.id.img1);
		imageView.setImageResource(R.drawable.alc_about);
	}

	/**
	 * Both onCreateDialog and showDialog are deprecated Activity APIs, which is why the warning is
	 * suppressed here.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		// Every dialog id, including DLG_SRV_ERR, is created by BasicDialogHandler.
		return new BasicDialogHandler().createDialog(id, this);
	}

	/**
	 * Always returns the current shared profile, which after the load callback is the profile just
	 * fetched from the server.
	 */
	private ProfileDTO getProfile() {
		return CdaAppData.instance.getProfile();
	}

}
