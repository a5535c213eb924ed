/*
 * Walks the element's direct children and sets the id from every child named id in any case, so
 * the last such child wins; all other children are ignored.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.ImageDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an ImageDTO from its id child; the image itself is a drawable named after the id.
 */
public class ImageNodeParser implements NodeParser<ImageDTO> {
    @Override
    public ImageDTO parse(Node rootNode) {
        ImageDTO result = new ImageDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            if (node.getNodeName().equalsIgnoreCase("id")) {
                // Non-numeric id text throws NumberFormatException.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            }
        }
        return result;
    }
}
