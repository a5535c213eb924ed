/*
 * Reads the id and note children of rootNode into a new DTO in one pass. Matching ignores case,
 * unknown children are skipped, and the last duplicate wins.
 */
package com.beldaro.sh.android.parser.xml.vrtcl.political.p0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileCanvassNoteDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileCanvassNoteDtoConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds a canvass note from its id and note elements; an empty note element gives a null note.
 */
public class P0ProfileCanvassNoteNodeParser implements NodeParser<P0ProfileCanvassNoteDTO>,P0ProfileCanvassNoteDtoConstants
{

	@Override
	public P0ProfileCanvassNoteDTO parse(Node rootNode)
	{
		P0ProfileCanvassNoteDTO result=new P0ProfileCanvassNoteDTO();
		
		NodeList childNodes=rootNode.getChildNodes();
		for(int i=0;i<childNodes.getLength();i++)
		{
			Node node=childNodes.item(i);
			String nodeName=node.getNodeName();
			
			if(nodeName.equalsIgnoreCase(FIELD_ID))
			{
				// The id text must be the element's first child and parse as a long, or the parse
				// throws; with no id element the DTO keeps -1.
				result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			}
			else if(nodeName.equalsIgnoreCase(FIELD_NOTE))
			{
				// This method stores the note as read and adds no trimming or length check.
				result.setNote(DomParserUtils.getNodeTextValue(node));
			}
		}
		return result;
	}
}
