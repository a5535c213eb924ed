/*
 * Gathers size limits, field name strings and display labels for the hhrec, hhm, rncid and party
 * values, plus the id field name.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political;

public interface PProfileVoterVaultDtoConstants {

	String FIELD_ID = "id";

	int MAX_HHREC_SIZE = 20;	
	int MAX_HHM_SIZE = 5;	
	int MAX_RNCID_SIZE = 20;	
	int MAX_PARTY_SIZE = 5;
	
	String FIELD_HHREC = "hhrec";	
	String FIELD_HHM = "hhm";	
	String FIELD_RNCID = "rncid";	
	String FIELD_PARTY = "party";	
	
	String LABEL_HHREC = "HHREC";	
	String LABEL_HHM = "HHM";
	String LABEL_RNCID = "RNCID";	
	String LABEL_PARTY = "Party";	
}
