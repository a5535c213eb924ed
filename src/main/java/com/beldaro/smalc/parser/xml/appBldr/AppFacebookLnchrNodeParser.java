/*
 * Reads a launcher record from one element: the id is parsed as a long from its first child's
 * text, fbId is copied as text, and every other child is ignored.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppFacebookLnchrDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an AppFacebookLnchrDTO from id and fbId children, matched case-insensitively.
 */
public class AppFacebookLnchrNodeParser implements NodeParser<AppFacebookLnchrDTO> {
    @Override
    public AppFacebookLnchrDTO parse(Node rootNode) {
        AppFacebookLnchrDTO result = new AppFacebookLnchrDTO();
        NodeList properties = rootNode.getChildNodes();
        // Whitespace text nodes between elements have the name #text, so they fall through both
        // branches.
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("fbId")) {
                // fbId stays a string, so no numeric check is made on it.
                result.setFbId(DomParserUtils.getNodeTextValue(node));
            }
        }
        return result;
    }
}
