/*
 * Fills a file metadata DTO from its DOM element, matching each direct child's tag
 * case-insensitively against the field-name constants that the DTO declares.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses a &lt;FileMetadata&gt;: id, name, type, iconUrl and ver.
 */
public class FileMetadataNodeParser implements NodeParser<FileMetadataDTO> {

	@Override
	public FileMetadataDTO parse(Node rootNode) {
		FileMetadataDTO result = new FileMetadataDTO();
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			String val = DomParserUtils.getNodeTextValue(node);
			if (nodeName.equalsIgnoreCase(FileMetadataDTO.FIELD_ID)) {
				// Unlike ver, the id is parsed with no null check, so a null or non-numeric value
				// throws NumberFormatException.
				result.setId(Long.valueOf(val));
			} else if (nodeName.equalsIgnoreCase(FileMetadataDTO.FIELD_NAME)) {
				result.setName(val);
			} else if (nodeName.equalsIgnoreCase(FileMetadataDTO.FIELD_TYPE)) {
				result.setType(val);
			} else if (nodeName.equalsIgnoreCase(FileMetadataDTO.FIELD_ICON_URL)) {
				result.setIconUrl(val);
			} else if (nodeName.equalsIgnoreCase(FileMetadataDTO.FIELD_VER) && val != null) {
				result.setVer(Integer.valueOf(val));
			}
		}
		return result;
	}
}
