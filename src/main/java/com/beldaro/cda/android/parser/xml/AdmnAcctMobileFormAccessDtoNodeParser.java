/*
 * Turns the DOM element for a mobile form access record into its DTO in one pass over the direct
 * children. Tag names are matched case-insensitively, and other children, including whitespace
 * text nodes, match no branch and are skipped.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.constants.AdminConstants;
import com.beldaro.acord.model.shared.admin.AdmnAcctMobileFormAccessDTO;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses an &lt;AdmnAcctMobileFormAccessDTO&gt;: product, tier, allowRead, allowSubmit (N, Y or PPU)
 * and unusedTcktCount.
 */
public class AdmnAcctMobileFormAccessDtoNodeParser implements NodeParser<AdmnAcctMobileFormAccessDTO> {

	@Override
	public AdmnAcctMobileFormAccessDTO parse(Node rootNode) {
		AdmnAcctMobileFormAccessDTO result = new AdmnAcctMobileFormAccessDTO();
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			String val = DomParserUtils.getNodeTextValue(node);
			if (nodeName.equalsIgnoreCase("product")) {
				// valueOf needs the exact constant name, so an unknown product throws
				// IllegalArgumentException and aborts the whole parse.
				result.setProduct(AdminConstants.Product.valueOf(val));
			} else if (nodeName.equalsIgnoreCase("tier")) {
				result.setTierString(val);
			} else if (nodeName.equalsIgnoreCase("allowRead")) {
				// Boolean.parseBoolean gives false for everything except a case-insensitive true,
				// including null.
				result.setAllowRead(Boolean.parseBoolean(val));
			} else if (nodeName.equalsIgnoreCase("allowSubmit")) {
				result.setAllowSubmit(AdmnAcctMobileFormAccessDTO.Access.valueOf(val));
			} else if (nodeName.equalsIgnoreCase("unusedTcktCount")) {
				// Non-numeric text throws NumberFormatException and ends the parse.
				result.setUnusedTcktCount(Integer.parseInt(val));
			}
		}
		return result;
	}
}
