/*
 * Reads a sign-in answer, whether received or loaded from the saved file, into a LoginResult;
 * LoginResultFileHelper uses it to rebuild credentials.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.AccountStatus;
import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses the sign-in answer: &lt;LoginResult&gt; with accountId, accountStatus, userName and
 * password.
 */
public class LoginResultNodeParser implements NodeParser<LoginResult> {

	@Override
	public LoginResult parse(Node rootNode) {
		LoginResult result = new LoginResult();
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			// Text is read only inside a matched branch, so children that match no branch are
			// never converted.
			if (nodeName.equalsIgnoreCase("accountId")) {
				result.setAccountId(DomParserUtils.getNodeTextValue(node));
			} else if (nodeName.equalsIgnoreCase("accountStatus")) {
				// The status must be an exact AccountStatus constant name; otherwise valueOf
				// throws and no result is returned.
				result.setAccountStatus(AccountStatus.valueOf(DomParserUtils.getNodeTextValue(node)));
			} else if (nodeName.equalsIgnoreCase("userName")) {
				result.setUserName(DomParserUtils.getNodeTextValue(node));
			} else if (nodeName.equalsIgnoreCase("password")) {
				result.setPassword(DomParserUtils.getNodeTextValue(node));
			}
		}
		return result;
	}
}
