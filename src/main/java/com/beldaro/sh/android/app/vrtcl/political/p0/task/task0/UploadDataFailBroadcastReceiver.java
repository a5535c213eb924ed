/*
 * Shows a dismissable alert when an upload-failure broadcast arrives, made of a fixed message plus
 * any extra text set beforehand through setAdditionalMessage.
 */
package com.beldaro.sh.android.app.vrtcl.political.p0.task.task0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.beldaro.alc.widget.DialogUtils;

import org.apache.commons.lang.StringUtils;

public class UploadDataFailBroadcastReceiver extends BroadcastReceiver {
	// member variables
	private String rootMessage = "Failed to upload data.";
	private String additionalMessage;


	// class specific methods


	@Override
	public void onReceive(Context context, Intent intent) {
		String message = rootMessage;
		// A null or "" extra adds nothing. With "Server busy." the dialog reads "Failed to upload
		// data.  Server busy.", with two spaces joining the parts.
		if (StringUtils.isNotEmpty(additionalMessage)) {
			message = message + "  " + additionalMessage;
		}

		DialogUtils.newMessageAlertDialog(context, message, true,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	public void setAdditionalMessage(final String additionalMessage) {
		this.additionalMessage = additionalMessage;
	}
}
