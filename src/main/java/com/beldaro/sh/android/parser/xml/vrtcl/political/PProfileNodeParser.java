/*
 * Parses a political profile in one pass over the children of rootNode. The parent-profile element
 * is read twice: first by the client-data ProfileNodeParser, then by parseMailAddr1, which adds
 * the two street fields to that same ProfileDTO before it is attached. The id and parent elements
 * may come in either order.
 */
package com.beldaro.sh.android.parser.xml.vrtcl.political;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.ProfileDtoConstants;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.cda.android.parser.xml.ProfileNodeParser;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.PProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.PProfileDtoConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds a PProfileDTO from the child elements of rootNode; its parent is parsed as a client-data
 * profile, with the mailing street number and route. Names match case-insensitively, and unknown
 * children are ignored.
 */
public class PProfileNodeParser implements NodeParser<PProfileDTO>,PProfileDtoConstants
{

	@Override
	public PProfileDTO parse(Node rootNode)
	{
		PProfileDTO result=new PProfileDTO();
		
		NodeList childNodes=rootNode.getChildNodes();
		for(int i=0;i<childNodes.getLength();i++)
		{
			Node node=childNodes.item(i);
			String nodeName=node.getNodeName();
			
			if(nodeName.equalsIgnoreCase(FIELD_ID))
			{
				// Reads the first child's value directly, so the id element must hold its digits
				// as its first child. An empty element fails with a NullPointerException and
				// non-digit text with a NumberFormatException. Without an id element the DTO keeps
				// its default of -1.
				result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
			else if(nodeName.equalsIgnoreCase(FIELD_PARENT_PROFILE))
			{
				ProfileDTO o=new ProfileNodeParser().parse(node);
				// Must run after the ProfileNodeParser call, because it fills in the object that
				// call returned.
				parseMailAddr1(node,o);
				result.setParentProfile(o);
			}
		}
		return result;
	}

	/**
	 * The mailing street number and route, which the client-data parser leaves out.
	 */
	private void parseMailAddr1(Node profileNode,ProfileDTO profile)
	{
		NodeList childNodes=profileNode.getChildNodes();
		for(int i=0;i<childNodes.getLength();i++)
		{
			Node node=childNodes.item(i);
			if(node.getNodeName().equalsIgnoreCase(ProfileDtoConstants.FIELD_MAIL_ADDR1_ST_NBR))
			{
				// Integer.valueOf throws NumberFormatException on non-numeric text, which aborts
				// the whole parse.
				profile.setMailAddr1StNbr(Integer.valueOf(DomParserUtils.getNodeTextValue(node)));
			}
			else if(node.getNodeName().equalsIgnoreCase(ProfileDtoConstants.FIELD_MAIL_ADDR1_ROUTE))
			{
				profile.setMailAddr1Route(DomParserUtils.getNodeTextValue(node));
			}
		}
	}
}
