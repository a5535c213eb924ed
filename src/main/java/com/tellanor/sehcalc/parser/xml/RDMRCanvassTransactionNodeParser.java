/*
 * Turns one per-transaction result element into a DTO by walking its direct children and matching
 * their names case-insensitively. Children with other names, such as whitespace text between
 * elements, are skipped, and a child that appears twice overwrites the first.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.RDMRCanvassTransactionDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses one per-transaction save result: result code, the transaction as stored, and an error
 * text.
 */
public class RDMRCanvassTransactionNodeParser implements NodeParser<RDMRCanvassTransactionDTO> {

    @Override
    public RDMRCanvassTransactionDTO parse(final Node rootNode) {
        RDMRCanvassTransactionDTO result = new RDMRCanvassTransactionDTO();

        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();

            if (nodeName.equalsIgnoreCase("result")) {
                // The text must name a Result constant exactly. Enum.valueOf throws
                // IllegalArgumentException on any other text, and NullPointerException when the
                // element is empty and its text is therefore null.
                result.setResult(RDMRCanvassTransactionDTO.Result.valueOf(DomParserUtils
                        .getNodeTextValue(node)));
            }
            else if (nodeName.equalsIgnoreCase("cnvssTrnsctn")) {
                // A fresh CanvassTransactionNodeParser parses the nested transaction's whole
                // subtree here.
                result.setCnvssTrnsctn(new CanvassTransactionNodeParser().parse(node));
            }
            else if (nodeName.equalsIgnoreCase("err")) {
                result.setErr(DomParserUtils.getNodeTextValue(node));
            }
        }

        return result;
    }

}
