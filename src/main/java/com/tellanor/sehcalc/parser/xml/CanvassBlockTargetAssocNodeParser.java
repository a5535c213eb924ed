/*
 * Builds a CanvassBlockTargetAssocDTO from one XML element by reading its id child and skipping
 * every other child.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.CanvassBlockTargetAssocDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses one target association of a canvass block. The block back-link is set by
 * CanvassBlockNodeParser.
 */
public class CanvassBlockTargetAssocNodeParser implements NodeParser<CanvassBlockTargetAssocDTO> {

    @Override
    public CanvassBlockTargetAssocDTO parse(final Node rootNode) {
        CanvassBlockTargetAssocDTO result = new CanvassBlockTargetAssocDTO();

        NodeList childNodes = rootNode.getChildNodes();
        // Walks direct children only, and names match ignoring case, so Id or ID also count.
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            if (node.getNodeName().equalsIgnoreCase("id")) {
                // Empty or non-numeric text throws NumberFormatException, and when id repeats the
                // last value wins.
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(
                        node)));
            }
        }

        return result;
    }

}
