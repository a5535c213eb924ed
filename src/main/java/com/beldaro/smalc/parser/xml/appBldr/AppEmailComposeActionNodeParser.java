/*
 * Builds an AppEmailComposeActionDTO from the id, name and emailAddress children of an element,
 * compared ignoring case. The id becomes a long parsed from the first child's node value. The name
 * and emailAddress are stored as DomParserUtils.getNodeTextValue returns them. Children with any
 * other name, including whitespace text between elements, are skipped.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppEmailComposeActionConstants;
import com.beldaro.smob.model.shared.appBldr.AppEmailComposeActionDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppEmailComposeActionNodeParser
 implements NodeParser<AppEmailComposeActionDTO>, AppEmailComposeActionConstants {
    @Override
    public AppEmailComposeActionDTO parse(Node rootNode) {
        AppEmailComposeActionDTO result = new AppEmailComposeActionDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));

            } else if (nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));

            } else if (nodeName.equalsIgnoreCase("emailAddress")) {
                // The address is stored as read; this parser does no format check on it.
                result.setEmailAddress(DomParserUtils.getNodeTextValue(node));

            }
        }
        return result;
    }
}
