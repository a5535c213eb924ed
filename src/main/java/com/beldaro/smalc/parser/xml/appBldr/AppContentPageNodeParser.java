/*
 * Builds an AppContentPageDTO from the id, name and body children of an element, matched ignoring
 * case; other children are skipped. The id is parsed as a long from the first child's node value,
 * while name and body are read through DomParserUtils.getNodeTextValue.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppContentPageConstants;
import com.beldaro.smob.model.shared.appBldr.AppContentPageDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppContentPageNodeParser
 implements NodeParser<AppContentPageDTO>, AppContentPageConstants {
    @Override
    public AppContentPageDTO parse(Node rootNode) {
        AppContentPageDTO result = new AppContentPageDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // An empty id element throws NullPointerException, and non-numeric text throws
                // NumberFormatException, so a malformed id stops the whole parse.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));

            } else if (nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));

            } else if (nodeName.equalsIgnoreCase("body")) {
                result.setBody(DomParserUtils.getNodeTextValue(node));

            }
        }
        return result;
    }
}
