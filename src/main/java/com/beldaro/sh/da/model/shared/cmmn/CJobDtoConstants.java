/*
 * Names job fields by their property strings, plus display labels for created date and status.
 */
package com.beldaro.sh.da.model.shared.cmmn;

public interface CJobDtoConstants {

	String FIELD_ID = "id";	
	String FIELD_CREATED_DATE = "createdDate";
	String FIELD_COMPLETED_DATE = "completedDate";
	String FIELD_STATUS = "status";	
	String LABEL_CREATED_DATE = "Created Date";
	String LABEL_STATUS = "Status";	
}
