/*
 * Callback the task base classes use to deliver a finished task's result.
 */
package com.beldaro.alc.task;

/**
 * Called on the UI thread with the task's result once the background work is done.
 */
public interface AsyncTaskCompleteListener<T> {

	void onTaskComplete(T result);
	
}
