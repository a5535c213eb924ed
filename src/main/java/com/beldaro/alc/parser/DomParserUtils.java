/*
 * Text-reading helper shared by the node parsers, which turn its null into their defaults.
 */
package com.beldaro.alc.parser;

import org.w3c.dom.Node;

public class DomParserUtils {

	/**
	 * The text of an element, untrimmed. An empty element (no child) gives null, not "".
	 */
	public static String getNodeTextValue(Node node) {
		if (node.getFirstChild() == null) {
			return null;
		}
		return node.getTextContent();
	}
	
}
