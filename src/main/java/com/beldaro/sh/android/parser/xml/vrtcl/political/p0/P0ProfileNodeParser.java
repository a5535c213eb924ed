/*
 * Builds a P0ProfileDTO from a DOM element by scanning its direct children by case-insensitive
 * name. The id and aid children are parsed as longs from the first child's text. The parentProfile
 * and profileCanvassNote children are handed to their own parsers, and profileRoles goes through a
 * ListNodeParser of role parsers. Other children are skipped. The transaction parser, the
 * save-result parser and the REST client also use this class, so a change here affects all of
 * them.
 */
package com.beldaro.sh.android.parser.xml.vrtcl.political.p0;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.sh.android.parser.xml.vrtcl.political.PProfileNodeParser;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.PProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileCanvassNoteDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDtoConstants;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileRoleDTO;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class P0ProfileNodeParser implements NodeParser<P0ProfileDTO>,P0ProfileDtoConstants
{

	@Override
	public P0ProfileDTO parse(Node rootNode)
	{
		P0ProfileDTO result=new P0ProfileDTO();
		
		NodeList childNodes=rootNode.getChildNodes();
		for(int i=0;i<childNodes.getLength();i++)
		{
			Node node=childNodes.item(i);
			String nodeName=node.getNodeName();
			
			if(nodeName.equalsIgnoreCase("id"))
			{
				// An empty element or non-numeric text throws here and ends the parse.
				result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
			else if(nodeName.equalsIgnoreCase("parentProfile"))
			{
				// The parent is decoded by the generic PProfileNodeParser, not by this class, so
				// its child names follow that parser's rules.
				PProfileNodeParser parser=new PProfileNodeParser();
				PProfileDTO o=parser.parse(node);
				result.setParentProfile(o);
			}
			else if(nodeName.equalsIgnoreCase("profileCanvassNote"))
			{
				P0ProfileCanvassNoteNodeParser parser=new P0ProfileCanvassNoteNodeParser();
				P0ProfileCanvassNoteDTO o=parser.parse(node);
				result.setProfileCanvassNote(o);
			}
			else if(nodeName.equalsIgnoreCase("profileRoles"))
			{
				ListNodeParser<P0ProfileRoleDTO> parser=new ListNodeParser<P0ProfileRoleDTO>(new P0ProfileRoleNodeParser());
				List<P0ProfileRoleDTO> o=parser.parse(node);
				// Roles are appended to the list the DTO already holds, so getProfileRoles() must
				// return a non-null mutable list. A second profileRoles element adds to the first
				// instead of replacing it.
				result.getProfileRoles().addAll(o);
			}
			else if(nodeName.equalsIgnoreCase("aid"))
			{
				result.setAid(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
		}
		return result;
	}
}
