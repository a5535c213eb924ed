/*
 * Builds an F0CmpnntDTO from a DOM element's direct children, matched by name regardless of case.
 * The scalar fields id, type, label, req and pos are converted in place. An inputTxt child is
 * handed to F0CmpnntInputTxtNodeParser, and an optns child goes to ListNodeParser with
 * F0CmpnntOptnNodeParser. Both kinds of nested object get a link back to this component.
 * F0CmpnntRespNodeParser and F0SctnCmpnntAssocNodeParser both call this parser, so each embedded
 * component element becomes its own object.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntInputTxtDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0CmpnntNodeParser implements NodeParser<F0CmpnntDTO>,
                                           F0CmpnntConstants {

    @Override
    public F0CmpnntDTO parse(final Node rootNode) {
        F0CmpnntDTO result = new F0CmpnntDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();

            // The id text must be a valid long; empty or non-numeric text throws
            // NumberFormatException.
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(
                        node)));
            }
            else if (nodeName.equalsIgnoreCase("type")) {
                String value = DomParserUtils.getNodeTextValue(node);
                // Empty text leaves the type unset. Otherwise, if F0CmpnntType is an enum, valueOf
                // needs the exact constant name, case included, unlike the element names above,
                // and throws IllegalArgumentException for anything else.
                if (StringUtils.isNotEmpty(value)) {
                    result.setType(F0CmpnntType.valueOf(value));
                }
            }
            else if (nodeName.equalsIgnoreCase("label")) {
                result.setLabel(DomParserUtils.getNodeTextValue(node));
            }
            else if (nodeName.equalsIgnoreCase("req")) {
                String value = DomParserUtils.getNodeTextValue(node);
                // Boolean.valueOf yields TRUE only for "true" ignoring case; any other non-empty
                // text gives FALSE.
                if (StringUtils.isNotEmpty(value)) {
                    result.setReq(Boolean.valueOf(value));
                }
            }
            else if (nodeName.equalsIgnoreCase("pos")) {
                String value = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(value)) {
                    result.setPos(Integer.parseInt(value));
                }
            }
            else if (nodeName.equalsIgnoreCase("inputTxt")) {
                F0CmpnntInputTxtNodeParser parser = new F0CmpnntInputTxtNodeParser();
                F0CmpnntInputTxtDTO obj = parser.parse(node);
                // The link is set after the input-text object is fully parsed and points at the
                // component still being filled.
                obj.setCmpnnt(result);
                result.setInputTxt(obj);
            }
            else if (nodeName.equalsIgnoreCase("optns")) {
                ListNodeParser<F0CmpnntOptnDTO> parser = new ListNodeParser<F0CmpnntOptnDTO>(
                        new F0CmpnntOptnNodeParser());
                List<F0CmpnntOptnDTO> objs = parser.parse(node);
                for (F0CmpnntOptnDTO obj : objs) {
                    obj.setCmpnnt(result);
                }

                // This is the only list in these parsers that is created on demand when the getter
                // returns null. A component with no optns child keeps whatever list the DTO starts
                // with.
                if (result.getOptns() == null) {
                    result.setOptns(new ArrayList<F0CmpnntOptnDTO>());
                }
                // A repeated optns element appends to the options already collected rather than
                // replacing them.
                result.getOptns().addAll(objs);
            }
        }

        return result;
    }

}
