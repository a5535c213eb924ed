/*
 * Reads one CanvassTransaction element, in the layout that CanvassDataRS.toXmlString writes, into
 * a CanvassTransactionDTO. It walks the direct children, matches names ignoring case, and passes
 * formResp to F0FormRespNodeParser. Elements not named id, type, occurrenceDateCalTimeInMillis or
 * formResp are ignored, so the target profile and user stay null.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.CanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.CanvassType;
import com.tellanor.sehcalc.parser.xml.f0.F0FormRespNodeParser;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses a canvass transaction with its form response. The occurrence date and its millis field
 * are both set from the one millis value.
 */
public class CanvassTransactionNodeParser implements NodeParser<CanvassTransactionDTO> {

    @Override
    public CanvassTransactionDTO parse(final Node rootNode) {
        CanvassTransactionDTO result = new CanvassTransactionDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("id")) {
                // Unlike type and millis, the id text is not checked for emptiness, so empty text
                // throws NumberFormatException.
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(
                        node)));
            }
            else if (nodeName.equalsIgnoreCase("type")) {
                String value = DomParserUtils.getNodeTextValue(node);
                // An empty type is skipped and leaves type null, and a name that is not a constant
                // makes valueOf throw IllegalArgumentException.
                if (StringUtils.isNotEmpty(value)) {
                    result.setType(CanvassType.valueOf(value));
                }
            }
            else if (nodeName.equalsIgnoreCase("occurrenceDateCalTimeInMillis")) {
                String value = DomParserUtils.getNodeTextValue(node);
                if (StringUtils.isNotEmpty(value)) {
                    long timeInMillis = Long.parseLong(value);
                    // Both fields come from one parsed value, for example 1000 gives a Date one
                    // second after the epoch and millis 1000.
                    result.setOccurrenceDate(new Date(timeInMillis));
                    result.setOccurrenceDateCalTimeInMillis(timeInMillis);
                }
            }
            else if (nodeName.equalsIgnoreCase("formResp")) {
                // Uses a new parser for each formResp element, so a second such element replaces
                // the first.
                result.setFormResp(new F0FormRespNodeParser().parse(node));
            }
        }

        return result;
    }

}
