package com.beldaro.alc.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Helper class which contains methods to create constistent Dialogs and Alert dialogs so that
 * they displays generalized messages for common use cases.
 */
public class DialogUtils {
	
	/**
	 * These are fixed English strings, not resources, so they follow no locale.
	 */
	public static final String MSG_NO_NETWORK 	= "No network connection.  Please connect and try again.";
	public static final String MSG_INT_ERR 		= "An internal error occurred.";
	public static final String MSG_INT_SRV_ERR 	= "A server error occurred.";
	
	
	/**
	 * Convenience routine to return a dialog created with the provided message and an OK button.  The
	 * clicking of the OK button will dismiss the message.
	 * @param context The context to use.  Usually the Activity class, which is a subclass of Context.
	 * @param message The message to display.
	 * @param showOkButton Whether or not to show an OK button to dismiss the dialog.
	 * @return the alert dialog
	 */
	public static AlertDialog newMessageAlertDialog(Context context, String message, 
			boolean showOkButton) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		if (showOkButton) {
			// Dismissing is the only action here. Callers who need more use the overload that
			// takes a listener.
			builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		}
		// The dialog is built but not shown. Callers must call show() themselves.
		return builder.create();
	}
	
	/**
	 * Convenience routine to return a dialog created with the provided message and an OK button.  The
	 * clicking of the OK button will dismiss the message plus the handle click event defined by the 
	 * specified onClickListener.
	 * @param context The context to use.  Usually the Activity class, which is a subclass of Context.
	 * @param message The message to display.
	 * @param showOkButton Whether or not to show an OK button to dismiss the dialog.
	 * @return the alert dialog
	 */	
	public static AlertDialog newMessageAlertDialog(Context context, String message, 
			boolean showOkButton, DialogInterface.OnClickListener onClickListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		if (showOkButton) {
			// The listener is attached only when showOkButton is true. Otherwise it is never
			// called.
			builder.setNeutralButton("OK", onClickListener);
		}
		return builder.create();
	}
	
	/**
	 * Displays the list of items with a Single Choice radio button next to each one.
	 * @param context The context to use.  Usually the Activity class, which is a subclass of Context.
	 * @param dialogTitle the title of the dialog
	 * @param items the items to list
	 * @param selectedItemIndex the current selected index for which item is selected.
	 * @return the alert dialog
	 */
	public static AlertDialog newSingleChoiceItemsDialog(Context context, String dialogTitle, 
			String[] items, int selectedItemIndex,
			final DialogInterface.OnClickListener onClickListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The listener receives the tapped row's index in which. A selectedItemIndex of -1 shows
		// no row as checked.
		builder.setSingleChoiceItems(items, selectedItemIndex, onClickListener);
		return builder.create();
	}
}
