/*
 * Holds string constants that name the fields of P0Questionnaire1ResultDTO and the question labels
 * shown for its yes/no answers.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface P0Questionnaire1ResultDtoConstants {
	
	/**
	 * Each FIELD value equals the matching property name in P0Questionnaire1ResultDTO, so renaming
	 * a property there means changing it here too.
	 */
	public static final String FIELD_ID = "id", FIELD_CANVASS_TRANSACTION = "canvassTransaction", FIELD_VOTING_FOR_CANDIDATE = "votingForCandidate",
				FIELD_YARD_SIGN = "yardSign", FIELD_WILLING_TO_VOLUNTEER = "willingToVolunteer", FIELD_AID = "aid", FIELD_ADD_TO_MAIL_LIST = "addToMailList",
				FIELD_ADD_TO_EMAIL_LIST = "addToEmailList", FIELD_TARGET_TO_DOOR = "targetToDoor";
	
	/**
	 * Labels exist only for the six Boolean answers; id, canvassTransaction and aid have none.
	 */
	public static final String LABEL_VOTING_FOR_CANDIDATE = "Voting for Candidate?", LABEL_YARD_SIGN = "Yard Sign?", LABEL_WILLING_TO_VOLUNTEER = "Willing to Volunteer?",
			LABEL_ADD_TO_MAIL_LIST = "Add to mail list?", LABEL_ADD_TO_EMAIL_LIST = "Add to email list?",
			LABEL_TARGET_TO_DOOR = "Voter to door?";

}
