/*
 * Streams a ProfileDTO into an XmlPull serializer that the caller has already started, using the
 * constants' field names as element names. appendToSerializer opens the root element and writes
 * leaf fields through appendText. It nests the contact and mailing-address elements only when
 * those objects exist. It never starts or ends the document itself, and each tag is closed in
 * reverse order of opening, so the output stays well formed as long as no write throws partway.
 */
package com.beldaro.sh.android.model.helper.cmmn;

import com.beldaro.acord.model.shared.AddressDTO;
import com.beldaro.acord.model.shared.AddressDtoConstants;
import com.beldaro.acord.model.shared.ContactDTO;
import com.beldaro.acord.model.shared.ContactDtoConstants;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.ProfileDtoConstants;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * Writes a client-data profile: id, contact (name, e-mail, phone number and mailing address), and
 * the mailing street number and route. A null value writes no element.
 */
public class CProfileDtoXmlSerializer implements EntityXmlSerializer<ProfileDTO>, ProfileDtoConstants {

    /**
     * Defaults to the DTO's simple class name, "ProfileDTO"; the second constructor replaces it so
     * the same layout can be written under another tag.
     */
    private String rootTagName;
    /**
     * Empty for every element, so no namespace is attached to any tag.
     */
    private String namespace;

    public CProfileDtoXmlSerializer() {
        this.namespace = "";
        this.rootTagName = ProfileDTO.class.getSimpleName();
    }

    public CProfileDtoXmlSerializer(String rootTagName) {
        // Runs the default constructor first so the namespace is set; only the root name then
        // differs.
        this();
        this.rootTagName = rootTagName;
    }

    @Override
    public void appendToSerializer(XmlSerializer serializer, ProfileDTO entity) throws IllegalArgumentException, IllegalStateException, IOException {
        // <dto>
        serializer.startTag(namespace, rootTagName);
        // Elements always come out in the same order: id, contact, street number, route.
        appendText(serializer, FIELD_ID, entity.getId());

        ContactDTO contact = entity.getContact();
        if (contact != null) {
            // <contact>
            serializer.startTag(namespace, FIELD_CONTACT);
            appendText(serializer, ContactDtoConstants.FIELD_NAME, contact.getName());
            appendText(serializer, ContactDtoConstants.FIELD_EMAIL, contact.getEmail());
            appendText(serializer, ContactDtoConstants.FIELD_PHONE_NUMBER, contact.getPhoneNumber());

            AddressDTO addr = contact.getMailingAddress();
            if (addr != null) {
                // <mailingAddress>
                serializer.startTag(namespace, ContactDtoConstants.FIELD_MAILING_ADDRESS);
                appendText(serializer, AddressDtoConstants.FIELD_ADDRESS_LINE1, addr.getAddressLine1());
                appendText(serializer, AddressDtoConstants.FIELD_ADDRESS_LINE1_NUMBER, addr.getAddressLine1Number());
                appendText(serializer, AddressDtoConstants.FIELD_ADDRESS_LINE1_NAME, addr.getAddressLine1Name());
                appendText(serializer, AddressDtoConstants.FIELD_ADDRESS_LINE2, addr.getAddressLine2());
                appendText(serializer, AddressDtoConstants.FIELD_CITY, addr.getCity());
                appendText(serializer, AddressDtoConstants.FIELD_STATE, addr.getState());
                appendText(serializer, AddressDtoConstants.FIELD_ZIP, addr.getZip());
                // </mailingAddress>
                serializer.endTag(namespace, ContactDtoConstants.FIELD_MAILING_ADDRESS);
            }
            // </contact>
            serializer.endTag(namespace, FIELD_CONTACT);
        }

        // These two fields sit directly under the root, after the contact, not inside the
        // mailing-address element.
        appendText(serializer, FIELD_MAIL_ADDR1_ST_NBR, entity.getMailAddr1StNbr());
        appendText(serializer, FIELD_MAIL_ADDR1_ROUTE, entity.getMailAddr1Route());

        // </dto>
        serializer.endTag(namespace, rootTagName);
    }

    /**
     * Writes an element holding value.toString(), so a street number 12 becomes the text "12". A
     * null value writes no element at all, not an empty one.
     */
    private void appendText(XmlSerializer serializer, String tagName, Object value) throws IOException {
        if (value != null) {
            serializer.startTag(namespace, tagName);
            serializer.text(value.toString());
            serializer.endTag(namespace, tagName);
        }
    }
}
