/*
 * Keeps the last sync time in the LclDataPrefs preference file, stored as a long under
 * lastSyncTime and read back as a Date.
 */
package com.beldaro.smalc.model.helper.lcl;

import android.content.Context;

import com.beldaro.alc.content.SharedPrefWrapper;

import java.util.Date;

/**
 * The offline-access settings: the time of the last sync. Writes go between startEdit and
 * endEdit.
 */
public class LclDataPrefsHlpr extends SharedPrefWrapper {

	private static final String PREF_FILE_NAME = "LclDataPrefs";

	private static final String KEY_LAST_SYNC_TIME = "lastSyncTime";

	public LclDataPrefsHlpr(Context context) {
		super(PREF_FILE_NAME, context);
	}

	public void endEdit() {
		commit();
	}

	/**
	 * @param lastSyncTime milliseconds since the epoch
	 */
	public void setLastSyncTime(long lastSyncTime) {
		putLong(KEY_LAST_SYNC_TIME, lastSyncTime);
	}

	/**
	 * Null until a sync has been recorded.
	 */
	public Date getLastSyncTimeAsDate() {
		long time = getLong(KEY_LAST_SYNC_TIME, -1L);
		// -1 is the default that marks "never synced", so a stored time of exactly -1 also reads
		// back as null.
		return time == -1L ? null : new Date(time);
	}

}
