/*
 * Reads a text component's id and its four integer limits from one element, matching each child
 * name exactly.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentInputTextDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses the size settings of a text component.
 */
public class F0ComponentInputTextNodeParser implements NodeParser<F0ComponentInputTextDTO> {

	@Override
	public F0ComponentInputTextDTO parse(Node rootNode) {
		F0ComponentInputTextDTO result = new F0ComponentInputTextDTO();
		NodeList childNodes = rootNode.getChildNodes();
		// Children not named here, such as whitespace text nodes, are read and then ignored. A
		// limit that is absent gets no setter call.
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			String value = DomParserUtils.getNodeTextValue(node);
			if (nodeName.equals("id")) {
				result.setId(Long.valueOf(value));
			} else if (nodeName.equals("rows")) {
				// Integer.valueOf accepts values up to 2147483647, so a rows value of 3000000000
				// throws NumberFormatException.
				result.setRows(Integer.valueOf(value));
			} else if (nodeName.equals("columns")) {
				result.setColumns(Integer.valueOf(value));
			} else if (nodeName.equals("minLength")) {
				result.setMinLength(Integer.valueOf(value));
			} else if (nodeName.equals("maxLength")) {
				result.setMaxLength(Integer.valueOf(value));
			}
		}
		return result;
	}

}
