/*
 * Builds one chosen-option DTO from the direct children of an element, matched case-insensitively.
 * Other children, such as whitespace text between elements, are ignored.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses one chosen option of a component response. The response back-link is set by
 * F0CmpnntRespNodeParser.
 */
public class F0CmpnntOptnRespNodeParser implements NodeParser<F0CmpnntOptnRespDTO> {

    @Override
    public F0CmpnntOptnRespDTO parse(final Node rootNode) {
        F0CmpnntOptnRespDTO result = new F0CmpnntOptnRespDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id")) {
                // An empty id element gives null text, and Long.parseLong then throws
                // NumberFormatException; there is no default id.
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(
                        node)));
            }
            else if (nodeName.equalsIgnoreCase("cmpnntOptn")) {
                // The referenced option is parsed in full by F0CmpnntOptnNodeParser rather than
                // looked up by id.
                result.setCmpnntOptn(new F0CmpnntOptnNodeParser().parse(node));
            }
        }

        return result;
    }

}
