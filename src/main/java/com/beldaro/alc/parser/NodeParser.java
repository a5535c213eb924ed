package com.beldaro.alc.parser;

import org.w3c.dom.Node;

/**
 * Builds one object from a DOM node, usually from the node's child elements.
 */
public interface NodeParser<T> {

	T parse(Node rootNode);
	
}
