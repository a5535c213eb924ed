/*
 * Rebuilds a full client-data profile from its DOM element. The top-level loop dispatches on each
 * direct child's tag and hands contacts to parseContact, addresses to parseAddress and
 * single-value lookups to child. Tag matching is case-insensitive everywhere, and unknown tags are
 * ignored. type, rltnshpType and the photo URI pass through text, so they come out empty rather
 * than null, while the other strings can stay null.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.AddressDTO;
import com.beldaro.acord.model.shared.ContactDTO;
import com.beldaro.acord.model.shared.FieldDTO;
import com.beldaro.acord.model.shared.PhotoDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.ProfileDescDTO;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses a &lt;Profile&gt;: id, type, rltnshpType, the contact (with its main and mailing address),
 * accountingContact, inspectionContact, desc, photo and customFields (each a &lt;Field&gt; with name
 * and value).
 */
public class ProfileNodeParser implements NodeParser<ProfileDTO> {

	@Override
	public ProfileDTO parse(Node rootNode) {
		ProfileDTO result = new ProfileDTO();
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			if (nodeName.equalsIgnoreCase("id")) {
				// There is no null guard, so a null or non-numeric id throws NumberFormatException
				// and no profile is returned.
				result.setId(Long.valueOf(DomParserUtils.getNodeTextValue(node)));
			} else if (nodeName.equalsIgnoreCase("type")) {
				result.setType(text(DomParserUtils.getNodeTextValue(node)));
			} else if (nodeName.equalsIgnoreCase("rltnshpType")) {
				result.setRltnshpType(text(DomParserUtils.getNodeTextValue(node)));
			} else if (nodeName.equalsIgnoreCase("contact")) {
				// All three contact kinds share parseContact, so a field added there shows up in
				// every one of them.
				result.setContact(parseContact(node));
			} else if (nodeName.equalsIgnoreCase("accountingContact")) {
				result.setAccountingContact(parseContact(node));
			} else if (nodeName.equalsIgnoreCase("inspectionContact")) {
				result.setInspectionContact(parseContact(node));
			} else if (nodeName.equalsIgnoreCase("desc")) {
				// Only the description child is read; a desc element without one still gives a
				// ProfileDescDTO, with a null description.
				ProfileDescDTO desc = new ProfileDescDTO();
				desc.setDescription(child(node, "description"));
				result.setDesc(desc);
			} else if (nodeName.equalsIgnoreCase("photo")) {
				PhotoDTO photo = new PhotoDTO();
				String id = child(node, "id");
				// A photo with no id child keeps a null id instead of failing; e.g. an id element
				// with text 7 gives 7.
				photo.setId(id == null ? null : Long.valueOf(id));
				photo.setUriString(text(child(node, "uriString")));
				result.setPhoto(photo);
			} else if (nodeName.equalsIgnoreCase("customFields")) {
				// Only element children become fields, so the whitespace text between Field
				// elements is skipped by the node-type check; the element's own tag name is not
				// checked.
				NodeList fields = node.getChildNodes();
				for (int j = 0; j < fields.getLength(); j++) {
					if (fields.item(j).getNodeType() == Node.ELEMENT_NODE) {
						FieldDTO field = new FieldDTO();
						field.setName(child(fields.item(j), "name"));
						field.setValue(child(fields.item(j), "value"));
						// Fields are appended to the DTO's own list, which must be non-null; a
						// second customFields element adds to the same list rather than replacing
						// it.
						result.getCustomFields().add(field);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Walks the contact element's direct children. Plain fields take the child's text, and
	 * mainAddress and mailingAddress become AddressDTOs. Children that are absent leave their
	 * fields null.
	 */
	private ContactDTO parseContact(Node contactNode) {
		ContactDTO contact = new ContactDTO();
		NodeList childNodes = contactNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			String val = DomParserUtils.getNodeTextValue(node);
			if (nodeName.equalsIgnoreCase("name")) {
				contact.setName(val);
			} else if (nodeName.equalsIgnoreCase("company")) {
				contact.setCompany(val);
			} else if (nodeName.equalsIgnoreCase("title")) {
				contact.setTitle(val);
			} else if (nodeName.equalsIgnoreCase("responsibility")) {
				contact.setResponsibility(val);
			} else if (nodeName.equalsIgnoreCase("email")) {
				contact.setEmail(val);
			} else if (nodeName.equalsIgnoreCase("phoneNumber")) {
				contact.setPhoneNumber(val);
			} else if (nodeName.equalsIgnoreCase("cellNumber")) {
				contact.setCellNumber(val);
			} else if (nodeName.equalsIgnoreCase("faxNumber")) {
				contact.setFaxNumber(val);
			} else if (nodeName.equalsIgnoreCase("website")) {
				contact.setWebsite(val);
			} else if (nodeName.equalsIgnoreCase("mainAddress")) {
				contact.setMainAddress(parseAddress(node));
			} else if (nodeName.equalsIgnoreCase("mailingAddress")) {
				contact.setMailingAddress(parseAddress(node));
			}
		}
		return contact;
	}

	/**
	 * Each part is found by child lookup, so absent parts stay null and the order of the children
	 * makes no difference.
	 */
	private AddressDTO parseAddress(Node addressNode) {
		AddressDTO address = new AddressDTO();
		address.setAddressLine1(child(addressNode, "addressLine1"));
		address.setAddressLine2(child(addressNode, "addressLine2"));
		address.setCity(child(addressNode, "city"));
		address.setState(child(addressNode, "state"));
		address.setZip(child(addressNode, "zip"));
		return address;
	}

	/** The text of the named child element, or null. */
	private String child(Node node, String name) {
		// Only direct children are searched, case-insensitively, and the first match wins, so
		// later copies of a repeated element are ignored.
		NodeList childNodes = node.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			if (childNodes.item(i).getNodeName().equalsIgnoreCase(name)) {
				return DomParserUtils.getNodeTextValue(childNodes.item(i));
			}
		}
		return null;
	}

	/** Empty instead of null, for the fields that start empty. */
	private String text(String val) {
		return val == null ? "" : val;
	}
}
