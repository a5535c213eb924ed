/*
 * Turns one XML element into an access-check result by scanning its direct children once. The
 * accessible text goes through Boolean.parseBoolean and reasonDenied is copied as text.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an AppAccessibleCheck0ResultDTO from accessible and reasonDenied children, matched
 * case-insensitively.
 */
public class AppAccessibleCheck0ResultNodeParser implements NodeParser<AppAccessibleCheck0ResultDTO> {
    @Override
    public AppAccessibleCheck0ResultDTO parse(Node rootNode) {
        AppAccessibleCheck0ResultDTO result = new AppAccessibleCheck0ResultDTO();
        NodeList properties = rootNode.getChildNodes();
        // Only direct children are visited, including whitespace text nodes. Those are named #text
        // and match neither branch, so they are skipped. A repeated element overwrites the earlier
        // value.
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("accessible")) {
                // Boolean.parseBoolean yields true only for the text true in any case; yes, 1 or
                // an empty value all give false.
                result.setAccessible(Boolean.parseBoolean(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("reasonDenied")) {
                result.setReasonDenied(DomParserUtils.getNodeTextValue(node));
            }
        }
        return result;
    }
}
