/*
 * Turns an XML element into an Address by walking its direct children once and passing each
 * recognised one to the matching setter. Children with other names, such as whitespace text nodes,
 * are skipped. A repeated child overwrites the earlier value, and a missing one leaves its field
 * as the new Address has it.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.db.model.Address;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an Address from id, line1, line2, city, state and zip children, matched
 * case-insensitively.
 */
public class AddressNodeParser implements NodeParser<Address> {
    @Override
    public Address parse(Node rootNode) {
        Address result = new Address();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // The id comes from the first child's raw value, parsed as a long: "12" gives 12,
                // and non-numeric text throws NumberFormatException.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("line1")) {
                result.setLine1(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("line2")) {
                result.setLine2(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("city")) {
                result.setCity(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("state")) {
                result.setState(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("zip")) {
                result.setZip(DomParserUtils.getNodeTextValue(node));
            }
        }
        return result;
    }
}
