/*
 * Builds an AppExtLinkDTO from the children of an element, matched ignoring case: a long id,
 * optional groupId and orderNum values, link text, a URL and an openInApp flag. The two optional
 * values are set only when their text is non-null and not blank, so a missing or blank value
 * leaves that field as the DTO already had it.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.appBldr.AppExtLinkDTO;
import com.beldaro.smob.model.shared.appBldr.AppExtLinkConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppExtLinkNodeParser
 implements NodeParser<AppExtLinkDTO>, AppExtLinkConstants {
    @Override
    public AppExtLinkDTO parse(Node rootNode) {
        AppExtLinkDTO result = new AppExtLinkDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("groupId")) {
                String val = DomParserUtils.getNodeTextValue(node);
                if (val!=null && !val.trim().equals("")) {
                    // The untrimmed text is passed to GroupId.valueOf; the trimmed copy is used
                    // only for the blank test.
                    result.setGroupId(AppExtLinkConstants.GroupId.valueOf(val));
                }
            } else if (nodeName.equalsIgnoreCase("orderNum")) {
                String val = DomParserUtils.getNodeTextValue(node);
                if (val!=null && !val.trim().equals("")) {
                    // The text is also passed untrimmed here. For example, "3" gives 3, but " 3"
                    // passes the blank check and then throws NumberFormatException.
                    result.setOrderNum(new Integer(val));
                }
            } else if (nodeName.equalsIgnoreCase("webText")) {
                String val = DomParserUtils.getNodeTextValue(node);
                result.setWebText(val);
            } else if (nodeName.equalsIgnoreCase("webUrl")) {
                String val = DomParserUtils.getNodeTextValue(node);
                result.setWebUrl(val);
            } else if (nodeName.equalsIgnoreCase("openInApp")) {
                // parseBoolean returns true only for "true" in any letter case; null, blank or any
                // other text gives false.
                result.setOpenInApp(Boolean.parseBoolean(DomParserUtils.getNodeTextValue(node)));
            }
        }
        return result;
    }
}
