/*
 * Walks the children of rootNode once and sets id and type on a fresh DTO. Names match
 * case-insensitively, other children are skipped, and a repeated element overwrites the earlier
 * one.
 */
package com.beldaro.sh.android.parser.xml.vrtcl.political.p0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTypeDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTypeDtoConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds a canvass type from its id and type elements; the type text must be a Type constant name.
 */
public class P0CanvassTypeNodeParser implements NodeParser<P0CanvassTypeDTO>,P0CanvassTypeDtoConstants
{

	@Override
	public P0CanvassTypeDTO parse(Node rootNode)
	{
		P0CanvassTypeDTO result=new P0CanvassTypeDTO();
		
		NodeList childNodes=rootNode.getChildNodes();
		for(int i=0;i<childNodes.getLength();i++)
		{
			Node node=childNodes.item(i);
			String nodeName=node.getNodeName();
			
			if(nodeName.equalsIgnoreCase(FIELD_ID))
			{
				// An id element without a text child throws; with no id element the default of -1
				// stays.
				result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
			else if(nodeName.equalsIgnoreCase(FIELD_TYPE))
			{
				// valueOf is case-sensitive: "FIELD" parses, while "field" throws
				// IllegalArgumentException.
				result.setType(P0CanvassTypeDTO.Type.valueOf(DomParserUtils.getNodeTextValue(node)));
			}
		}
		return result;
	}
}
