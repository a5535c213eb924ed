/*
 * Reads one answer for a component: the component id, the answer text, a binary flag and the list
 * of chosen option ids. A ListNodeParser builds that list with an inline parser for each id.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses the value of one component, with the ids of the chosen options.
 */
public class F0ComponentValueMapNodeParser implements NodeParser<F0ComponentValueMapDTO> {

	@Override
	public F0ComponentValueMapDTO parse(Node rootNode) {
		F0ComponentValueMapDTO result = new F0ComponentValueMapDTO();
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			String value = DomParserUtils.getNodeTextValue(node);
			if (nodeName.equals("componentId")) {
				result.setComponentId(Long.valueOf(value));
			} else if (nodeName.equals("value")) {
				result.setValue(value);
			} else if (nodeName.equals("hasBinaryValue")) {
				// Only text equal to true, ignoring case, sets the flag.
				result.setHasBinaryValue(Boolean.parseBoolean(value));
			} else if (nodeName.equals("selectedOptionIds")) {
				// The inline parser turns each item's text into a Long, e.g. text 12 gives 12.
				// Non-numeric text throws NumberFormatException and stops the whole parse.
				result.setSelectedOptionIds(new ListNodeParser<Long>(new NodeParser<Long>() {
					public Long parse(Node idNode) {
						return Long.valueOf(DomParserUtils.getNodeTextValue(idNode));
					}
				}).parse(node));
			}
		}
		return result;
	}

}
