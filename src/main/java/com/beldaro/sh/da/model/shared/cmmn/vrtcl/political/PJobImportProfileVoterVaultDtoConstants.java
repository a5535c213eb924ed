/*
 * Names the id field of the import job record as the string id.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political;

public interface PJobImportProfileVoterVaultDtoConstants {

	String FIELD_ID = "id";	

}
