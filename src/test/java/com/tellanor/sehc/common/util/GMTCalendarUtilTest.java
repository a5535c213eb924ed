/*
 * Sets the default zone to America/Chicago, six hours behind GMT in January, where a default-zone
 * formatter would print the epoch as "1969-12-31 18:00"; the old default is restored in finally so
 * later tests are unaffected.
 */
package com.tellanor.sehc.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

/** The GMT helpers write and read GMT whatever the default time zone. */
public class GMTCalendarUtilTest {

	@Test
	public void formatAndParseAreInGmtInAnotherDefaultZone() throws Exception {
		TimeZone dflt = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
		try {
			assertEquals("1970-01-01 00:00", GMTCalendarUtil.toString("yyyy-MM-dd HH:mm", new Date(0)));
			assertEquals("1970-01-01 00:00", GMTCalendarUtil.toString("yyyy-MM-dd HH:mm", GMTCalendarUtil.toCal(0)));
			assertEquals(0, GMTCalendarUtil.toCal("yyyy-MM-dd HH:mm", "1970-01-01 00:00").getTimeInMillis());
		} finally {
			TimeZone.setDefault(dflt);
		}
	}
}
