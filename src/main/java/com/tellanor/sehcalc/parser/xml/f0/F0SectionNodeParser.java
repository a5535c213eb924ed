/*
 * Builds an F0SectionDTO from a DOM element's children, matched by name regardless of case. The
 * id, name, descr and pos are read directly. The cmpnntAssocs child is expanded through
 * ListNodeParser with F0SctnCmpnntAssocNodeParser, which parses each component in full.
 * F0PageNodeParser calls this parser for each section and then links it to its page.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0SctnCmpnntAssocDTO;
import com.tellanor.sehc.da.model.shared.f0.F0SectionConstants;
import com.tellanor.sehc.da.model.shared.f0.F0SectionDTO;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0SectionNodeParser implements NodeParser<F0SectionDTO>,
                                            F0SectionConstants {

    @Override
    public F0SectionDTO parse(final Node rootNode) {
        F0SectionDTO result = new F0SectionDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();

            // The id text must be a valid long, or Long.parseLong throws NumberFormatException.
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(
                        node)));
            }
            else if (nodeName.equalsIgnoreCase("name")) {
                // Name and descr are copied as raw text, so empty text is stored as given.
                result.setName(DomParserUtils.getNodeTextValue(node));
            }
            else if (nodeName.equalsIgnoreCase("descr")) {
                result.setDescr(DomParserUtils.getNodeTextValue(node));
            }
            else if (nodeName.equalsIgnoreCase("pos")) {
                String value = DomParserUtils.getNodeTextValue(node);
                // Empty pos text leaves the default, "1" sets 1, and non-numeric text throws
                // NumberFormatException.
                if (StringUtils.isNotEmpty(value)) {
                    result.setPos(Integer.parseInt(value));
                }
            }
            else if (nodeName.equalsIgnoreCase("cmpnntAssocs")) {
                ListNodeParser<F0SctnCmpnntAssocDTO> parser = new ListNodeParser<F0SctnCmpnntAssocDTO>(
                        new F0SctnCmpnntAssocNodeParser());
                List<F0SctnCmpnntAssocDTO> objs = parser.parse(node);
                for (F0SctnCmpnntAssocDTO obj : objs) {
                    // Each association points back at this section while the section is still
                    // being filled, and repeated cmpnntAssocs elements append to one list that
                    // must be non-null.
                    obj.setSctn(result);
                }
                result.getCmpnntAssocs().addAll(objs);
            }
        }

        return result;
    }

}
