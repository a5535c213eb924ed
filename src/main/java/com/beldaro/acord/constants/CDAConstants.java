/*
 * String constants shared across the program: REST and page paths, Y/N flags, and view and tree
 * keys, plus enums that pair each constant with a display description. Most paths come as a
 * leading-slash form and a slash-less _PART form. Some enums convert in both directions.
 * toDescrList and toNameList turn enum lists into string lists, and descrOf turns a description
 * string back into its constant or null. The is... helpers compare descriptions rather than
 * identity, so they depend on each description being unique within its enum.
 */
package com.beldaro.acord.constants;

import java.util.ArrayList;
import java.util.List;

public class CDAConstants {
	
	public static final String EMPTY_STRING = "";
	public static final String CDARS_CTX_PATH = "/cdars";
	public static final String CDARS_RESTSRV_CTX_PATH = "/cdars/rest-srv";
	/**
	 * Paths come in pairs: the form with a leading slash and a _PART form that is the same text
	 * without it. A change to one has to be made to the other as well.
	 */
	public static final String CDARS_FILE_SYSTEM_RS_PATH = "/fs";
	public static final String CDARS_FILE_SYSTEM_RS_PATH_PART = "fs";
	public static final String CDARS_SECURE_EMAIL_RS_PATH = "/secure/email";
    public static final String CDARS_SECURE_EMAIL_RS_PATH_PART = "secure/email";
    public static final String CDARS_SECURE_FILE_SYSTEM_RS_PATH = "/secure/fs";
    public static final String CDARS_SECURE_FILE_SYSTEM_RS_PATH_PART = "secure/fs";
    public static final String CDARS_SECURE_P_P0_CANVASS_DATA_PATH = "/secure/p/p0/cd";
    public static final String CDARS_SECURE_P_P0_CANVASS_DATA_PATH_PART = "secure/p/p0/cd";
	public static final String MWAPP_ACCOUNT_MOBILE_FORM_PPU_PATH = "/mwapp/app/entryPoint/account/MobileFormPPU.jsp";
	public static final String MWAPP_SIGN_UP_PATH = "/mwapp/app/entryPoint/signup/Signup.jsp";
	public static final String SRV_MOBILE_FORM_PPU_PATH = "/srv/MobileFormPpu";
	public static final String SRV_CDA_SIGN_UP_4_PATH = "/srv/CdaSignUp4";
	public static final String Y = "Y";
	public static final String N = "N";
	public static final String MY_PROFILE_LABEL = "My Profile";
	public static final String CDARS_SIGNUP_RS_PATH = "/signUp";
	public static final String CDARS_SIGNUP_RS_PATH_PART = "signUp";
	public static final String CDARS_SECURE_PHOTO_RS_PATH = "/secure/photo";
	public static final String CDARS_SECURE_PHOTO_RS_PATH_PART = "secure/photo";
	public static final String CDARS_SECURE_PROFILE_RS_PATH = "/secure/profile";
	public static final String CDARS_SECURE_PROFILE_RS_PATH_PART = "secure/profile";
    public static final String CDARS_SECURE_ACCOUNT_RS_PATH = "/secure/account";
    public static final String CDARS_SECURE_ACCOUNT_RS_PATH_PART = "secure/account";
	public static final String V_MY_PRO = "V_MY_PRO";
	public static final String V_RECENT_PRO = "V_RECENT_PRO";
	public static final String V_FREQ_PRO = "V_FREQ_PRO";
	public static final String V_NEW_PRO = "V_NEW_PRO";
	public static final String V_SEARCH_PRO = "V_SEARCH_PRO";
	public static final String V_AGENT_PRO = "V_AGENT_PRO";
	public static final String V_AGENCY_PRO = "V_AGENCY_PRO";
	public static final String V_SHARED_FILE = "V_SHARED_FILE";
	public static final String V_SHARED_POLICY = "V_SHARED_POLICY";
    
	/**
	 * These keys are static but not final, so they are not compile-time constants. They cannot
	 * serve as switch case labels, and an assignment anywhere changes them for every reader.
	 */
	public static String MY_FILES_ONLY = "MY_FILES_ONLY";
	public static String TREE_MY_FILES_ONLY = "TREE_MY_FILES_ONLY";
	public static String TREE_ALL_FILES = "TREE_ALL_FILES";
	public static String TREE_CERT_FILES_ONLY = "TREE_CERT_FILES_ONLY";
	public static String TREE_BLANK_FORMS = "TREE_BLANK_FORMS";
	public static String TREE_PUBLISHABLE_BLANK_FORMS = "TREE_PUBLISHABLE_BLANK_FORMS";
	
