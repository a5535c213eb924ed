/*
 * Reads the reply to a save request from one element: the id as a long, the result as an
 * RDMRGenReqDTO.Result constant, and err as text.
 */
package com.beldaro.smalc.parser.xml.cmmn;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.cmmn.RDMRGenReqDTO;
import com.beldaro.smob.model.shared.cmmn.RDMRSaveRqstDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses the outcome of a save request: the result, the saved object's id and the error.
 */
public class RDMRSaveRqstNodeParser implements NodeParser<RDMRSaveRqstDTO> {

	@Override
	public RDMRSaveRqstDTO parse(Node rootNode) {
		RDMRSaveRqstDTO result = new RDMRSaveRqstDTO();
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			// Text is fetched for every child before its name is checked, including whitespace
			// nodes whose value is then unused.
			String value = DomParserUtils.getNodeTextValue(node);
			if (nodeName.equals("id")) {
				// Long.valueOf boxes the parsed id; non-numeric text throws NumberFormatException.
				result.setId(Long.valueOf(value));
			} else if (nodeName.equals("result")) {
				// The result text must equal a Result constant's name exactly, or valueOf throws
				// IllegalArgumentException.
				result.setResult(RDMRGenReqDTO.Result.valueOf(value));
			} else if (nodeName.equals("err")) {
				result.setErr(value);
			}
		}
		return result;
	}

}
