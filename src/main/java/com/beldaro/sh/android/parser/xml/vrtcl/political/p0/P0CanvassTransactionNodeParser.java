/*
 * Builds a P0CanvassTransactionDTO from one DOM element by walking its direct children and
 * matching each element name case-insensitively. The id, occurrenceDateCalTimeInMillis and aid
 * children are read as longs from the first child's text. The canvasserProfile, targetProfile and
 * type children go to fresh nested parsers. Any other name, including the "#text" of whitespace
 * nodes, is ignored, and a repeated child overwrites the earlier value.
 */
package com.beldaro.sh.android.parser.xml.vrtcl.political.p0;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTransactionDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTransactionDtoConstants;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTypeDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class P0CanvassTransactionNodeParser implements NodeParser<P0CanvassTransactionDTO>,P0CanvassTransactionDtoConstants
{

	@Override
	public P0CanvassTransactionDTO parse(Node rootNode)
	{
		P0CanvassTransactionDTO result=new P0CanvassTransactionDTO();
		
		NodeList childNodes=rootNode.getChildNodes();
		for(int i=0;i<childNodes.getLength();i++)
		{
			Node node=childNodes.item(i);
			String nodeName=node.getNodeName();
			
			if(nodeName.equalsIgnoreCase("id"))
			{
				// Needs a text child. An empty element makes getFirstChild() null and throws
				// NullPointerException, and non-numeric text throws NumberFormatException; either
				// one aborts the whole parse.
				result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
			else if(nodeName.equalsIgnoreCase("canvasserProfile"))
			{
				// Both profile children use P0ProfileNodeParser, so the canvasser and the target
				// are decoded by the same rules.
				P0ProfileNodeParser parser=new P0ProfileNodeParser();
				P0ProfileDTO o=parser.parse(node);
				result.setCanvasserProfile(o);
			}
			else if(nodeName.equalsIgnoreCase("targetProfile"))
			{
				P0ProfileNodeParser parser=new P0ProfileNodeParser();
				P0ProfileDTO o=parser.parse(node);
				result.setTargetProfile(o);
			}
			else if(nodeName.equalsIgnoreCase("type"))
			{
				P0CanvassTypeNodeParser parser=new P0CanvassTypeNodeParser();
				P0CanvassTypeDTO o=parser.parse(node);
				result.setType(o);
			}			
			else if(nodeName.equalsIgnoreCase("occurrenceDateCalTimeInMillis"))
			{
				result.setOccurrenceDateCalTimeInMillis(Long.parseLong(node.getFirstChild().getNodeValue()));
			}	
			else if(nodeName.equalsIgnoreCase("aid"))
			{
				result.setAid(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
		}
		// Fields with no matching child keep whatever value the DTO constructor gave them.
		return result;
	}
}
