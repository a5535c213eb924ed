/*
 * Builds a ProfileAddress from the children of an element. The id and addrType elements are read
 * as the text of their first child, and the address element is passed whole to AddressNodeParser.
 * Names are matched ignoring case. Other children, including whitespace text nodes (named
 * "#text"), match no branch and are skipped.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.db.model.Address;
import com.beldaro.smalc.db.model.ProfileAddress;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProfileAddressNodeParser implements NodeParser<ProfileAddress> {
    @Override
    public ProfileAddress parse(Node rootNode) {
        ProfileAddress result = new ProfileAddress();
        NodeList properties = rootNode.getChildNodes();
        AddressNodeParser addressDomParser = new AddressNodeParser();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // An empty element such as <id/> has no first child, so this line throws
                // NullPointerException.
                result.setId(node.getFirstChild().getNodeValue());
            } else if (nodeName.equalsIgnoreCase("addrType")) {
                result.setAddrType(node.getFirstChild().getNodeValue());
            } else if (nodeName.equalsIgnoreCase("address")) {
                Address address = addressDomParser.parse(node);
                result.setAddress(address);
            }
        }
        return result;
    }
}
