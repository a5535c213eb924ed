/*
 * Holds 256 as the size limit for a questionnaire export file name.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface P0JobExportQuestionnaire1DtoConstants {
	public static final int FILENAME_MAX_SIZE=256;
}
