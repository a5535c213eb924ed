/*
 * Serializable request outcome that pairs a Result value with an error string; RDMRSaveRqstDTO
 * extends it with an id.
 */
package com.beldaro.smob.model.shared.cmmn;

import java.io.Serializable;

/**
 * The outcome of a request: SUCCESS, or FAIL with the server's reason in err.
 */
@IMobileClientModel
public class RDMRGenReqDTO implements Serializable {

	private static final long serialVersionUID = 2790542162466322491L;

	public enum Result {
		SUCCESS, FAIL;
	}

	/**
	 * Null until set, so a fresh instance reports neither SUCCESS nor FAIL; err also stays null
	 * unless set.
	 */
	private Result result;

	private String err;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public String getErr() {
		return err;
	}

	public void setErr(String err) {
		this.err = err;
	}

}
