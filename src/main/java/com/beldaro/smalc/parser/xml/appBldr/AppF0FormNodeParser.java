/*
 * Reads an app's form link: the link's own id and a nested form element whose id and name fill a
 * fresh F0FormDTO, which is then set on the result. Only id and name of the nested form are read;
 * any other child of it is ignored.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.AppF0FormDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an AppF0FormDTO. The form child carries only the form's id and name; the form itself
 * is loaded when it is opened.
 */
public class AppF0FormNodeParser implements NodeParser<AppF0FormDTO> {
    @Override
    public AppF0FormDTO parse(Node rootNode) {
        AppF0FormDTO result = new AppF0FormDTO();
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // The id must be the element's first child and plain digits, e.g. <id>42</id>
                // gives 42. A leading space makes Long.parseLong throw NumberFormatException.
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if (nodeName.equalsIgnoreCase("form")) {
                // A new form is built for each form element, so a second form element replaces the
                // first when it is set below.
                F0FormDTO form = new F0FormDTO();
                NodeList formProperties = node.getChildNodes();
                // Inner id and name are matched case-insensitively, as at the outer level.
                for (int j = 0; j < formProperties.getLength(); j++) {
                    Node formNode = formProperties.item(j);
                    if (formNode.getNodeName().equalsIgnoreCase("id")) {
                        form.setId(Long.parseLong(formNode.getFirstChild().getNodeValue()));
                    } else if (formNode.getNodeName().equalsIgnoreCase("name")) {
                        form.setName(DomParserUtils.getNodeTextValue(formNode));
                    }
                }
                result.setForm(form);
            }
        }
        return result;
    }
}
