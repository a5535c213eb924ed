package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;

/**
 * A result flag, an error text and the profile, returned together.
 */
public class RDMRP0ProfileDTO implements Serializable {
	
	private static final long serialVersionUID = -7741152705496990864L;
	
	/**
	 * Null until set, so neither SUCCESS nor FAIL.
	 */
	private Result result;
	
	/**
	 * Starts as an empty string, never null unless set to null.
	 */
	private String err = ""; 
	
	private P0ProfileDTO profile;

	/**
	 * @return the result
	 */
	public Result getResult() {
		return result;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * @return the profile
	 */
	public P0ProfileDTO getProfile() {
		return profile;
	}

	/**
	 * @param profile the profile to set
	 */
	public void setProfile(P0ProfileDTO profile) {
		this.profile = profile;
	}

	/**
	 * @return the err
	 */
	public String getErr() {
		return err;
	}

	/**
	 * @param err the err to set
	 */
	public void setErr(String err) {
		this.err = err;
	}
	
	public static enum Result {
		SUCCESS, FAIL
	}
}
