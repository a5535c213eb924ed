/*
 * Creates, converts, formats and parses Calendar values that are fixed to GMT. newCal makes GMT
 * calendars. toGMT turns a calendar from another zone into a GMT one at the same instant. The
 * toString and toCal methods run a SimpleDateFormat set to GMT, so text and calendars agree on the
 * zone.
 */
package com.beldaro.sh.cmmn;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class GMTCalendarUtil {
	
	
	private static final TimeZone tz = TimeZone.getTimeZone("GMT");
	
	public static Calendar newCal() {
		return new GregorianCalendar(tz);
	}
	
	public static Calendar newCal(Date d) {
		Calendar cal = newCal();
		cal.setTime(d);		
		return toGMT(cal);
	}
	
	/**
	 * Returns the argument itself when it is null or already in GMT. Otherwise it returns a new
	 * GMT calendar at the same instant, so 10:00 at GMT+2 becomes 08:00 GMT.
	 */
	public static Calendar toGMT(Calendar cal) {
		Calendar newCal;
		if (cal != null && !cal.getTimeZone().equals(tz)) {
			newCal = new GregorianCalendar(tz);
			newCal.setTimeInMillis(cal.getTimeInMillis());
		} else {
			newCal = cal;
		}
		return newCal;
	}
		
	public static String toString(String style, Date d) {
		SimpleDateFormat sdf = new SimpleDateFormat(style);
		sdf.setTimeZone(tz);
		return sdf.format(newCal(d).getTime());
	}
	
	public static String toString(String style, Calendar cal) {
		SimpleDateFormat sdf = new SimpleDateFormat(style);
		sdf.setTimeZone(tz);
		return sdf.format(toGMT(cal).getTime());		
	}
	
	public static Calendar toCal(String style, String dateStr) throws ParseException {
		Calendar newCal = newCal();
		SimpleDateFormat sdf = new SimpleDateFormat(style);
		sdf.setTimeZone(tz);
		newCal.setTimeInMillis(sdf.parse(dateStr).getTime());
		return toGMT(newCal);
	}		
	
	public static Calendar toCal(long dateTimeInMillis) {
		Calendar newCal = newCal();
		newCal.setTimeInMillis(dateTimeInMillis);		
		return newCal;
	}		
	
}
