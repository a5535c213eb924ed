/*
 * Builds an AppApprncDTO from an element but reads only two children: id, parsed as a long, and
 * sbvCfgType2Color0, read through DomParserUtils.getNodeTextValue. Names are matched ignoring
 * case, and every other child is ignored.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppApprncConsts;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppApprncNodeParser
 implements NodeParser<AppApprncDTO>, AppApprncConsts {
    @Override
    public AppApprncDTO parse(Node rootNode) {
        AppApprncDTO result = new AppApprncDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // Long.parseLong takes the raw first-child text. For example, "12" gives 12, but
                // text with surrounding spaces or non-digits throws NumberFormatException.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));

            } else if (nodeName.equalsIgnoreCase("sbvCfgType2Color0")) {
                String val = DomParserUtils.getNodeTextValue(node);
                result.setSbvCfgType2Color0(val);
            }
        }
        return result;
    }
}
