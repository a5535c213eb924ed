/*
 * Reads a find-on-map entry from one element: the id as a long and the searchValue as text; other
 * children are ignored.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppFndOnMapEntryDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an AppFndOnMapEntryDTO from id and searchValue children, matched case-insensitively.
 */
public class AppFndOnMapEntryNodeParser implements NodeParser<AppFndOnMapEntryDTO> {
    @Override
    public AppFndOnMapEntryDTO parse(Node rootNode) {
        AppFndOnMapEntryDTO result = new AppFndOnMapEntryDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // Parses the raw first child value without trimming, so <id> 7</id> throws
                // NumberFormatException while <id>7</id> gives 7.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("searchValue")) {
                // A later searchValue element overwrites an earlier one, since the last setter
                // call wins.
                result.setSearchValue(DomParserUtils.getNodeTextValue(node));
            }
        }
        return result;
    }
}
