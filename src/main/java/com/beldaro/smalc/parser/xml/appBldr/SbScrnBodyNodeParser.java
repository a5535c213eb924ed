/*
 * Builds a screen body from one element, matching child names exactly: the id is parsed as a long
 * from its first child, and the type is turned into an SbScrnBodyType constant by name.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.SbScrnBodyDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnBodyType;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an SbScrnBodyDTO from id and type. Element names must match case exactly.
 */
public class SbScrnBodyNodeParser implements NodeParser<SbScrnBodyDTO> {
    @Override
    public SbScrnBodyDTO parse(Node rootNode) {
        SbScrnBodyDTO result = new SbScrnBodyDTO();
        NodeList properties = rootNode.getChildNodes();
        // Whitespace text children are named #text and match nothing, so they are passed over.
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            // Unlike the case-insensitive parsers, Id or ID is skipped here rather than read.
            if (nodeName.equals("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equals("type")) {
                // An unknown type name throws IllegalArgumentException.
                result.setType(SbScrnBodyType.valueOf(DomParserUtils.getNodeTextValue(node)));
            }
        }
        return result;
    }
}
