/*
 * Builds a ProfilePhoneNumber from the id, phoneNbr and phoneNbrType children of an element,
 * matched ignoring case, and stores them as the id, phone number and type. Each value is the node
 * value of the element's first child, so an element with no content throws NullPointerException.
 * Text nodes between elements are skipped because their name is "#text".
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.db.model.ProfilePhoneNumber;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProfilePhoneNumberNodeParser implements NodeParser<ProfilePhoneNumber> {
    @Override
    public ProfilePhoneNumber parse(Node rootNode) {
        ProfilePhoneNumber result = new ProfilePhoneNumber();

        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                String id = node.getFirstChild().getNodeValue();
                result.setId(id);
            } else if (nodeName.equalsIgnoreCase("phoneNbr")) {
                result.setPhoneNumber(node.getFirstChild().getNodeValue());
            } else if (nodeName.equalsIgnoreCase("phoneNbrType")) {
                result.setType(node.getFirstChild().getNodeValue());
            }
        }
        return result;
    }
}
