/*
 * Creates, converts, formats and parses Calendar values fixed to the GMT zone, sharing one static
 * TimeZone. newCal and toCal build calendars in that zone, and toGMT moves a calendar from any
 * other zone to the same instant in GMT. The toString overloads and toCal(String, String) set the
 * same zone on each SimpleDateFormat, so output and parsing do not follow the JVM's default zone.
 */
package com.tellanor.sehc.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class GMTCalendarUtil {
	private static final TimeZone	tz	= TimeZone.getTimeZone("GMT");

	public static Calendar newCal() {
		return new GregorianCalendar(tz);
	}
	
	public static Calendar newCal(Date date) {
		Calendar cal = newCal();
		cal.setTime(date);
		// The calendar is already in GMT after setTime, so toGMT returns it as is.
		return toGMT(cal);
	}

	public static Calendar toGMT(Calendar cal) {
		// A null input, or one already in GMT, comes back as the same object; only a calendar in
		// another zone gets a new GregorianCalendar.
		Calendar newCal = cal;
		// Skip calculation if cal is already GMT
		if (cal != null && !cal.getTimeZone().equals(tz)) {
			newCal = new GregorianCalendar(tz);
			// Copies the instant, not the field values: 12:00 at GMT+2 becomes 10:00 in GMT.
			newCal.setTimeInMillis(cal.getTimeInMillis());
		}
		return newCal;
	}

	public static String toString(String dateFormat, Date date) {
		// A new formatter is made on each call, because SimpleDateFormat keeps mutable state.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setTimeZone(tz);
		return sdf.format(newCal(date).getTime());
	}

	public static String toString(String dateFormat, Calendar cal) {
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setTimeZone(tz);
		return sdf.format(toGMT(cal).getTime());
	}

	public static Calendar toCal(String dateFormat, String value) throws ParseException {
		Calendar cal = newCal();
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setTimeZone(tz);
		// A pattern without time fields parses to midnight GMT of that day; a value that does not
		// match throws ParseException to the caller.
		cal.setTimeInMillis(sdf.parse(value).getTime());
		return toGMT(cal);
	}

	public static Calendar toCal(long milliseconds) {
		Calendar cal = newCal();
		cal.setTimeInMillis(milliseconds);
		return cal;
	}
}
