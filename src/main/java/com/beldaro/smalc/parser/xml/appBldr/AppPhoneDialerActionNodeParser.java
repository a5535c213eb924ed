/*
 * Builds an AppPhoneDialerActionDTO from the id, name and phoneNumber children of an element,
 * compared ignoring case; all other children are ignored. The id is a long parsed from the first
 * child's node value. The two text fields are read through DomParserUtils.getNodeTextValue.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppPhoneDialerActionConstants;
import com.beldaro.smob.model.shared.appBldr.AppPhoneDialerActionDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppPhoneDialerActionNodeParser
 implements NodeParser<AppPhoneDialerActionDTO>, AppPhoneDialerActionConstants {
    @Override
    public AppPhoneDialerActionDTO parse(Node rootNode) {
        AppPhoneDialerActionDTO result = new AppPhoneDialerActionDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));

            } else if (nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));

            } else if (nodeName.equalsIgnoreCase("phoneNumber")) {
                // The number is kept as a string with no format check here, so whatever
                // getNodeTextValue returns is stored.
                result.setPhoneNumber(DomParserUtils.getNodeTextValue(node));

            }
        }
        return result;
    }
}
