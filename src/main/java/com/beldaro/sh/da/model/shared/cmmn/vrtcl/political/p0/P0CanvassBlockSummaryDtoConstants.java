/*
 * Keys that spell the summary DTO's property names, a label for stats, and 0 as a stats style
 * code.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface P0CanvassBlockSummaryDtoConstants {

	public static final int STATS_STYLE_0 = 0;

	public static final String FIELD_CANVASS_BLOCK = "canvassBlock";
	public static final String FIELD_CANVASSER_PROFILE = "canvasserProfile";
	public static final String FIELD_STATS = "stats";

	public static final String LABEL_STATS = "Stats";
}
