/*
 * Builds a log tag from a class's simple name, cut to at most 23 characters.
 */
package com.beldaro.alc.app;

public class LogUtil {
	
    public static String makeLogTag(Class cls) {
        String s = cls.getSimpleName();
    	if (s.length() > 23) {
    		s = s.substring(0, 23);
    	}
    	return s;
    }

}
