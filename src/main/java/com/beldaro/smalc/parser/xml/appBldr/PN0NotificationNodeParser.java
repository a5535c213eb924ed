/*
 * Turns one notification element into a PN0NotificationDTO, with field names and date patterns
 * taken from PN0NotificationConstants. The text of each child is read first and null values are
 * skipped. The id and dates are trimmed before parsing, while title and message are kept as read.
 * A date that does not fit its pattern ends the whole parse with a RuntimeException.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.pn0.PN0NotificationConstants;
import com.beldaro.smob.model.shared.pn0.PN0NotificationDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds a PN0NotificationDTO from id, title, sendDate, expirationDate and message children,
 * matched case-insensitively; the dates are in FORMAT_SEND_DATE and FORMAT_EXP_DATE. Other
 * children, such as app, are skipped.
 */
public class PN0NotificationNodeParser
 implements NodeParser<PN0NotificationDTO>, PN0NotificationConstants {
    @Override
    public PN0NotificationDTO parse(Node rootNode) {
        PN0NotificationDTO result = new PN0NotificationDTO();
        NodeList properties = rootNode.getChildNodes();
        // The try wraps the whole loop, so one bad date aborts the parse and no partly built
        // notification is returned.
        try {
            for (int i = 0; i < properties.getLength(); i++) {
                Node node = properties.item(i);
                String nodeName = node.getNodeName();
                // The value is fetched before the name test, so every child, matched or not, goes
                // through the helper.
                String value = DomParserUtils.getNodeTextValue(node);
                // A null value skips the child entirely, so no setter is called for that field.
                if (value == null) {
                    continue;
                }
                if (nodeName.equalsIgnoreCase(FIELD_ID)) {
                    result.setId(Long.parseLong(value.trim()));
                } else if (nodeName.equalsIgnoreCase(FIELD_TITLE)) {
                    result.setTitle(value);
                } else if (nodeName.equalsIgnoreCase(FIELD_SEND_DATE)) {
                    // A fresh SimpleDateFormat is built for each date. It is lenient by default,
                    // so an out-of-range day such as 32 rolls into the next month instead of
                    // failing.
                    result.setSendDate(new SimpleDateFormat(FORMAT_SEND_DATE).parse(value.trim()));
                } else if (nodeName.equalsIgnoreCase(FIELD_EXPIRATION_DATE)) {
                    result.setExpirationDate(new SimpleDateFormat(FORMAT_EXP_DATE).parse(value.trim()));
                } else if (nodeName.equalsIgnoreCase(FIELD_MESSAGE)) {
                    result.setMessage(value);
                }
            }
        } catch (ParseException e) {
            // The checked ParseException is rethrown unchecked so parse keeps the NodeParser
            // signature.
            throw new RuntimeException(e);
        }
        return result;
    }
}
