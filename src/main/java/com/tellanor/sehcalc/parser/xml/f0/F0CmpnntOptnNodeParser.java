/*
 * Builds an F0CmpnntOptnDTO from the id, label and pos children of a DOM element, matched
 * regardless of case; any other child is skipped. F0CmpnntNodeParser uses it for each element of
 * an optns list through ListNodeParser and sets the link to the component itself afterwards.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0CmpnntOptnNodeParser
        implements NodeParser<F0CmpnntOptnDTO>, F0CmpnntOptnConstants {

    @Override
    public F0CmpnntOptnDTO parse(final Node rootNode) {
        F0CmpnntOptnDTO result = new F0CmpnntOptnDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();

            // The id text must be a valid long, or Long.parseLong throws NumberFormatException.
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(
                        node)));
            }
            else if (nodeName.equalsIgnoreCase("label")) {
                result.setLabel(DomParserUtils.getNodeTextValue(node));
            }
            else if (nodeName.equalsIgnoreCase("pos")) {
                String value = DomParserUtils.getNodeTextValue(node);
                // Empty pos text leaves the default, "3" sets 3, and non-numeric text throws
                // NumberFormatException.
                if (StringUtils.isNotEmpty(value)) {
                    result.setPos(Integer.parseInt(value));
                }
            }
        }

        return result;
    }

}
