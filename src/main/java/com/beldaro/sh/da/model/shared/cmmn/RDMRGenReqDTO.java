/*
 * Plain serializable holder whose Result type comes from the implemented constants interface. Both
 * fields start null and accept any value without checks.
 */
package com.beldaro.sh.da.model.shared.cmmn;

import java.io.Serializable;

/**
 * The outcome of a general request: SUCCESS or FAIL, with the error text when it failed.
 */
public class RDMRGenReqDTO implements Serializable, RDMRGenReqDtoConstants {

	private static final long serialVersionUID = -2460447307405418934L;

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
