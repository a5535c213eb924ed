/*
 * Turns a container element into a list by applying an item parser to each child element;
 * PagingListLoadResultNodeParser uses it for the rows of a page.
 */
package com.beldaro.alc.parser;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses each child element of the given node as one item, in document order. Text between
 * the elements (whitespace) is skipped; an element without children gives an empty list.
 */
public class ListNodeParser<T> implements NodeParser<List<T>> {

	private NodeParser<T> itemParser;
	
	public ListNodeParser(NodeParser<T> itemParser) {
		this.itemParser = itemParser;
	}

	@Override
	public List<T> parse(Node rootNode) {
		List<T> result = new ArrayList<T>();
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			// Only element nodes count, so comments and whitespace text between elements add no
			// null or empty items.
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				result.add(itemParser.parse(node));
			}
		}
		return result;
	}
	
}
