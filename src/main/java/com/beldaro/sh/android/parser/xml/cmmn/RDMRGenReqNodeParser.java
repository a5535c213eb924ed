/*
 * Reads the result and err child elements of a DOM node into a new RDMRGenReqDTO. Names match
 * case-insensitively and other children are skipped.
 */
package com.beldaro.sh.android.parser.xml.cmmn;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.sh.da.model.shared.cmmn.RDMRGenReqDTO;
import com.beldaro.sh.da.model.shared.cmmn.RDMRGenReqDtoConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses a general request's outcome: result code and error text.
 */
public class RDMRGenReqNodeParser implements NodeParser<RDMRGenReqDTO>, RDMRGenReqDtoConstants
{
	@Override
	public RDMRGenReqDTO parse(Node rootNode)
	{
		RDMRGenReqDTO result = new RDMRGenReqDTO();

		NodeList childNodes = rootNode.getChildNodes();
		// Child order doesn't matter, and if an element repeats, the last one wins.
		for (int i = 0; i < childNodes.getLength(); i++)
		{
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();

			if (nodeName.equalsIgnoreCase(FIELD_RESULT))
			{
				// The text must equal a Result constant name exactly, because valueOf is
				// case-sensitive; any other text throws IllegalArgumentException and aborts the
				// parse.
				result.setResult(Result.valueOf(DomParserUtils.getNodeTextValue(node)));
			}
			else if (nodeName.equalsIgnoreCase(FIELD_ERR))
			{
				result.setErr(DomParserUtils.getNodeTextValue(node));
			}
		}
		return result;
	}
}
