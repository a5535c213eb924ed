/*
 * Writes a P0CanvassTransactionDTO as one XML element whose children come in a fixed order: id,
 * aid, canvasserProfile, targetProfile, type and occurrenceDateCalTimeInMillis. The two profiles
 * go through P0ProfileDtoXmlSerializer and the type through P0CanvassTypeXmlSerializer. Each is
 * given its child tag name, and all of them append to the same XmlSerializer. A null id or aid is
 * set to -1 on the DTO before writing.
 */
package com.beldaro.sh.android.model.helper.vrtcl.political.p0;

import com.beldaro.sh.android.model.helper.cmmn.EntityXmlSerializer;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTransactionDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0CanvassTransactionDtoConstants;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class P0CanvassTransactionXmlSerializer implements EntityXmlSerializer<P0CanvassTransactionDTO>, P0CanvassTransactionDtoConstants {

    private String rootTagName;
    private String namespace;

    public P0CanvassTransactionXmlSerializer() {
        this.namespace = "";
        this.rootTagName = P0CanvassTransactionDTO.class.getSimpleName();
    }

    /**
     * this() runs first so namespace is set before the root tag name is replaced.
     * P0Questionnaire1ResultXmlSerializer uses this to name the element canvassTransaction.
     */
    public P0CanvassTransactionXmlSerializer(String rootTagName) {
        this();
        this.rootTagName = rootTagName;
    }

    @Override
    public void appendToSerializer(XmlSerializer serializer, P0CanvassTransactionDTO entity) throws IllegalArgumentException, IllegalStateException, IOException {
        // entity must be non-null. prepare has to come first because id and aid are both written
        // with toString.
        prepare(entity);

        // <dto>
        serializer.startTag(namespace, rootTagName);

        // <id>
        serializer.startTag(namespace, "id");
        serializer.text(entity.getId().toString());
        // </id>
        serializer.endTag(namespace, "id");

        // <aid>
        serializer.startTag(namespace, "aid");
        serializer.text(entity.getAid().toString());
        // </aid>
        serializer.endTag(namespace, "aid");

        // <canvasserProfile>
        new P0ProfileDtoXmlSerializer("canvasserProfile").appendToSerializer(serializer, entity.getCanvasserProfile());
        // </canvasserProfile>

        // <targetProfile>
        new P0ProfileDtoXmlSerializer("targetProfile").appendToSerializer(serializer, entity.getTargetProfile());
        // </targetProfile>

        // <type>
        new P0CanvassTypeXmlSerializer("type").appendToSerializer(serializer, entity.getType());
        // </type>

        // <occurrenceDateCalTimeInMillis>
        serializer.startTag(namespace, "occurrenceDateCalTimeInMillis");
        // The time is written as its raw millisecond number, not with CalendarHelper's text
        // pattern.
        serializer.text(String.valueOf(entity.getOccurrenceDateCalTimeInMillis()));
        // </occurrenceDateCalTimeInMillis>
        serializer.endTag(namespace, "occurrenceDateCalTimeInMillis");

        // </dto>
        serializer.endTag(namespace, rootTagName);
    }

    private void prepare(final P0CanvassTransactionDTO entity) {
        //TODO add real error handling here
        if (entity.getId() == null) {
            entity.setId(new Long(-1));
        }

        if (entity.getAid() == null) {
            entity.setAid(new Long(-1));
        }
    }
}
