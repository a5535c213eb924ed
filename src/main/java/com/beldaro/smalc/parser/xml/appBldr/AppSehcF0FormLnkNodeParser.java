/*
 * Reads a form link from one element: id as a long, name and sehcF0FormId as plain text. Matching
 * is case-insensitive, so ID or Name also match.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppSehcF0FormLnkDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an AppSehcF0FormLnkDTO from id, name and sehcF0FormId children, matched
 * case-insensitively.
 */
public class AppSehcF0FormLnkNodeParser implements NodeParser<AppSehcF0FormLnkDTO> {
    @Override
    public AppSehcF0FormLnkDTO parse(Node rootNode) {
        AppSehcF0FormLnkDTO result = new AppSehcF0FormLnkDTO();
        NodeList properties = rootNode.getChildNodes();
        // Each child is visited once in document order; a name that appears twice keeps its last
        // value.
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("sehcF0FormId")) {
                // sehcF0FormId is stored as text rather than parsed as a number, unlike the id
                // above, so any value is accepted.
                result.setSehcF0FormId(DomParserUtils.getNodeTextValue(node));
            }
        }
        return result;
    }
}
