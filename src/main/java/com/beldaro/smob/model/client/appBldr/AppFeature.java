/*
 * Enumerates the optional features an app can switch on, each carrying a display label, and offers
 * a null-safe check for whether a feature list includes one.
 */
package com.beldaro.smob.model.client.appBldr;

import java.util.List;

/**
 * This class is used to document the optional features you can add to an app.
 */
public enum AppFeature {

	/**
	 * Declaration order sets ordinal() and the order of values().
	 */
	CONTACT_ME("Contact Me"),
	
	MAKE_SEP_PAYMENT("Make Payment"),
	
	FIND_TOW_TRUCK("Find Tow Truck"),
	
	EXT_LINKS("External Links"),
	
	ABOUT("About"),
	
	TAKE_PAYMENT("Take Payment"),
	
	VIEW_CERTS("View Certificates"),
	
	VIEW_ID_CARDS("View ID Cards"),
	
	TXT_MSG_SHORTCUTS("Text Message Shortcuts"),
	
  F0_FORMS("Forms"),
	
  VIEW_SHARED_FILES("View Shared Files"),
  
  CONTENT_PAGES("Content Pages"),
  FND_ON_MAP("Find On Map"),
  
  PN0( "Publish Notifications" ),
  
  FACEBOOK_LNCHR( "Facebook" ),
  
  PHONE_DIALER_SHORTCUTS( "Phone Dialer Shortcuts" ),
  EMAIL_COMPOSE_SHORTCUTS( "Email Compose Shortcuts" ),
  
  WEB_FEED( "Web Feed" ),
  
  SEHC_F0_FORM_LNK("Survey"),
  
  CALC0("Calculator 0"),
  CALC1("Calculator 1"), CALC2("Calculator 2"),CALC3("Calculator 3")
  
	;
	
	private String descr;
	private AppFeature(String descr) {
		this.descr = descr;
	}
	
	public String getDescr() {
		return descr;
	}
	
	/**
	 * Returns false for a null or empty list, else the list's own contains result; e.g. ([ABOUT],
	 * ABOUT) gives true and (null, ABOUT) gives false.
	 */
	public static boolean contains(List<AppFeature> appFeatureList, AppFeature appFeature) {
		if(appFeatureList != null
				&& appFeatureList.size() > 0 &&
			appFeatureList.contains(appFeature))
			return true;
		else 
			return false;
	}
}
