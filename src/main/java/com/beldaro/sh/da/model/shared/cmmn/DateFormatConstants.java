/*
 * Holds a SimpleDateFormat pattern with date, 24-hour time and zone name.
 */
package com.beldaro.sh.da.model.shared.cmmn;

public interface DateFormatConstants {
	
	String STYLE_1 = "yyyy-MM-dd HH:mm:ss z";

}
