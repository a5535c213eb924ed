/*
 * Base of the stream parsers such as DomParser: the caller sets the stream, then calls parse()
 * once.
 */
package com.beldaro.alc.parser;

import java.io.InputStream;

/**
 * Parses a response read from an input stream, which must be set before parse() is called.
 */
public abstract class AbstractParser<T> {

	protected InputStream inputStream;
	
	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}
	
	public abstract T parse();
	
}
