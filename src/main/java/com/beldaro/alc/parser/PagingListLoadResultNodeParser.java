/*
 * Builds a PagingLoadResult from the server's paged-list element. It hands the rows to
 * ListNodeParser with the given item parser and reads the two counts itself.
 */
package com.beldaro.alc.parser;

import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadResult;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses one page of a list, as the server writes a PagingListLoadResult:
 * <pre>
 * &lt;PagingListLoadResult&gt;
 *   &lt;list&gt;&lt;Profile&gt;...&lt;/Profile&gt;...&lt;/list&gt;
 *   &lt;offset&gt;20&lt;/offset&gt;
 *   &lt;totalLength&gt;95&lt;/totalLength&gt;
 * &lt;/PagingListLoadResult&gt;
 * </pre>
 * Each element inside list is parsed by the item parser. A missing list gives an empty page, and
 * a missing or empty offset or totalLength gives 0.
 */
public class PagingListLoadResultNodeParser<T> implements NodeParser<PagingLoadResult<T>> {

	private NodeParser<T> itemParser;
	
	public PagingListLoadResultNodeParser(NodeParser<T> itemParser) {
		this.itemParser = itemParser;
	}

	@Override
	public PagingLoadResult<T> parse(Node rootNode) {
		// These are the values kept when an element is absent; the list starts empty rather than
		// null, so callers can iterate the data directly.
		List<T> data = new ArrayList<T>();
		int offset = 0;
		int totalLength = 0;
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			// Names match case-insensitively, and a repeated element replaces the earlier value.
			if (nodeName.equalsIgnoreCase("list")) {
				data = new ListNodeParser<T>(itemParser).parse(node);
			}
			else if (nodeName.equalsIgnoreCase("offset")) {
				offset = toInt(DomParserUtils.getNodeTextValue(node));
			}
			else if (nodeName.equalsIgnoreCase("totalLength")) {
				totalLength = toInt(DomParserUtils.getNodeTextValue(node));
			}
		}
		// The result is built only after every child has been read, so the order of the elements
		// does not matter.
		return new BasePagingLoadResult<T>(data, offset, totalLength);
	}
	
	private int toInt(String val) {
		// Trims before parsing, so " 20 " gives 20. Non-numeric text throws NumberFormatException,
		// which DomParser rethrows unchecked.
		return val == null ? 0 : Integer.parseInt(val.trim());
	}
	
}
