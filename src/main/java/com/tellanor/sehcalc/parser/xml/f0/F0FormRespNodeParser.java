/*
 * Builds an F0FormRespDTO, a filled-in form, from a DOM element. It reads the creation time, the
 * form definition through F0FormNodeParser, and the component responses through ListNodeParser
 * with F0CmpnntRespNodeParser. Children are matched by name regardless of case; others are
 * ignored.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespConstants;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.beldaro.sh.android.model.helper.cmmn.CalendarHelper;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0FormRespNodeParser implements NodeParser<F0FormRespDTO>,
                                             F0FormRespConstants {

    @Override
    public F0FormRespDTO parse(final Node rootNode) {
        F0FormRespDTO result = new F0FormRespDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();

            // The id text must be a valid long, or Long.parseLong throws NumberFormatException.
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(
                        node)));
            }
            else if (nodeName.equalsIgnoreCase("dateCreatedCalTimeInMillis")) {
                String val = DomParserUtils.getNodeTextValue(node);
                // The creation time arrives as millisecond text. Empty text leaves both date
                // fields at their defaults. For "1000", both the raw value 1000 and the Date from
                // CalendarHelper.toCal(1000).getTime() are stored, so the two fields stay in step.
                if (StringUtils.isNotEmpty(val)) {
                    long timeInMillis = Long.parseLong(val);
                    result.setDateCreated(CalendarHelper.toCal(timeInMillis)
                            .getTime());
                    result.setDateCreatedCalTimeInMillis(timeInMillis);
                }
            }
            else if (nodeName.equalsIgnoreCase("form")) {
                F0FormNodeParser parser = new F0FormNodeParser();
                // The form is parsed on its own, and each component response parses its component
                // separately, so a component can appear as two distinct objects, one under the
                // form and one under its response.
                F0FormDTO obj = parser.parse(node);
                result.setForm(obj);
            }
            else if (nodeName.equalsIgnoreCase("cmpnntResps")) {
                ListNodeParser<F0CmpnntRespDTO> parser = new ListNodeParser<F0CmpnntRespDTO>(
                        new F0CmpnntRespNodeParser());
                List<F0CmpnntRespDTO> objs = parser.parse(node);
                for (F0CmpnntRespDTO obj : objs) {
                    // Each component response points back at this form response and is appended to
                    // the existing list, which must be non-null.
                    obj.setFormResp(result);
                }
                result.getCmpnntResps().addAll(objs);
            }
        }

        return result;
    }

}
