/*
 * Parameter names for requests, kept as constants in an interface. Fields there are implicitly
 * public, static and final, so code can refer to them as ReqParam.X or inherit them by
 * implementing it. They are grouped by role: session token, view criteria, resource keys,
 * processing flags, signup fields, policy and profile keys, height and width, search fields, and
 * paging. Every value in the interface is distinct, so each parameter can be read back on its own;
 * a new key must not reuse an existing string.
 */
package com.beldaro.acord.constants;

public interface ReqParam {
	// Session Token
	public static final String AUTH_TOKEN = "t";

	// Criterion
	public static final String VIEW = "v";
	/**
	 * Only the string values appear in requests. Changing one, such as "sv2", breaks any link or
	 * form still sending the old code; renaming the constant does not.
	 */
	public static final String SUBVIEW2 = "sv2";
	public static final String PRINT = "prt";
	public static final String LINK_TYPE = "lkt";
	public static final String REFERRER_PAGE = "rp";
	public static final String EMAIL_STATUS = "es";
	public static final String NAME_IN_FIRST_ROW = "nifr";

	public static final String FROM_DATE = "fd";
	public static final String TO_DATE = "td";

	// Resource Keys/Data
	public static final String USER_ID = "uid";

	/**
	 * Lookups match the exact, case-sensitive string. "a", "ca" and "ea" are separate keys even
	 * though they share letters.
	 */
	public static final String CSHBX_ACCNT_ID = "ca";
	public static final String ACCNT_ID = "a";
	public static final String EML_ID = "e";
	public static final String EML_ADDR = "ea";
	public static final String REPLY = "r";

	/**
	 * "f" is the file id. The other file keys extend it, and the file search keys below use the
	 * longer "fsrch" prefix so they cannot collide with it.
	 */
	public static final String FILE_ID = "f";
	public static final String FILE_NAME = "fn";
	public static final String FILE_EXT = "fe";
	public static final String CJ_RESP_FILE_ASSOC_ID = "cjrfa";


	// Processing or Further Action
	public static final String CERG_JOB_SUBMIT = "cjs";
    public static final String JOB_IXPORT_ID = "jix";

	public static final String SALT = "s";
	public static final String LOG = "l";
	public static final String UPLOAD = "u";

	/**
	 * The generic slots "p1" to "p6" are separate from PROFILE_ID "p" and POLICY_ID "pl", because
	 * parameter names are compared whole, not by prefix.
	 */
	public static final String PARAM1 = "p1";
	public static final String PARAM2 = "p2";
	public static final String PARAM3 = "p3";
	public static final String PARAM4 = "p4";
	public static final String PARAM5 = "p5";
	public static final String PARAM6 = "p6";

	// Signup Params
	public static final String SIGNUP_PRODUCT = "signUpProduct";
	/**
	 * Unlike the short codes above, signup keys are full camel-case words that all begin with
	 * "signUp".
	 */
	public static final String SIGNUP_TIER = "signUpTier";
	public static final String SIGNUP_PAY_PERIOD = "signUpPayPeriod";
	public static final String SIGNUP_AGENCY_NAME = "signUpAgencyName";
	public static final String SIGNUP_CUST_NAME = "signUpCustName";
	public static final String SIGNUP_CUST_PHONE_NMBR = "signUpCustPhoneNmbr";
	public static final String SIGNUP_CUST_EMAIL_ADDR = "signUpCustEmailAddr";
	public static final String SIGNUP_CUST_ADDR_STREET = "signUpCustAddrStreet";
	public static final String SIGNUP_CUST_ADDR_CITY = "signUpCustAddrCity";
	public static final String SIGNUP_CUST_ADDR_STATE = "signUpCustAddrState";
	public static final String SIGNUP_CUST_ADDR_COUNTRY = "signUpCustAddrCountry";
	public static final String SIGNUP_CUST_ADDR_ZIP = "signUpCustAddrZip";
	
	
	// Policy Params
	public static final String POLICY_ID = "pl";
	/**
	 * POLICY_ID "pl" and POLICY_NUMBER "pln" are separate keys, so a request can carry a policy
	 * id, a policy number or both.
	 */
	public static final String POLICY_NUMBER = "pln";
	

	public static final String PROFILE_ID = "p";

	public static final String SIG_ID = "sig";


