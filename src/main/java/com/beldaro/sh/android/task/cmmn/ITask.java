/*
 * Takes any number of P arguments, returns an R and may throw any exception.
 */
package com.beldaro.sh.android.task.cmmn;

/**
 * A unit of work run on the caller's thread.
 */
public interface ITask<P, R> {

	R execute(P... params) throws Exception;
}
