/*
 * Builds a tree of views from nested SbView elements. parse reads the view's own id, hands
 * viewType to parseViewType and cfg and action to their own parsers. It calls itself on each
 * SbView inside children, so a screen's subtree is built depth-first in document order.
 * parseViewType reads only id and typeName.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.SbViewConstants;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewTypeConstants;
import com.beldaro.smob.model.shared.appBldr.SbViewTypeDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an SbViewDTO with its type, cfg, action and, for a screen, its children. Element names
 * must match case exactly.
 */
public class SbViewNodeParser implements NodeParser<SbViewDTO>, SbViewConstants {
    @Override
    public SbViewDTO parse(Node rootNode) {
        SbViewDTO result = new SbViewDTO();
        NodeList properties = rootNode.getChildNodes();
        // Nesting depth is limited only by the call stack, since each level of children adds one
        // parse frame.
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equals("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equals("viewType")) {
                result.setViewType(parseViewType(node));
            } else if (nodeName.equals("cfg")) {
                // A new parser is made for each element, so no state carries between calls.
                result.setCfg(new SbViewCfgNodeParser().parse(node));
            } else if (nodeName.equals("action")) {
                result.setAction(new SbViewActionNodeParser().parse(node));
            } else if (nodeName.equals("children")) {
                // Only the SbView elements count, so text between them is skipped.
                NodeList nl = node.getChildNodes();
                for (int j = 0; j < nl.getLength(); j++) {
                    if (nl.item(j).getNodeName().equals("SbView")) {
                        // Recursion uses this same parser, and each child view is fully built,
                        // with its own children, before it is added. For example, a screen holding
                        // two views gets a list of two, in the order they appear.
                        result.getChildren().add(parse(nl.item(j)));
                    }
                }
            }
        }
        return result;
    }

    /**
     * An unknown type name throws IllegalArgumentException.
     */
    private SbViewTypeDTO parseViewType(Node rootNode) {
        SbViewTypeDTO result = new SbViewTypeDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equals("id")) {
                // Same first-child rule as in parse: the id text must be bare digits.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equals("typeName")) {
                // The text must equal a constant name of SbViewTypeName exactly, including case.
                result.setTypeName(SbViewTypeConstants.SbViewTypeName.valueOf(DomParserUtils.getNodeTextValue(node)));
            }
        }
        return result;
    }
}
