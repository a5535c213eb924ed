/*
 * Decodes one per-profile save outcome: a Result code, the profile as returned and an error text,
 * each matched by case-insensitive child name and read with DomParserUtils or P0ProfileNodeParser.
 */
package com.beldaro.sh.android.parser.xml.vrtcl.political.p0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.RDMRP0ProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.RDMRP0ProfileDtoConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RDMRP0ProfileNodeParser implements NodeParser<RDMRP0ProfileDTO>,RDMRP0ProfileDtoConstants
{
	@Override
	public RDMRP0ProfileDTO parse(Node rootNode)
	{
		RDMRP0ProfileDTO result=new RDMRP0ProfileDTO();
		
		NodeList childNodes=rootNode.getChildNodes();
		for(int i=0;i<childNodes.getLength();i++)
		{
			Node node=childNodes.item(i);
			String nodeName=node.getNodeName();
			
			if(nodeName.equalsIgnoreCase("result"))
			{
				// Enum.valueOf needs the exact, case-sensitive constant name, so text that is null
				// or not the name of a Result constant throws and aborts the parse.
				result.setResult(RDMRP0ProfileDTO.Result.valueOf(DomParserUtils.getNodeTextValue(node)));
			}
			else if(nodeName.equalsIgnoreCase("profile"))
			{
				P0ProfileNodeParser parser=new P0ProfileNodeParser();
				P0ProfileDTO o=parser.parse(node);
				result.setProfile(o);
			}
			else if(nodeName.equalsIgnoreCase("err"))
			{
				// The error text is stored as read, with no check for empty, so callers should
				// look at result first.
				result.setErr(DomParserUtils.getNodeTextValue(node));
			}			
		}
		return result;
	}
}
