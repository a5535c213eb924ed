/*
 * Command interface run through execute, with no arguments and no result.
 */
package com.beldaro.alc.logical;

public interface Command {

	void execute();
	
}
