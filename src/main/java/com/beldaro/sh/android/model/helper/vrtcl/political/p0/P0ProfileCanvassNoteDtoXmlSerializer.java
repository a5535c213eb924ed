/*
 * Writes a P0ProfileCanvassNoteDTO as one element with id and note children.
 * P0ProfileDtoXmlSerializer nests it under profileCanvassNote. A null id is set to -1 on the DTO
 * before writing, so the caller's object changes.
 */
package com.beldaro.sh.android.model.helper.vrtcl.political.p0;

import com.beldaro.sh.android.model.helper.cmmn.EntityXmlSerializer;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileCanvassNoteDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileCanvassNoteDtoConstants;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class P0ProfileCanvassNoteDtoXmlSerializer implements EntityXmlSerializer<P0ProfileCanvassNoteDTO>, P0ProfileCanvassNoteDtoConstants {

    private String rootTagName;
    private String namespace;

    public P0ProfileCanvassNoteDtoXmlSerializer() {
        this.namespace = "";
        this.rootTagName = P0ProfileCanvassNoteDTO.class.getSimpleName();
    }

    /**
     * this() runs first so namespace is set before the tag name is replaced.
     */
    public P0ProfileCanvassNoteDtoXmlSerializer(String rootTagName) {
        this();
        this.rootTagName = rootTagName;
    }

    @Override
    public void appendToSerializer(XmlSerializer serializer, P0ProfileCanvassNoteDTO entity) throws IllegalArgumentException, IllegalStateException, IOException {
        // entity must be non-null. P0ProfileDtoXmlSerializer only calls this method when a note is
        // present.
        prepare(entity);

        // <dto>
        serializer.startTag(namespace, rootTagName);

        // <id>
        serializer.startTag(namespace, "id");
        serializer.text(entity.getId().toString());

        // </id>
        serializer.endTag(namespace, "id");

        // <note>
        serializer.startTag(namespace, "note");
        // Unlike id, the note text gets no default in prepare and is written as it stands.
        serializer.text(entity.getNote());

        // </note>
        serializer.endTag(namespace, "note");

        // </dto>
        serializer.endTag(namespace, rootTagName);
    }

    private void prepare(final P0ProfileCanvassNoteDTO entity) {
        //TODO add real error handling here
        if (entity.getId() == null) {
            entity.setId(new Long(-1));
        }
    }
}
