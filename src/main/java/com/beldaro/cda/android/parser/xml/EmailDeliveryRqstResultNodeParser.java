/*
 * Builds the server's answer to an email delivery request from its DOM element in one pass over
 * the direct children, matching tags case-insensitively. Any other child is ignored.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.EmailDeliveryRqstResult;
import com.beldaro.acord.model.shared.EmailDeliveryStatus;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses an &lt;EmailDeliveryRqstResult&gt;: id, emailDeliveryStatus and msg.
 */
public class EmailDeliveryRqstResultNodeParser implements NodeParser<EmailDeliveryRqstResult> {

	@Override
	public EmailDeliveryRqstResult parse(Node rootNode) {
		EmailDeliveryRqstResult result = new EmailDeliveryRqstResult();
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			String val = DomParserUtils.getNodeTextValue(node);
			if (nodeName.equalsIgnoreCase("id")) {
				// Long.valueOf throws NumberFormatException on text that is not a number, so a
				// malformed id ends the parse instead of leaving the id null.
				result.setId(Long.valueOf(val));
			} else if (nodeName.equalsIgnoreCase("emailDeliveryStatus")) {
				// The status text must be an exact EmailDeliveryStatus constant name, or valueOf
				// throws.
				result.setEmailDeliveryStatus(EmailDeliveryStatus.valueOf(val));
			} else if (nodeName.equalsIgnoreCase("msg")) {
				result.setMsg(val);
			}
		}
		return result;
	}
}
