/*
 * Reads a text-message action from one element: the id as a long, and the phone number and message
 * body as text, neither of them parsed.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.appBldr.AppTxtMsgActionDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an AppTxtMsgActionDTO from id, phoneNumber and txtMsgBody children, matched
 * case-insensitively.
 */
public class AppTxtMsgActionNodeParser implements NodeParser<AppTxtMsgActionDTO> {
    @Override
    public AppTxtMsgActionDTO parse(Node rootNode) {
        AppTxtMsgActionDTO result = new AppTxtMsgActionDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // Long.parseLong reads the first child's value exactly, so the id must be bare
                // digits, e.g. 15. A leading space fails here, and so does an empty <id/>, which
                // has no first child.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("phoneNumber")) {
                // No number parsing is applied, so characters such as + reach the DTO as
                // getNodeTextValue returns them.
                result.setPhoneNumber(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("txtMsgBody")) {
                result.setTxtMsgBody(DomParserUtils.getNodeTextValue(node));
            }
        }
        return result;
    }
}
