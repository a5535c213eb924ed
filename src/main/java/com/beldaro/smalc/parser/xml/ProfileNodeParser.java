/*
 * Builds a Profile from a profile element. The id, name and website children are read as
 * first-child text. Four container elements hold lists of addresses, phone numbers, emails and
 * descriptions. One parser of each entry kind is created per call and reused for every entry. Each
 * parsed entry is linked back to the profile and appended to the collection returned by the
 * matching Profile getter. Element names are compared ignoring case, and unknown children are
 * ignored.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileAddress;
import com.beldaro.smalc.db.model.ProfileDescription;
import com.beldaro.smalc.db.model.ProfileEmail;
import com.beldaro.smalc.db.model.ProfilePhoneNumber;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProfileNodeParser implements NodeParser<Profile>  {
    @Override
    public Profile parse(Node rootNode) {
        Profile result = new Profile();
        // Each entry parser builds a new result object on every parse call, so one instance per
        // profile can serve every entry in its container.
        ProfilePhoneNumberNodeParser profilePhoneNumberDomParser = new ProfilePhoneNumberNodeParser();
        ProfileAddressNodeParser profileAddressDomParser = new ProfileAddressNodeParser();
        ProfileEmailNodeParser profileEmailDomParser = new ProfileEmailNodeParser();
        ProfileDescriptionNodeParser profileDescriptionDomParser = new ProfileDescriptionNodeParser();
        NodeList profileProperties = rootNode.getChildNodes();
        for (int i = 0; i < profileProperties.getLength(); i++) {
            Node property = profileProperties.item(i);
            String name = property.getNodeName();
            if (name.equalsIgnoreCase("id")) {
                // An empty id, name or website element has no first child, so these reads throw
                // NullPointerException.
                result.setId(property.getFirstChild().getNodeValue());
            } else if (name.equalsIgnoreCase("name")) {
                result.setName(property.getFirstChild().getNodeValue());
            } else if (name.equalsIgnoreCase("website")) {
                result.setWebsite(property.getFirstChild().getNodeValue());
            } else if (name.equalsIgnoreCase("profileAddresses")) {
                // Every element child of the container is parsed and appended in document order;
                // text between them (indentation) is skipped. Each entry gets a back-reference to
                // this profile before being added.
                NodeList nl = property.getChildNodes();
                for (int j = 0; j < nl.getLength(); j++) {
                    Node n = nl.item(j);
                    if (n.getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }
                    ProfileAddress o = profileAddressDomParser.parse(n);
                    o.setProfile(result);
                    result.getProfileAddresses().add(o);
                }
            } else if (name.equalsIgnoreCase("profilePhoneNbrs")) {
                // Only element children count here, and their tag name is not checked, so any
                // element inside profilePhoneNbrs is parsed as a phone number entry.
                NodeList nl = property.getChildNodes();
                for (int j = 0; j < nl.getLength(); j++) {
                    Node n = nl.item(j);
                    if (n.getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }
                    ProfilePhoneNumber o = profilePhoneNumberDomParser.parse(n);
                    // The entry is linked to the same Profile instance that this method returns,
                    // even though that profile is still being filled in.
                    o.setProfile(result);
                    result.getProfilePhoneNumbers().add(o);
                }
            } else if (name.equalsIgnoreCase("profileEmails")) {
                NodeList nl = property.getChildNodes();
                for (int j = 0; j < nl.getLength(); j++) {
                    Node n = nl.item(j);
                    if (n.getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }
                    ProfileEmail o = profileEmailDomParser.parse(n);
                    o.setProfile(result);
                    result.getProfileEmails().add(o);
                }
            } else if (name.equalsIgnoreCase("profileDescriptions")) {
                // Descriptions follow the same loop. An empty profileDescriptions container leaves
                // the collection as the Profile held it before parsing.
                NodeList nl = property.getChildNodes();
                for (int j = 0; j < nl.getLength(); j++) {
                    Node n = nl.item(j);
                    if (n.getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }
                    ProfileDescription o = profileDescriptionDomParser.parse(n);
                    o.setProfile(result);
                    result.getProfileDescriptions().add(o);
                }
            }
        }
        return result;
    }
}
