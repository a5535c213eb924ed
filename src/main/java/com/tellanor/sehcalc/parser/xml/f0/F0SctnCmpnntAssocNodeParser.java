/*
 * Builds an F0SctnCmpnntAssocDTO, which places one component at a position, from a DOM element's
 * id, cmpnnt and pos children, matched regardless of case. The component is parsed in full by
 * F0CmpnntNodeParser. F0SectionNodeParser links the association to its section afterwards.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0SctnCmpnntAssocConstants;
import com.tellanor.sehc.da.model.shared.f0.F0SctnCmpnntAssocDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0SctnCmpnntAssocNodeParser
        implements NodeParser<F0SctnCmpnntAssocDTO>,
                   F0SctnCmpnntAssocConstants {

    @Override
    public F0SctnCmpnntAssocDTO parse(final Node rootNode) {
        F0SctnCmpnntAssocDTO result = new F0SctnCmpnntAssocDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();

            // The id text must be a valid long, or Long.parseLong throws NumberFormatException.
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(
                        node)));
            }
            else if (nodeName.equalsIgnoreCase("cmpnnt")) {
                // A new component object is built for each association, and no link from the
                // component back to the association is set here.
                F0CmpnntNodeParser parser = new F0CmpnntNodeParser();
                F0CmpnntDTO obj = parser.parse(node);
                result.setCmpnnt(obj);
            }
            else if (nodeName.equalsIgnoreCase("pos")) {
                String value = DomParserUtils.getNodeTextValue(node);
                // Empty pos text leaves the default, "4" sets 4, and non-numeric text throws
                // NumberFormatException.
                if (StringUtils.isNotEmpty(value)) {
                    result.setPos(Integer.parseInt(value));
                }
            }
        }

        return result;
    }

}
