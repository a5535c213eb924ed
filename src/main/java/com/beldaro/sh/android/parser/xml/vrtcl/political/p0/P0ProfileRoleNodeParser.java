/*
 * Parses a profile role on two levels. parse handles the outer element's id and role children and
 * hands the role child to parseSysRole. parseSysRole looks inside it for a second element named by
 * the sys-role constants. Both levels match names case-insensitively and skip unknown children.
 */
package com.beldaro.sh.android.parser.xml.vrtcl.political.p0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileRoleDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileRoleDtoConstants;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0SysRoleDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0SysRoleDtoConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds a profile role from its id and its role element, whose own role child holds the Role
 * constant name, e.g. &lt;role&gt;&lt;role&gt;TARGET&lt;/role&gt;&lt;/role&gt;.
 */
public class P0ProfileRoleNodeParser implements NodeParser<P0ProfileRoleDTO>,P0ProfileRoleDtoConstants
{

	@Override
	public P0ProfileRoleDTO parse(Node rootNode)
	{
		P0ProfileRoleDTO result=new P0ProfileRoleDTO();
		
		NodeList childNodes=rootNode.getChildNodes();
		for(int i=0;i<childNodes.getLength();i++)
		{
			Node node=childNodes.item(i);
			String nodeName=node.getNodeName();
			
			if(nodeName.equalsIgnoreCase(FIELD_ID))
			{
				// The id must be the element's first child and a valid long, or the parse throws;
				// with no id element no id is set here.
				result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
			else if(nodeName.equalsIgnoreCase(FIELD_ROLE))
			{
				result.setRole(parseSysRole(node));
			}
		}
		return result;
	}

	private P0SysRoleDTO parseSysRole(Node rootNode)
	{
		// A role element with no matching child still yields a P0SysRoleDTO, with its role left
		// null.
		P0SysRoleDTO result=new P0SysRoleDTO();
		
		NodeList childNodes=rootNode.getChildNodes();
		for(int i=0;i<childNodes.getLength();i++)
		{
			Node node=childNodes.item(i);
			if(node.getNodeName().equalsIgnoreCase(P0SysRoleDtoConstants.FIELD_ROLE))
			{
				// Case-sensitive: the text must be exactly CANVASSER or TARGET, or valueOf throws
				// IllegalArgumentException.
				result.setRole(P0SysRoleDTO.Role.valueOf(DomParserUtils.getNodeTextValue(node)));
			}
		}
		return result;
	}
}
