/*
 * Writes a P0ProfileDTO as one XML element with these children: id, aid, an optional
 * profileCanvassNote, then parentProfile. It nests P0ProfileCanvassNoteDtoXmlSerializer and
 * PProfileDtoXmlSerializer on the same XmlSerializer. Profile roles are not written. A null id or
 * aid is replaced with -1 on the DTO before writing.
 */
package com.beldaro.sh.android.model.helper.vrtcl.political.p0;

import com.beldaro.sh.android.model.helper.cmmn.EntityXmlSerializer;
import com.beldaro.sh.android.model.helper.vrtcl.political.PProfileDtoXmlSerializer;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDtoConstants;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class P0ProfileDtoXmlSerializer implements EntityXmlSerializer<P0ProfileDTO>, P0ProfileDtoConstants {

    private String rootTagName;
    private String namespace;

    public P0ProfileDtoXmlSerializer() {
        this.namespace = "";
        this.rootTagName = P0ProfileDTO.class.getSimpleName();
    }

    /**
     * this() runs first so namespace is set. P0CanvassTransactionXmlSerializer passes
     * canvasserProfile or targetProfile here.
     */
    public P0ProfileDtoXmlSerializer(String rootTagName) {
        this();
        this.rootTagName = rootTagName;
    }

    @Override
    public void appendToSerializer(XmlSerializer serializer, P0ProfileDTO entity) throws IllegalArgumentException, IllegalStateException, IOException {
        // entity must be non-null. prepare runs first because id and aid are both written with
        // toString.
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

        // <profileCanvassNote>
        if (entity.getProfileCanvassNote() != null) {
            new P0ProfileCanvassNoteDtoXmlSerializer("profileCanvassNote").appendToSerializer(serializer, entity.getProfileCanvassNote());
        }
        // </profileCanvassNote>

        // <parentProfile>
        new PProfileDtoXmlSerializer("parentProfile").appendToSerializer(serializer, entity.getParentProfile());

        // </dto>
        serializer.endTag(namespace, rootTagName);
    }

    /**
     * Example: an id of null and an aid of 5 are written as -1 and 5, and the DTO still holds -1
     * after the call.
     */
    private void prepare(final P0ProfileDTO entity) {
        //TODO add real error handling here
        if (entity.getId() == null) {
            entity.setId(new Long(-1));
        }

        if (entity.getAid() == null) {
            entity.setAid(new Long(-1));
        }
    }
}
