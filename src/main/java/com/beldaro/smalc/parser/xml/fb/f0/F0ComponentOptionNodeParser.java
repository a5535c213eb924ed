/*
 * Reads one option of a component from an element: the id as a long, the label as text and the
 * position as an int; other children are ignored.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentOptionDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses one option of a component.
 */
public class F0ComponentOptionNodeParser implements NodeParser<F0ComponentOptionDTO> {

	@Override
	public F0ComponentOptionDTO parse(Node rootNode) {
		F0ComponentOptionDTO result = new F0ComponentOptionDTO();
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			// Text is read for every child before the name test.
			String value = DomParserUtils.getNodeTextValue(node);
			if (nodeName.equals("id")) {
				result.setId(Long.valueOf(value));
			} else if (nodeName.equals("label")) {
				result.setLabel(value);
			} else if (nodeName.equals("position")) {
				// Position is parsed, not checked, so duplicates or gaps between options pass
				// through as given.
				result.setPosition(Integer.valueOf(value));
			}
		}
		return result;
	}

}
