/*
 * Carries an OAuth access token together with its expiry date and the id of its user, as a
 * serializable response object with a no-argument constructor.
 */
package com.beldaro.sh.da.model.shared.cmmn.oauth;

import java.io.Serializable;
import java.util.Date;

public class OAuthAccessTokenResp implements Serializable {

	private static final long serialVersionUID = -6915876939905323339L;
	private String accessToken;
	private Date dateExpires;
	private Long userId;
	
	public OAuthAccessTokenResp() {
		super();
	}
	
	public String getAccessToken() {
		return accessToken;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	/**
	 * Returns the stored Date object itself rather than a copy, so changes made to it show in this
	 * response.
	 */
	public Date getDateExpires() {
		return dateExpires;
	}
	public void setDateExpires(Date dateExpires) {
		this.dateExpires = dateExpires;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	


	
}
