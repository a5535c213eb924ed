package com.beldaro.alc.app;

import android.app.Dialog;
import android.content.Context;

/**
 * Builds the dialog for one id; see BasicDialogHandler.putDialogCommand.
 */
public interface CreateDialogCommand {

	Dialog execute(Context context);
	
}
