/*
 * Each handler keeps its own map of override commands, so activities that share one handler also
 * share its overrides. createDialog checks that map before the built-in switch. AppSessionActivity
 * also calls the static newLoadingDialog directly for the loading id.
 */
package com.beldaro.alc.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.beldaro.alc.R;
import com.beldaro.alc.widget.DialogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the dialogs that activities show by id: 10 loading, 101 failed login, 205 server error,
 * 2101 failed activation, 2102 account locked. A command put for an id replaces the built-in
 * dialog. An unknown id gives null, which makes showDialog fail.
 */
public class BasicDialogHandler {

	public static final int DLG_LOADING = 10;
	public static final int DLG_LOGIN_FAILED = 101;
	public static final int DLG_SRV_ERR = 205;
	public static final int DLG_ACTIVATION_FAILED = 2101;
	public static final int DLG_ACCOUNT_LOCKED = 2102;
	
	public static final String MSG_LOGIN_FAILED = "Login failed.  Please check your username and password and try again.";
	public static final String MSG_ACTIVATION_FAILED = "This device could not be activated for your account.  Please contact Customer Service.";
	public static final String MSG_ACCOUNT_LOCKED = "Your account needs attention.  Please contact Customer Service.";
	
	/**
	 * Keyed by dialog id. A later put for the same id replaces the earlier command, and no method
	 * here removes one.
	 */
	private Map<Integer, CreateDialogCommand> commands = new HashMap<Integer, CreateDialogCommand>();
	
	public void putDialogCommand(int id, CreateDialogCommand command) {
		commands.put(id, command);
	}
	
	public Dialog createDialog(int id, Activity activity) {
		// Overrides win: a command registered for 101 is used even though 101 also has a built-in
		// case.
		CreateDialogCommand command = commands.get(id);
		if (command != null) {
			return command.execute(activity);
		}
		switch (id) {
		case DLG_LOADING:
			return newLoadingDialog(activity);
		case DLG_LOGIN_FAILED:
			return DialogUtils.newMessageAlertDialog(activity, MSG_LOGIN_FAILED, true);
		case DLG_SRV_ERR:
			return DialogUtils.newMessageAlertDialog(activity, DialogUtils.MSG_INT_SRV_ERR, true);
		case DLG_ACTIVATION_FAILED:
			return DialogUtils.newMessageAlertDialog(activity, MSG_ACTIVATION_FAILED, true);
		case DLG_ACCOUNT_LOCKED:
			return DialogUtils.newMessageAlertDialog(activity, MSG_ACCOUNT_LOCKED, true);
		default:
			return null;
		}
	}
	
	/**
	 * The alc_loading_01 view without a title; Back does not dismiss it, the caller removes it.
	 */
	public static Dialog newLoadingDialog(Context context) {
		Dialog dialog = new Dialog(context);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alc_loading_01);
		dialog.setCancelable(false);
		return dialog;
	}
	
}
