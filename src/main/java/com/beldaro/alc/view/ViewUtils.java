package com.beldaro.alc.view;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {

	/**
	 * Hides the soft input from window.
	 * @param view the view who's context is used to retrieve the InputMethodManager.
	 */
	public static void hideSoftInputFromWindow(View view) {
		// Passes 0, so the keyboard is hidden with no extra flags. The view's window token picks
		// which window's input is hidden.
		hideSoftInputFromWindow(view.getContext(), view.getWindowToken(), 0);
	}
	
	/**
	 * Hides the soft input from window.
	 * @param view the view who's context is used to retrieve the InputMethodManager.
	 * @param flags Provides additional operating flags.
	 */	
	public static void hideSoftInputFromWindow(View view, int flags) {
		hideSoftInputFromWindow(view.getContext(), view.getWindowToken(), flags);
	}	
	
	/**
	 * Hides the soft input from window.
	 * @param context The context whose InputMethodManager we want to retrieve.
	 * @param windowToken The token pointing to the focused view who owns this input connection.
	 */
	public static void hideSoftInputFromWindow(Context context, IBinder windowToken) {
		hideSoftInputFromWindow(context, windowToken, 0);
	}
	
	/**
	 * Hides the soft input from window.
	 * @param context The context whose InputMethodManager we want to retrieve.
	 * @param windowToken The token pointing to the focused view who owns this input connection.
	 * @param flags Provides additional operating flags.
	 */
	public static void hideSoftInputFromWindow(Context context, IBinder windowToken, int flags) {
		// The manager is looked up on every call, so any Context that can reach system services
		// will do.
		InputMethodManager imm = (InputMethodManager)context.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(windowToken, flags);		
	}
}
