/*
 * Builds a P0Questionnaire1ResultDTO from a DOM element by matching its direct children
 * case-insensitively. The id and aid children become longs, canvassTransaction is decoded by
 * P0CanvassTransactionNodeParser, and six answer flags are read from Boolean text. Each flag is
 * set only when its child is present with non-empty text, so an absent flag keeps the DTO's
 * default and callers can tell "not answered" apart from false.
 */
package com.beldaro.sh.android.parser.xml.vrtcl.political.p0;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTransactionDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0Questionnaire1ResultDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0Questionnaire1ResultDtoConstants;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class P0Questionnaire1ResultNodeParser implements NodeParser<P0Questionnaire1ResultDTO>,P0Questionnaire1ResultDtoConstants
{

	@Override
	public P0Questionnaire1ResultDTO parse(Node rootNode)
	{
		P0Questionnaire1ResultDTO result=new P0Questionnaire1ResultDTO();
		
		NodeList childNodes=rootNode.getChildNodes();
		for(int i=0;i<childNodes.getLength();i++)
		{
			Node node=childNodes.item(i);
			String nodeName=node.getNodeName();
			
			if(nodeName.equalsIgnoreCase("id"))
			{
				result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
			else if(nodeName.equalsIgnoreCase("canvassTransaction"))
			{
				P0CanvassTransactionNodeParser parser=new P0CanvassTransactionNodeParser();
				P0CanvassTransactionDTO o=parser.parse(node);
				result.setCanvassTransaction(o);
			}
			else if(nodeName.equalsIgnoreCase("votingForCandidate"))
			{
				String val=node.getFirstChild().getNodeValue();
				// Boolean.valueOf maps "true" in any case to true and any other non-empty text,
				// such as "yes" or a single space, to false. This guard skips only a zero-length
				// text value; an element with no child at all has already thrown
				// NullPointerException on the line above.
				if(StringUtils.isNotEmpty(val))
				{
					result.setVotingForCandidate(Boolean.valueOf(val));
				}
			}
			else if(nodeName.equalsIgnoreCase("yardSign"))
			{
				String val=node.getFirstChild().getNodeValue();
				if(StringUtils.isNotEmpty(val))
				{
					result.setYardSign(Boolean.valueOf(val));
				}				
			}	
			else if(nodeName.equalsIgnoreCase("willingToVolunteer"))
			{
				String val=node.getFirstChild().getNodeValue();
				if(StringUtils.isNotEmpty(val))
				{
					result.setWillingToVolunteer(Boolean.valueOf(val));
				}
			}
			else if(nodeName.equalsIgnoreCase("addToMailList"))
			{
				String val=node.getFirstChild().getNodeValue();
				if(StringUtils.isNotEmpty(val))
				{
					result.setAddToMailList(Boolean.valueOf(val));
				}	
			}
			else if(nodeName.equalsIgnoreCase("addToEmailList"))
			{
				String val=node.getFirstChild().getNodeValue();
				if(StringUtils.isNotEmpty(val))
				{
					result.setAddToEmailList(Boolean.valueOf(val));
				}	
			}
			else if(nodeName.equalsIgnoreCase("targetToDoor"))
			{
				// Same pattern as the other flags: set only on non-empty text.
				String val=node.getFirstChild().getNodeValue();
				if(StringUtils.isNotEmpty(val))
				{
					result.setTargetToDoor(Boolean.valueOf(val));
				}	
			}									
			else if(nodeName.equalsIgnoreCase("aid"))
			{
				result.setAid(Long.parseLong(node.getFirstChild().getNodeValue()));
			}			
		}
		// Child order does not matter; a later duplicate element overwrites an earlier one.
		return result;
	}
}
