/*
 * Builds an F0CmpnntInputTxtDTO from the direct children of a DOM element, matching names
 * regardless of case and skipping any other child. The id is required to be numeric, while cols,
 * rows, minLen and maxLen are optional integers.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntInputTxtConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntInputTxtDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0CmpnntInputTxtNodeParser
        implements NodeParser<F0CmpnntInputTxtDTO>, F0CmpnntInputTxtConstants {

    @Override
    public F0CmpnntInputTxtDTO parse(final Node rootNode) {
        F0CmpnntInputTxtDTO result = new F0CmpnntInputTxtDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();

            // This field has no emptiness check, so its text must be a valid long, or
            // Long.parseLong throws NumberFormatException.
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(
                        node)));
            }
            else if (nodeName.equalsIgnoreCase("cols")) {
                String val = DomParserUtils.getNodeTextValue(node);
                // All four integer fields follow one rule: empty text leaves the DTO's default,
                // "12" sets 12, and text such as "10px" makes Integer.parseInt throw
                // NumberFormatException.
                if (StringUtils.isNotEmpty(val)) {
                    result.setCols(Integer.parseInt(val));
                }
            }
            else if (nodeName.equalsIgnoreCase("rows")) {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val)) {
                    result.setRows(Integer.parseInt(val));
                }
            }
            else if (nodeName.equalsIgnoreCase("minLen")) {
                // Values are copied as given; nothing here checks that minLen is at most maxLen or
                // that either is non-negative.
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val)) {
                    result.setMinLen(Integer.parseInt(val));
                }
            }
            else if (nodeName.equalsIgnoreCase("maxLen")) {
                String val = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(val)) {
                    result.setMaxLen(Integer.parseInt(val));
                }
            }
        }

        return result;
    }
}
