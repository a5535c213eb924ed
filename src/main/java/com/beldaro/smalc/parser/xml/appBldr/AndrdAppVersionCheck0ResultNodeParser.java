/*
 * Turns the version-check answer of SmsAppRS.check0AndrdAppVersion into a result object by
 * matching each direct child by name, ignoring case and skipping all others.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an AndrdAppVersionCheck0ResultDTO from upToDate, andrdPackageName and andrdMrktWebUrl
 * children, matched case-insensitively.
 */
public class AndrdAppVersionCheck0ResultNodeParser implements NodeParser<AndrdAppVersionCheck0ResultDTO> {
    @Override
    public AndrdAppVersionCheck0ResultDTO parse(Node rootNode) {
        AndrdAppVersionCheck0ResultDTO result = new AndrdAppVersionCheck0ResultDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            // A later duplicate overwrites an earlier one, and a missing child leaves its setter
            // uncalled.
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("upToDate")) {
                // Boolean.parseBoolean gives true only for "true" in any case; "yes", "1", empty
                // or null text give false.
                result.setUpToDate(Boolean.parseBoolean(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("andrdPackageName")) {
                result.setAndrdPackageName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("andrdMrktWebUrl")) {
                result.setAndrdMrktWebUrl(DomParserUtils.getNodeTextValue(node));
            }
        }
        return result;
    }
}
