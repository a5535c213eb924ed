/*
 * Generic varargs command interface; exec may receive zero parameters.
 */
package com.beldaro.alc.logical;

/**
 * A command that takes parameters and gives a result.
 */
public interface Cmd<P, R> {

	R exec(P... params);
	
}