	public static final String HEIGHT = "h";
	public static final String WIDTH = "w";
	// Profile searching fields
	public static final String PRFL_SRCH_SRCH_MODE = "psrchSrchMode";
	public static final String PRFL_SRCH_GROUP = "psrchGroup";
	public static final String PRFL_SRCH_NAME = "psrchName";
	public static final String PRFL_SRCH_EMAIL = "psrchEml";
	public static final String PRFL_SRCH_COMPANY_NAME = "psrchCompanyName";
	public static final String PRFL_SRCH_PHONE = "psrchPhone";
	public static final String PRFL_SRCH_FAX = "psrchFax";
	public static final String PRFL_SRCH_WEBSITE = "psrchWebsite";
	public static final String PRFL_SRCH_NOTE = "psrchNote";
	public static final String PRFL_SRCH_RLTNSHP_TYPE = "psrchRltnshpType";
	public static final String PRFL_SRCH_ALL = "psrchAll";
	public static final String PRFL_SRCH_ADDR = "psrchAddr";
	public static final String PRFL_SRCH_ADDR_CITY = "psrchAddrCity";
	public static final String PRFL_SRCH_ADDR_STATE = "psrchAddrState";
	public static final String PRFL_SRCH_ADDR_ZIP = "psrchAddrZip";
	public static final String PRFL_SRCH_TAG = "psrchTag";
	public static final String PRFL_SRCH_INSPCTN_NAME = "psrchInspctnName";
	public static final String PRFL_SRCH_INSPCTN_EMAIL = "psrchInspctnEmail";
	public static final String PRFL_SRCH_INSPCTN_PHONE = "psrchInspctnPhone";
	public static final String PRFL_SRCH_ACCNTNG_NAME = "psrchAccntngName";
	public static final String PRFL_SRCH_ACCNTNG_EMAIL = "psrchAccntngEmail";
	public static final String PRFL_SRCH_ACCNTNG_PHONE = "psrchAccntngPhone";
	public static final String PRFL_SRCH_FILTER_BY_FIRST_LETTER_PROP = "psrchFbflProp";
	public static final String PRFL_SRCH_EXACT_TAG = "psrchExactTag";
	public static final String PRFL_SRCH_SORT_BY = "psrchSortBy";
	public static final String PRFL_SRCH_MY_PEOPLE_ONLY = "psrchMyPeopleOnly";
	public static final String PRFL_SRCH_DESCR = "psrchDescr";

	public static final String FILE_SRCH_HAS_CERT_FILTER = "fsrchHasCertFilter";
	public static final String FILE_SRCH_HAS_INS_ID_CARD_FILTER = "fsrchHasInsIdCardFilter";
	public static final String FILE_SRCH_FILE_NAME = "fsrchFileName";

	public static final String CRTFCT_HOLDER_SRCH_POLICY_ID = "chsrchPolicyId";
	public static final String CRTFCT_HOLDER_SRCH_PROFILE_ID = "chsrchProfileId";
	public static final String CRTFCT_HOLDER_SRCH_IS_SIMPLE = "chsrchIsSimple";
	public static final String CRTFCT_HOLDER_SRCH_KEYWORDS = "chsrchKeywords";
	public static final String CRTFCT_HOLDER_SRCH_NAME = "chsrchName";
	public static final String CRTFCT_HOLDER_SRCH_EMAIL = "chsrchEmail";
	public static final String CRTFCT_HOLDER_SRCH_ADDR1 = "chsrchAddr1";
	public static final String CRTFCT_HOLDER_SRCH_ADDR2 = "chsrchAddr2";
	public static final String CRTFCT_HOLDER_SRCH_ADDR_CITY = "chsrchAddrCity";
	public static final String CRTFCT_HOLDER_SRCH_ADDR_ZIP = "chsrchAddrZip";
	public static final String CRTFCT_HOLDER_SRCH_ADDR_STATE = "chsrchAddrState";
	public static final String CRTFCT_HOLDER_SRCH_PHONE = "chsrchPhone";
	public static final String CRTFCT_HOLDER_SRCH_FAX = "chsrchFax";
	public static final String CRTFCT_HOLDER_SRCH_DAYS_TIL_CANCEL = "chsrchDaysTilCancel";
	public static final String CRTFCT_HOLDER_SRCH_DESCRIPTION = "chsrchDescr";
	

	/**
	 * Paging keys carry no search-group prefix, unlike the search keys above, and are spelled out
	 * in full.
	 */
	public static final String PAGING_OFFSET = "pagingOffset";
	public static final String PAGING_LIMIT = "pagingLimit";

}
