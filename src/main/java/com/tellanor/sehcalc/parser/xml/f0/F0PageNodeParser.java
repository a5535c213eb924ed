/*
 * Builds an F0PageDTO from a DOM element's children, matched by name regardless of case. The id,
 * name, descr and pos are read directly. Sections come from ListNodeParser with
 * F0SectionNodeParser and are linked back to the page. F0FormNodeParser calls this parser once for
 * each page element in a form's pages list.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0PageConstants;
import com.tellanor.sehc.da.model.shared.f0.F0PageDTO;
import com.tellanor.sehc.da.model.shared.f0.F0SectionDTO;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0PageNodeParser implements NodeParser<F0PageDTO>,
                                         F0PageConstants {

    @Override
    public F0PageDTO parse(final Node rootNode) {
        F0PageDTO result = new F0PageDTO();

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
                // Name and descr are stored as raw text with no emptiness check.
                result.setName(DomParserUtils.getNodeTextValue(node));
            }
            else if (nodeName.equalsIgnoreCase("descr")) {
                result.setDescr(DomParserUtils.getNodeTextValue(node));
            }
            else if (nodeName.equalsIgnoreCase("pos")) {
                String value = DomParserUtils.getNodeTextValue(node);
                // Empty pos text leaves the default, "2" sets 2, and non-numeric text throws
                // NumberFormatException.
                if (StringUtils.isNotEmpty(value)) {
                    result.setPos(Integer.parseInt(value));
                }
            }
            else if (nodeName.equalsIgnoreCase("sctns")) {
                ListNodeParser<F0SectionDTO> parser = new ListNodeParser<F0SectionDTO>(
                        new F0SectionNodeParser());
                List<F0SectionDTO> objs = parser.parse(node);
                for (F0SectionDTO obj : objs) {
                    // Each section points back at the page being built, and repeated sctns
                    // elements append to the same list, which must be non-null.
                    obj.setPage(result);
                }
                result.getSctns().addAll(objs);
            }
        }

        return result;
    }

}
