/*
 * Turns the server's generic response envelope into a BasicRespDTO and leaves the payload to a
 * pluggable node parser, so one class serves every response type.
 */
package com.beldaro.alc.parser;

import com.beldaro.common.model.shared.BasicRespDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses a BasicRespDTO as the server writes it:
 * <pre>
 * &lt;BasicRespDTO&gt;
 *   &lt;success&gt;true&lt;/success&gt;
 *   &lt;msg&gt;...&lt;/msg&gt;
 *   &lt;data&gt;...&lt;/data&gt;
 * &lt;/BasicRespDTO&gt;
 * </pre>
 * The data element itself is handed to the wrapped parser. Absent elements leave the defaults
 * (false, null, null).
 */
public class BasicRespNodeParser<T> implements NodeParser<BasicRespDTO<T>> {

	private NodeParser<T> dataParser;
	
	public BasicRespNodeParser(NodeParser<T> dataParser) {
		this.dataParser = dataParser;
	}

	@Override
	public BasicRespDTO<T> parse(Node rootNode) {
		BasicRespDTO<T> result = new BasicRespDTO<T>();
		NodeList childNodes = rootNode.getChildNodes();
		// Children are matched by name, case-insensitively. Whitespace text nodes match no name
		// and are skipped, and a repeated element overwrites the earlier value.
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			if (nodeName.equalsIgnoreCase("success")) {
				// parseBoolean gives true only for "true" in any letter case; null or any other
				// text gives false.
				result.setSuccess(Boolean.parseBoolean(DomParserUtils.getNodeTextValue(node)));
			}
			else if (nodeName.equalsIgnoreCase("msg")) {
				result.setMsg(DomParserUtils.getNodeTextValue(node));
			}
			else if (nodeName.equalsIgnoreCase("data")) {
				result.setData(dataParser.parse(node));
			}
		}
		return result;
	}
	
}
