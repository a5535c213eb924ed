/*
 * Attaches the hhrec, hhm, rncid and party strings to one PProfileDTO under its own id, as a
 * serializable record.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political;

import java.io.Serializable;

public class PProfileVoterVaultDTO implements Serializable {

	private static final long serialVersionUID = 3580390898322240392L;
	/**
	 * Defaults to -1 rather than null until setId is called.
	 */
	private Long id = -1L;	
	private PProfileDTO profile;
	
	/**
	 * The four strings start empty rather than null. Their size limits are declared in
	 * PProfileVoterVaultDtoConstants as 20, 5, 20 and 5.
	 */
	private String hhrec = "";
	
	private String hhm = "";
	
	private String rncid = "";
	
	private String party = "";
		
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public PProfileDTO getProfile() {
		return profile;
	}

	public void setProfile(PProfileDTO profile) {
		this.profile = profile;
	}

	public String getHhrec() {
		return hhrec;
	}

	public void setHhrec(String hhrec) {
		this.hhrec = hhrec;
	}

	public String getHhm() {
		return hhm;
	}

	public void setHhm(String hhm) {
		this.hhm = hhm;
	}

	public String getRncid() {
		return rncid;
	}

	public void setRncid(String rncid) {
		this.rncid = rncid;
	}

	public String getParty() {
		return party;
	}

	public void setParty(String party) {
		this.party = party;
	}		

}
