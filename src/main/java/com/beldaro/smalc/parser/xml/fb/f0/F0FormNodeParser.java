/*
 * Top of the form tree: reads id and name and hands pages to a ListNodeParser with
 * F0PageNodeParser. That parser reads sections, and those read components, so one call builds the
 * whole form.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;
import com.beldaro.smob.model.shared.fb.f0.F0PageDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses a form as the client-data server writes it: id, name and its pages.
 */
public class F0FormNodeParser implements NodeParser<F0FormDTO> {

	@Override
	public F0FormDTO parse(Node rootNode) {
		F0FormDTO result = new F0FormDTO();
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			String value = DomParserUtils.getNodeTextValue(node);
			if (nodeName.equals("id")) {
				result.setId(Long.valueOf(value));
			} else if (nodeName.equals("name")) {
				result.setName(value);
			} else if (nodeName.equals("pages")) {
				// Each pages element builds a new list, so a second one replaces the first.
				result.setPages(new ListNodeParser<F0PageDTO>(new F0PageNodeParser()).parse(node));
			}
		}
		return result;
	}

}
