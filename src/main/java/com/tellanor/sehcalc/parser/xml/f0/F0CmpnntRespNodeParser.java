/*
 * Builds an F0CmpnntRespDTO from a DOM element: an id, the component being answered, a free-text
 * respVal and a list of option responses. The component is parsed by F0CmpnntNodeParser, and the
 * option responses by ListNodeParser with F0CmpnntOptnRespNodeParser. Children are matched by name
 * regardless of case; others are ignored.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0CmpnntRespNodeParser
        implements NodeParser<F0CmpnntRespDTO>, F0CmpnntRespConstants {

    @Override
    public F0CmpnntRespDTO parse(final Node rootNode) {
        F0CmpnntRespDTO result = new F0CmpnntRespDTO();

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
                // The component is rebuilt from the embedded element, so two responses to the same
                // component hold separate objects carrying the same data.
                F0CmpnntNodeParser parser = new F0CmpnntNodeParser();
                F0CmpnntDTO obj = parser.parse(node);
                result.setCmpnnt(obj);
            }
            else if (nodeName.equalsIgnoreCase("respVal")) {
                // The response value is kept as raw text with no conversion, whatever the
                // component type.
                result.setRespVal(DomParserUtils.getNodeTextValue(node));
            }
            else if (nodeName.equalsIgnoreCase("optnResps")) {
                ListNodeParser<F0CmpnntOptnRespDTO> parser = new ListNodeParser<F0CmpnntOptnRespDTO>(
                        new F0CmpnntOptnRespNodeParser());
                List<F0CmpnntOptnRespDTO> objs = parser.parse(node);
                // Each option response points back at this response, and the list is appended to,
                // so the getter must return a non-null collection.
                for (F0CmpnntOptnRespDTO obj : objs) {
                    obj.setCmpnntResp(result);
                }
                result.getOptnResps().addAll(objs);
            }
        }

        return result;
    }

}
