/*
 * Reads one section: id, title, description and position. Its components come through a
 * ListNodeParser around F0ComponentNodeParser, which in turn reads each component's text settings
 * and options.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0SectionDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses a section with its components.
 */
public class F0SectionNodeParser implements NodeParser<F0SectionDTO> {

	@Override
	public F0SectionDTO parse(Node rootNode) {
		F0SectionDTO result = new F0SectionDTO();
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			String value = DomParserUtils.getNodeTextValue(node);
			if (nodeName.equals("id")) {
				result.setId(Long.valueOf(value));
			} else if (nodeName.equals("title")) {
				result.setTitle(value);
			} else if (nodeName.equals("description")) {
				result.setDescription(value);
			} else if (nodeName.equals("position")) {
				// Integer.valueOf throws NumberFormatException for non-numeric text such as 1.5.
				result.setPosition(Integer.valueOf(value));
			} else if (nodeName.equals("components")) {
				// A fresh list parser is made for each components element, so nothing is shared
				// between sections.
				result.setComponents(new ListNodeParser<F0ComponentDTO>(new F0ComponentNodeParser()).parse(node));
			}
		}
		return result;
	}

}
