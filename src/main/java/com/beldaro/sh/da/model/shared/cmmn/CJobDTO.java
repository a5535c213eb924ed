/*
 * Serializable type that so far declares only its serial version.
 */
package com.beldaro.sh.da.model.shared.cmmn;

import java.io.Serializable;

/**
 * A background job.
 */
public class CJobDTO implements Serializable {

	private static final long serialVersionUID = 607662245L;
}
