/*
 * Builds a ProfileEmail from the children of an element: id, email (stored as the address) and
 * emailType (stored as the type). Names are matched ignoring case. Each value is the node value of
 * the element's first child, so an element with no content throws NullPointerException.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.db.model.ProfileEmail;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProfileEmailNodeParser implements NodeParser<ProfileEmail>  {
    @Override
    public ProfileEmail parse(Node rootNode) {
        ProfileEmail result = new ProfileEmail();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(node.getFirstChild().getNodeValue());
            } else if (nodeName.equalsIgnoreCase("email")) {
                result.setAddress(node.getFirstChild().getNodeValue());
            } else if (nodeName.equalsIgnoreCase("emailType")) {
                result.setType(node.getFirstChild().getNodeValue());
            }
        }
        return result;
    }
}
