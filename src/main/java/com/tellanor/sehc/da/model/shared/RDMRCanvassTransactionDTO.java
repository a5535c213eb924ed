/*
 * Serializable per-transaction answer to saveOrUpdateSurveyRslts, which parses it with
 * RDMRCanvassTransactionNodeParser into one entry per sent transaction.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * The server's answer for one saved canvass transaction: a result flag, an error text and the
 * transaction as stored.
 */
public class RDMRCanvassTransactionDTO implements Serializable {
	private static final long		serialVersionUID	= -2466377407385528203L;

	/**
	 * Null until set, so neither SUCCESS nor FAIL.
	 */
	private Result					result;
	/**
	 * Empty rather than null when no error text was set.
	 */
	private String					err					= "";
	/**
	 * Matched to the sent transaction by its place in the answer list, because the answer keeps
	 * the order of the request.
	 */
	private CanvassTransactionDTO	cnvssTrnsctn;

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

	public CanvassTransactionDTO getCnvssTrnsctn() {
		return cnvssTrnsctn;
	}

	public void setCnvssTrnsctn(CanvassTransactionDTO cnvssTrnsctn) {
		this.cnvssTrnsctn = cnvssTrnsctn;
	}

	public static enum Result {
		SUCCESS, FAIL
	}
}
