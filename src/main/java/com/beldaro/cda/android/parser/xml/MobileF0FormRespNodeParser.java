/*
 * Builds a MobileF0FormRespDTO from one DOM element by walking its direct children and matching
 * each child's name, ignoring case, to a field. Children with any other name, such as whitespace
 * text nodes, are skipped.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.MobileF0FormRespDTO;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import java.util.Date;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses a &lt;MobileF0FormResp&gt;: id, formId, name, iconUrl and dateCreated (milliseconds).
 */
public class MobileF0FormRespNodeParser implements NodeParser<MobileF0FormRespDTO> {

	@Override
	public MobileF0FormRespDTO parse(Node rootNode) {
		MobileF0FormRespDTO result = new MobileF0FormRespDTO();
		NodeList childNodes = rootNode.getChildNodes();
		// Children are checked one by one in document order, so if a name appears twice, the later
		// value overwrites the earlier one.
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			String val = DomParserUtils.getNodeTextValue(node);
			if (nodeName.equalsIgnoreCase("id")) {
				// The id and formId texts must be decimal numbers, for example "42" becomes 42L;
				// any other text makes Long.valueOf throw, and the whole parse fails.
				result.setId(Long.valueOf(val));
			} else if (nodeName.equalsIgnoreCase("formId")) {
				result.setFormId(Long.valueOf(val));
			} else if (nodeName.equalsIgnoreCase("name")) {
				result.setName(val);
			} else if (nodeName.equalsIgnoreCase("iconUrl")) {
				result.setIconUrl(val);
			} else if (nodeName.equalsIgnoreCase("dateCreated") && val != null) {
				// The text is read as milliseconds since the epoch, so "1500" gives a Date 1.5
				// seconds after it; a null text leaves dateCreated unset.
				result.setDateCreated(new Date(Long.parseLong(val)));
			}
		}
		return result;
	}
}
