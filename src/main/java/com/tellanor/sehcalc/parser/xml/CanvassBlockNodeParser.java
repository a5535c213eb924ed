/*
 * Builds a CanvassBlockDTO from a DOM element by walking its direct children and matching each
 * child's name, ignoring case, against the fields it knows. Scalar children are converted and set
 * directly. The target association list is handed to ListNodeParser with
 * CanvassBlockTargetAssocNodeParser, and the form is handed to F0FormNodeParser. Children with any
 * other name, such as whitespace text nodes, match no branch and are skipped.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.CanvassBlockConstants;
import com.tellanor.sehc.da.model.shared.CanvassBlockDTO;
import com.tellanor.sehc.da.model.shared.CanvassBlockTargetAssocDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehcalc.parser.xml.f0.F0FormNodeParser;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CanvassBlockNodeParser
        implements NodeParser<CanvassBlockDTO>, CanvassBlockConstants {

    @Override
    public CanvassBlockDTO parse(final Node rootNode) {
        CanvassBlockDTO result = new CanvassBlockDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();

            // The id text has no emptiness check, so it must hold a valid long; empty or
            // non-numeric text makes Long.parseLong throw NumberFormatException, which ends the
            // whole parse.
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(
                        node)));
            }
            else if (nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));
            }
            else if (nodeName.equalsIgnoreCase("locked")) {
                String value = DomParserUtils.getNodeTextValue(node);
                // Empty text leaves the flag at the DTO's default. Otherwise parseBoolean gives
                // true only for "true" in any case, so "yes" or "1" set false.
                if (StringUtils.isNotEmpty(value)) {
                    result.setLocked(Boolean.parseBoolean(value));
                }
            }
            else if (nodeName.equalsIgnoreCase("canvassBlockTargetAssocs")) {
                ListNodeParser<CanvassBlockTargetAssocDTO> parser = new ListNodeParser<CanvassBlockTargetAssocDTO>(
                        new CanvassBlockTargetAssocNodeParser());
                List<CanvassBlockTargetAssocDTO> objs = parser.parse(node);
                // Each association points back at the block still being built; since it is the
                // same object, fields parsed after this child still show through the link.
                for (CanvassBlockTargetAssocDTO obj : objs) {
                    obj.setCanvassBlock(result);
                }
                // Appends rather than replaces, so a second canvassBlockTargetAssocs element adds
                // to the first, and the getter must return a non-null collection.
                result.getCanvassBlockTargetAssocs().addAll(objs);
            }
            else if (nodeName.equalsIgnoreCase("form")) {
                F0FormNodeParser parser = new F0FormNodeParser();
                F0FormDTO obj = parser.parse(node);
                result.setForm(obj);
            }
        }

        return result;
    }

}
