/*
 * Reads one form component from an element. Scalar children are parsed in place. The inputText
 * child goes to F0ComponentInputTextNodeParser, and the options child goes to a ListNodeParser
 * built around F0ComponentOptionNodeParser. One component thus carries its text limits and its
 * option list.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentOptionDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses a component: its type (the constant's name), label, required flag, text settings and options.
 */
public class F0ComponentNodeParser implements NodeParser<F0ComponentDTO> {

	@Override
	public F0ComponentDTO parse(Node rootNode) {
		F0ComponentDTO result = new F0ComponentDTO();
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			String value = DomParserUtils.getNodeTextValue(node);
			if (nodeName.equals("id")) {
				result.setId(Long.valueOf(value));
			} else if (nodeName.equals("type")) {
				// Case matters: valueOf throws IllegalArgumentException for any text that is not
				// exactly a Type constant's name.
				result.setType(F0ComponentDtoConstants.Type.valueOf(value));
			} else if (nodeName.equals("label")) {
				result.setLabel(value);
			} else if (nodeName.equals("required")) {
				// parseBoolean gives false for anything but true in any case, so misspelt or empty
				// text makes the component not required.
				result.setRequired(Boolean.parseBoolean(value));
			} else if (nodeName.equals("position")) {
				result.setPosition(Integer.valueOf(value));
			} else if (nodeName.equals("inputText")) {
				result.setInputText(new F0ComponentInputTextNodeParser().parse(node));
			} else if (nodeName.equals("options")) {
				// A new ListNodeParser with a new item parser is made for each options element.
				result.setOptions(new ListNodeParser<F0ComponentOptionDTO>(new F0ComponentOptionNodeParser()).parse(node));
			}
		}
		return result;
	}

}
