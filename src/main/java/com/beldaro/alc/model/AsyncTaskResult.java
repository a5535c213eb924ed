/*
 * Each constructor fills one field and leaves the other null, so callers test getError() for null
 * to tell failure from success.
 */
package com.beldaro.alc.model;

/**
 * Carries either a background task's result or the exception that stopped it.
 */
public class AsyncTaskResult<T> {

	private T result;
	private Exception error;
	
	public AsyncTaskResult(T result) {
		this.result = result;
	}
	
	public AsyncTaskResult(Exception error) {
		this.error = error;
	}

	public T getResult() {
		return result;
	}

	public Exception getError() {
		return error;
	}
	
}
