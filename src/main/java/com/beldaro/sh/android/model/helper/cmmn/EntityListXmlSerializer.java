/*
 * Adapts a per-entity serializer to a whole list by handing each item to it between one pair of
 * "list" tags, with no namespace. An empty list still writes an empty list element, and a null
 * list throws a NullPointerException when the loop starts.
 */
package com.beldaro.sh.android.model.helper.cmmn;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

/**
 * Writes a list as a "list" element holding one element per entity, in list order.
 */
public class EntityListXmlSerializer<T> implements EntityXmlSerializer<List<T>> {

    private EntityXmlSerializer<T> entitySerializer;

    public EntityListXmlSerializer(EntityXmlSerializer<T> entitySerializer) {
        this.entitySerializer = entitySerializer;
    }

    @Override
    public void appendToSerializer(XmlSerializer serializer, List<T> entities) throws IllegalArgumentException, IllegalStateException, IOException {
        serializer.startTag("", "list");
        for (T entity : entities) {
            entitySerializer.appendToSerializer(serializer, entity);
        }
        serializer.endTag("", "list");
    }
}
