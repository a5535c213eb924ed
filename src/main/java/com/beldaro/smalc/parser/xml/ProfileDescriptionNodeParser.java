/*
 * Builds a ProfileDescription from the id, description and main children of an element, matched
 * ignoring case. Any other child, such as indentation text, falls through every branch and is
 * ignored.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.db.model.ProfileDescription;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProfileDescriptionNodeParser implements NodeParser<ProfileDescription> {
    @Override
    public ProfileDescription parse(Node rootNode) {
        ProfileDescription result = new ProfileDescription();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(node.getFirstChild().getNodeValue());
            } else if (nodeName.equalsIgnoreCase("description")) {
                // The whole element goes to Transformer.appendChildNodeValues instead of reading
                // only its first child, unlike the id and main fields.
                result.setDescription(new Transformer().appendChildNodeValues(node));
            } else if (nodeName.equalsIgnoreCase("main")) {
                result.setMain(node.getFirstChild().getNodeValue());
            }
        }
        return result;
    }
}
