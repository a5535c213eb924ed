/*
 * Checked exception that only wraps a cause; callers reach the underlying failure through
 * getCause().
 */
package com.beldaro.sh.android.model.cmmn;

/**
 * The local database could not be brought in line with the server's data.
 */
public class SyncLocalDatabaseException extends Exception {

	private static final long serialVersionUID = 5581013397315226417L;

	public SyncLocalDatabaseException(Throwable cause) {
		super(cause);
	}
}
