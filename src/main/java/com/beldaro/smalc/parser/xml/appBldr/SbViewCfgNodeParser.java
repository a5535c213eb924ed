/*
 * Builds an SbViewCfgDTO from a view configuration element. The id is read as a long, lbl as text,
 * type through SbViewCfgType.valueOf, icon0 through ImageNodeParser and scrn through
 * SbScrnNodeParser. Tag names are compared case-sensitively with equals, so elements such as <Lbl>
 * or <ID> are ignored.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.parser.xml.ImageNodeParser;
import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgConsts;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgType;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SbViewCfgNodeParser implements NodeParser<SbViewCfgDTO>, SbViewCfgConsts {
    @Override
    public SbViewCfgDTO parse(Node rootNode) {
        SbViewCfgDTO result = new SbViewCfgDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equals("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equals("lbl")) {
                result.setLbl(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equals("type")) {
                result.setType(SbViewCfgType.valueOf(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equals("icon0")) {
                // The icon0 element itself is passed, so ImageNodeParser reads its children.
                ImageDTO obj = new ImageNodeParser().parse(node);
                result.setIcon0(obj);
            } else if (nodeName.equals("scrn")) {
                // SbScrnNodeParser returns null for a scrn element with no children, for example
                // <scrn/>, and that null is passed straight to setScrn.
                SbScrnDTO obj = new SbScrnNodeParser().parse(node);
                result.setScrn(obj);
            }
        }
        return result;
    }
}
