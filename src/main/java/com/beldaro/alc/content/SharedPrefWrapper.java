/*
 * Wraps one private preferences file with typed getters, and setters that write only through a
 * lazily created editor. Every put, remove and clear is ignored until startEdit is called, and
 * nothing is saved until commit. Commit also stores the current time under a reserved key, which
 * getWrapperTimeModified and isNew read to tell whether any commit has happened for this file.
 * Reads always go to the stored preferences, so they do not show edits that have not been
 * committed.
 */
package com.beldaro.alc.content;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class SharedPrefWrapper {

	private SharedPreferences sharedPreferences;
	
	/**
	 * Null until startEdit, and kept after commit, so later puts reuse the same editor.
	 */
	private SharedPreferences.Editor editor;
	
	private static final String PREF_VAL_WRAPPER_TIME_MODIFIED = "SharedPrefWrapper.TIME_MODIFIED";
	private static final long DEF_WRAPPER_TIME_MODIFIED = -1;
	
	public SharedPrefWrapper(String prefFileName, Context context) {		
		this.sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
	}
	
	public void clear() {
		if (editor != null) {
			editor.clear();
		}
	}
	
	public void startEdit() {
		if (editor == null) {
			editor = sharedPreferences.edit();
		}
	}
	
	public void commit() {
		if (editor != null) {
			// The timestamp is queued before commit so that it is saved in the same write as the
			// caller's changes.
			updateWrapperTimeModified();
			editor.commit();
		}
	}
	
	public void remove(String key) {
		if (editor != null) {
			editor.remove(key);
		}
	}
	
	public void putLong(String key, long value) {
		if (editor != null) {
			editor.putLong(key, value);
		}
	}
	
	public long getLong(String key, long defaultValue) {
		return sharedPreferences.getLong(key, defaultValue);
	}
	
	public void putBoolean(String key, boolean value) {
		if (editor != null) {
			editor.putBoolean(key, value);
		}
	}
	
	public boolean getBoolean(String key, boolean defaultValue) {
		return sharedPreferences.getBoolean(key, defaultValue);
	}
	
	public void putInt(String key, int value) {
		if (editor != null) {
			editor.putInt(key, value);
		}
	}
	
	public int getInt(String key, int defaultValue) {
		return sharedPreferences.getInt(key, defaultValue);
	}
	
	public void putString(String key, String value) {
		if (editor != null) {
			editor.putString(key, value);
		}
	}
	
	public String getString(String key, String defaultValue) {
		return sharedPreferences.getString(key, defaultValue);
	}
	
	public void putFloat(String key, float value) {
		if (editor != null) {
			editor.putFloat(key, value);
		}
	}
	
	public float getFloat(String key, float defaultValue) {
		return sharedPreferences.getFloat(key, defaultValue);
	}
	
	private void updateWrapperTimeModified() {
		editor.putLong(PREF_VAL_WRAPPER_TIME_MODIFIED, System.currentTimeMillis());
	}
	
	public Date getWrapperTimeModified() {
		long longTimeVal = sharedPreferences.getLong(PREF_VAL_WRAPPER_TIME_MODIFIED, DEF_WRAPPER_TIME_MODIFIED);
		Date date = null;
		// The default of -1 means no commit has stored a time yet, and the method returns null.
		if (longTimeVal != DEF_WRAPPER_TIME_MODIFIED) {
			date = new Date(longTimeVal);
		}
		return date;
	}

	public boolean isNew() {
		return getWrapperTimeModified() == null;
	}
		
}
