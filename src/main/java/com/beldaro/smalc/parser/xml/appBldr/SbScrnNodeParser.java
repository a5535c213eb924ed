/*
 * Builds an SbScrnDTO from a screen element. The id is read as a long and the type through
 * SbScrnType.valueOf. The hdr and body children go to their own parsers, and each result gets a
 * back-reference to the new screen. Tag names must match exactly, including case, unlike the
 * ignore-case matching in most other parsers here.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.SbScrnBodyDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnConsts;
import com.beldaro.smob.model.shared.appBldr.SbScrnDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnHdrDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnType;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SbScrnNodeParser implements NodeParser<SbScrnDTO>, SbScrnConsts {
    @Override
    public SbScrnDTO parse(Node rootNode) {
        // stays null when the node has no children
        SbScrnDTO rslt = null;
        NodeList childNodes = rootNode.getChildNodes();
        // Any child counts, including text. An element with no content gives null, but one that
        // holds only whitespace has a text child and yields a DTO with no fields set.
        if (childNodes.getLength()>0) {
            rslt = new SbScrnDTO();
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node node = childNodes.item(i);
                String nodeName = node.getNodeName();
                if (nodeName.equals("id")) {
                    rslt.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
                } else if (nodeName.equals("type")) {
                    // The text goes to valueOf with no blank check, unlike the optional fields in
                    // AppExtLinkNodeParser.
                    rslt.setType(SbScrnType.valueOf(DomParserUtils.getNodeTextValue(node)));
                } else if (nodeName.equals("hdr")) {
                    SbScrnHdrDTO obj = new SbScrnHdrNodeParser().parse(node);
                    obj.setScrn(rslt);
                    rslt.setHdr(obj);
                } else if (nodeName.equals("body")) {
                    SbScrnBodyDTO obj = new SbScrnBodyNodeParser().parse(node);
                    obj.setScrn(rslt);
                    rslt.setBody(obj);
                }
            }
        }
        return rslt;
    }
}
