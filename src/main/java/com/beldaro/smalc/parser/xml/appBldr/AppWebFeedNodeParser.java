/*
 * Reads a web feed from one element: id as a long, name and content as text. A child that is
 * absent leaves its setter uncalled, so the same parser reads both the short and the full form of
 * a feed.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppWebFeedDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an AppWebFeedDTO from id, name and content children, matched case-insensitively. A
 * view's action carries only id and name; the server's feed also the content.
 */
public class AppWebFeedNodeParser implements NodeParser<AppWebFeedDTO> {
    @Override
    public AppWebFeedDTO parse(Node rootNode) {
        AppWebFeedDTO result = new AppWebFeedDTO();
        NodeList properties = rootNode.getChildNodes();
        // Each direct child is looked at once; whitespace text nodes match no name.
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("content")) {
                // content goes through the same text helper as name; no length limit or decoding
                // is applied here.
                result.setContent(DomParserUtils.getNodeTextValue(node));
            }
        }
        return result;
    }
}
