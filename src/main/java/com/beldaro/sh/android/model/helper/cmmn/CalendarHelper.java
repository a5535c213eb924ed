/*
 * Static helpers that hand calendar creation, formatting and parsing to GMTCalendarUtil with one
 * fixed text pattern, so strings written by toString can be read back by toCal(String).
 */
package com.beldaro.sh.android.model.helper.cmmn;

import com.beldaro.sh.cmmn.GMTCalendarUtil;

import java.text.ParseException;
import java.util.Calendar;

public class CalendarHelper {

	public static Calendar newCal() {
		return GMTCalendarUtil.newCal();
	}
	
	public static String toString(Calendar cal) {
		return GMTCalendarUtil.toString(_PATTERN, cal);
	}

	/**
	 * Text that does not match the pattern comes out as an unchecked RuntimeException wrapping the
	 * ParseException, so callers need no try block.
	 */
	public static Calendar toCal(String s) {
		try {
			return GMTCalendarUtil.toCal(_PATTERN, s);
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static Calendar toCal(long milliseconds) {
		return GMTCalendarUtil.toCal(milliseconds);
	}

	//Private
	private static final String _PATTERN = "yyyy-MM-dd HH:mm:ss z";
	
}
