/*
 * Holds one helper with no state that concatenates a node's direct child values.
 */
package com.beldaro.smalc.parser.xml;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Text helpers for the node parsers.
 */
public class Transformer {

    /**
     * Joins the values of all children of node, so text split into several text and CDATA nodes
     * comes back whole. Children without a value, such as elements, add nothing.
     */
    public String appendChildNodeValues(Node node) {
        StringBuilder sb = new StringBuilder();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            // For example, a text child "a", a CDATA child "b" and an element child give "ab"; a
            // node with no children gives an empty result.
            String val = children.item(i).getNodeValue();
            if (val != null) {
                sb.append(val);
            }
        }
        return sb.toString();
    }
}
