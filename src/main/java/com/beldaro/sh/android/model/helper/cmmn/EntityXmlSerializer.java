/*
 * Contract shared by the profile and list serializers: implementations only append elements and
 * leave starting and ending the document to the caller.
 */
package com.beldaro.sh.android.model.helper.cmmn;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * Writes one entity as an element, with one child element per field, into an open serializer.
 */
public interface EntityXmlSerializer<T> {

    void appendToSerializer(XmlSerializer serializer, T entity) throws IllegalArgumentException, IllegalStateException, IOException;
}
