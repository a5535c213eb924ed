/*
 * Builds an F0FormDTO from a DOM element. The id and name are read directly, and a pages child is
 * expanded through ListNodeParser with F0PageNodeParser, which in turn descends into sections,
 * component associations and components. Children are matched by name regardless of case; others
 * are ignored.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0FormConstants;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehc.da.model.shared.f0.F0PageDTO;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0FormNodeParser implements NodeParser<F0FormDTO>,
                                         F0FormConstants {

    @Override
    public F0FormDTO parse(final Node rootNode) {
        F0FormDTO result = new F0FormDTO();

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
                result.setName(DomParserUtils.getNodeTextValue(node));
            }
            else if (nodeName.equalsIgnoreCase("pages")) {
                ListNodeParser<F0PageDTO> parser = new ListNodeParser<F0PageDTO>(
                        new F0PageNodeParser());
                List<F0PageDTO> objs = parser.parse(node);
                // Each page points back at this form; repeated pages elements accumulate in the
                // form's existing list.
                for (F0PageDTO obj : objs) {
                    obj.setForm(result);
                }
                result.getPages().addAll(objs);
            }
        }

        return result;
    }

}
