/*
 * Writes a P0CanvassTypeDTO as one element holding an id child and a type child. The element takes
 * the name the caller gives, or the DTO's simple class name by default. A null id is replaced by
 * -1 on the DTO first, which changes the caller's object.
 */
package com.beldaro.sh.android.model.helper.vrtcl.political.p0;

import com.beldaro.sh.android.model.helper.cmmn.EntityXmlSerializer;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTypeDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTypeDtoConstants;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class P0CanvassTypeXmlSerializer implements EntityXmlSerializer<P0CanvassTypeDTO>, P0CanvassTypeDtoConstants {

    private String rootTagName;
    private String namespace;

    public P0CanvassTypeXmlSerializer() {
        this.namespace = "";
        this.rootTagName = P0CanvassTypeDTO.class.getSimpleName();
    }

    /**
     * P0CanvassTransactionXmlSerializer passes "type" here, so the nested element matches the
     * transaction's field name.
     */
    public P0CanvassTypeXmlSerializer(String rootTagName) {
        this();
        this.rootTagName = rootTagName;
    }

    @Override
    public void appendToSerializer(XmlSerializer serializer, P0CanvassTypeDTO entity) throws IllegalArgumentException, IllegalStateException, IOException {
        prepare(entity);

        // <dto>
        serializer.startTag(namespace, rootTagName);

        // <id>
        serializer.startTag(namespace, "id");
        serializer.text(entity.getId().toString());

        // </id>
        serializer.endTag(namespace, "id");

        // <type>
        serializer.startTag(namespace, "type");
        // The type is written as its name() text, so a reader has to map that string back. The
        // type must be non-null, since prepare gives it no default.
        serializer.text(entity.getType().name());

        // </type>
        serializer.endTag(namespace, "type");

        // </dto>
        serializer.endTag(namespace, rootTagName);
    }

    private void prepare(final P0CanvassTypeDTO entity) {
        //TODO add real error handling here
        if (entity.getId() == null) {
            entity.setId(new Long(-1));
        }
    }
}
