/*
 * Builds a screen header from one element: the id as a long, the type as an SbScrnHdrType constant
 * by exact name, and the img0 child handed to a new ImageNodeParser whose result becomes the
 * header image.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.parser.xml.ImageNodeParser;
import com.beldaro.smob.model.shared.appBldr.SbScrnHdrConsts;
import com.beldaro.smob.model.shared.appBldr.SbScrnHdrDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnHdrType;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an SbScrnHdrDTO from id, type and img0. Element names must match case exactly.
 */
public class SbScrnHdrNodeParser implements NodeParser<SbScrnHdrDTO>, SbScrnHdrConsts {
    @Override
    public SbScrnHdrDTO parse(Node rootNode) {
        SbScrnHdrDTO result = new SbScrnHdrDTO();
        NodeList properties = rootNode.getChildNodes();
        // Children are walked once in document order; names not listed, including whitespace text
        // nodes, are skipped.
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equals("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equals("type")) {
                // An unknown type name throws IllegalArgumentException.
                result.setType(SbScrnHdrType.valueOf(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equals("img0")) {
                // A fresh ImageNodeParser takes the whole img0 element, so its inner layout is
                // read there; a second img0 replaces the first.
                result.setImg0(new ImageNodeParser().parse(node));
            }
        }
        return result;
    }
}