	public static enum EMAIL_STATUS {
		FAILED,
		OUTBOX,
		SENT
	}

	public static enum JIXP_Description {
		CERTIFICATE_HOLDER ("Certificate Holder"),
		PROFILE ("Profile"),
		POLICY ("Policy");

		private String descr;

		JIXP_Description (String descr) {
			this.descr = descr;
		}

		public String getDescr () { return descr; }
		
		/**
		 * Maps each element to its description, keeping list order. A null list, or a null element
		 * once getDescr is called on it, throws NullPointerException. An empty list gives an empty
		 * ArrayList.
		 */
		public static List<String> toDescrList (List<JIXP_Description> lst) {
			List<String> result = new ArrayList<String>();
			for (JIXP_Description lv : lst) {
				result.add(lv.getDescr());
			}
			return result;
		}
	};

	public static enum JIXP_Type {
		IMPORT ("Import"),
		EXPORT ("Export");
		
		private String descr;
		
		JIXP_Type (String descr) {
			this.descr = descr;
		}
		
		public String getDescr () { return descr; }
		
		/**
		 * Uses name(), the Java constant name, so IMPORT becomes "IMPORT", while toDescrList below
		 * gives "Import".
		 */
		public static List<String> toNameList (List<JIXP_Type> lst) {
			List<String> result = new ArrayList<String>();
			for (JIXP_Type lv : lst) {
				result.add(lv.name());
			}
			return result;
		}

		public static List<String> toDescrList (List<JIXP_Type> lst) {
			List<String> result = new ArrayList<String>();
			for (JIXP_Type lv : lst) {
				result.add(lv.getDescr());
			}
			return result;
		}
	}
		
	public static enum Job_Status {
		QUEUE ("In Queue"),
		PROCESSING ("Processing"),
		SUCCESS ("Completed Successfully"),
		FAILURE ("Failed");

		private String descr;

		Job_Status (String descr) {
			this.descr = descr;
		}

		public String getDescr () { return descr; }
	};
	
	
	public static enum CategoryType {
		GROUP
	};
	
	
	public static enum ProfileEntityProperty {
		NAME					("Name"),
		PHONE_NUMBER			("Phone Number"),
		MOBILE_NUMBER			("Mobile Number"),
		FAX_NUMBER				("Fax Number"),
		EMAIL					("Email"),
		WEBSITE					("Website"),
		COMPANY					("Company"),
		TITLE					("Title"),
		RESPONSIBILITY			("Responsibility"),
		RELATIONSHIP_TYPE		("Relationship Type"),
		STREET_ADDRESS_LINE_1	("Street Address Line 1"),
		STREET_ADDRESS_LINE_2	("Street Address Line 2"),
		STREET_ADDRESS_CITY		("Street Address City"),
		STREET_ADDRESS_STATE	("Street Address State/Province Abbreviation"),
		STREET_ADDRESS_ZIP		("Street Address Zip Code"),
		MAILING_ADDRESS_LINE_1	("Mailing Address Line 1"),
		MAILING_ADDRESS_LINE_2	("Mailing Address Line 2"),
		MAILING_ADDRESS_CITY	("Mailing Address City"),
		MAILING_ADDRESS_STATE	("Mailing Address State/Province Abbreviation"),
		MAILING_ADDRESS_ZIP		("Mailing Address Zip Code"),
		INSPECTION_CONTACT_NAME			("Inspection Contact"),
		INSPECTION_CONTACT_PHONE_NUMBER	("Inspection Phone Number"),
		INSPECTION_CONTACT_EMAIL		("Inspection Email"),
		ACCOUNTING_CONTACT_NAME			("Accounting Contact"),
		ACCOUNTING_CONTACT_PHONE_NUMBER	("Accounting Phone Number"),
		ACCOUNTING_CONTACT_EMAIL		("Accounting Email"),
		DESCRIPTION						("Description"),
		TYPE							("Type"),
		TRASH							("Trash");
		
		private String descr;
		
		ProfileEntityProperty (String descr) {
			this.descr = descr;
		}
		
		public String getDescr () { return descr; }

		/**
		 * Compares this constant's description with NAME's. Since descriptions are unique, only
		 * NAME returns true; TITLE compares "Title" with "Name" and returns false. isCompanyName
		 * works the same way against COMPANY.
		 */
		public boolean isName () { return descr.equals(NAME.getDescr()); }
		public boolean isCompanyName () { return descr.equals(COMPANY.getDescr()); }
	}


	public static enum PolicyEntityProperty {
		POLICY_NUMBER			("Policy Number"),
		/**
		 * TYPE's description is "Policy Type", not "Type", so descrOf needs that full text to
		 * return TYPE.
		 */
		TYPE					("Policy Type"),
		TYPE_NAME				("Type Name"),
		NOTE					("Note"),
		COMMISSION_PCT			("Commission Pct"),
		COMMISSION			("Commission"),
		INSURANCE_COMPANY_NAME	("Insurance Company Name"),
		ESTIMATED_PREMIUM		("Estimated Premium"),
		STATUS					("Status"),
		EFFECTIVE_DATE			("Effective Date"),
		EXPIRATION_DATE			("Expiration Date"),
		PROFILE_ID				("Profile ID");
		
		private String descr;
		
		PolicyEntityProperty (String descr) {
			this.descr = descr;
		}
		
		public String getDescr () { return descr; }

		/**
		 * Exact, case-sensitive match on the description. "Policy Type" returns TYPE, but "policy
		 * type", " Policy Type" or unknown text returns null. Null, empty or all-blank input also
		 * returns null. trim is used only for the blank check; the comparisons use the untrimmed
		 * string.
		 */
		public static PolicyEntityProperty descrOf (String descr) {
			if (descr != null && !descr.trim().equals("")) {
				if (descr.equals(POLICY_NUMBER.getDescr())) 			{ return POLICY_NUMBER; }
				if (descr.equals(TYPE.getDescr()))			 			{ return TYPE; }
				if (descr.equals(TYPE_NAME.getDescr()))					{ return TYPE_NAME; }
				if (descr.equals(NOTE.getDescr()))						{ return NOTE; }
				if (descr.equals(COMMISSION_PCT.getDescr()))			{ return COMMISSION_PCT; }
				if (descr.equals(COMMISSION.getDescr()))				{ return COMMISSION; }
				if (descr.equals(INSURANCE_COMPANY_NAME.getDescr()))	{ return INSURANCE_COMPANY_NAME; }
				if (descr.equals(ESTIMATED_PREMIUM.getDescr())) 		{ return ESTIMATED_PREMIUM; }
				if (descr.equals(STATUS.getDescr())) 					{ return STATUS; }
				if (descr.equals(EFFECTIVE_DATE.getDescr()))			{ return EFFECTIVE_DATE; }
				if (descr.equals(EXPIRATION_DATE.getDescr())) 			{ return EXPIRATION_DATE; }
				if (descr.equals(PROFILE_ID.getDescr())) 				{ return PROFILE_ID; }
			}

			return null;
		}
	}



	/**
	 * Each alias differs from its constant name; POLICY_EFFECTIVE_DATE carries "policy_effective".
	 * Matching by alias therefore has to use getAlias rather than name().
	 */
	public static enum FormFieldAlias {
		POLICY_NUMBER					("policy_number"),
		POLICY_TYPE					("policy_type"),
		POLICY_INSURANCE_COMPANY_NAME	("insurance_company_name"),
		POLICY_EFFECTIVE_DATE			("policy_effective"),
		POLICY_EXPIRATION_DATE			("policy_expiration"),
		POLICY_INSURER_LETTER			("insurer_letter");
		
		private String alias;
		
		FormFieldAlias (String alias) {
			this.alias = alias;
		}
		
		public String getAlias () { return alias; }
	}
	
	
	public static enum SearchType {
		SIMPLE			("Simple"),
		ADVANCED		("Advanced Search"),
		ADVANCED_GROUP	("Group");
		
		private String descr;
		
		SearchType (String descr) {
			this.descr = descr;
		}
		
		public String getDescr () { return descr; }
		
		/**
		 * Both checks compare descriptions, so ADVANCED_GROUP, whose description is "Group",
		 * returns false from isSimple and from isAdvanced.
		 */
		public boolean isSimple () { return descr.equals(SIMPLE.getDescr()); }
		public boolean isAdvanced () { return descr.equals(ADVANCED.getDescr()); }
	}


	public static enum SortOrder {
		ASCENDING ("Ascending"),
		DESCENDING ("Descending");
		
		private String descr;
		
		SortOrder (String descr) {
			this.descr = descr;
		}
		
		public String getDescr () { return descr; }

		public boolean isAscending () { return descr.equals(ASCENDING.getDescr()); }
		public boolean isDescending () { return descr.equals(DESCENDING.getDescr()); }
		
		/**
		 * Same rules as PolicyEntityProperty.descrOf. "Descending" gives DESCENDING, but the
		 * constant name "DESCENDING", a differently cased string or blank input gives null.
		 */
		public static SortOrder descrOf (String descr) {
			if (descr != null && !descr.trim().equals("")) {
				if (descr.equals(ASCENDING.getDescr())) 	{ return ASCENDING; }
				if (descr.equals(DESCENDING.getDescr())) 	{ return DESCENDING; }
			}

			return null;
		}
	}
}
