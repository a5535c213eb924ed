/*
 * Writes one PProfileDTO as an XML element into an XmlSerializer the caller supplies: an id child,
 * then a nested parentProfile element written by CProfileDtoXmlSerializer. Before writing, a null
 * id is replaced with -1 on the DTO itself, so the caller's object changes.
 */
package com.beldaro.sh.android.model.helper.vrtcl.political;

import com.beldaro.sh.android.model.helper.cmmn.CProfileDtoXmlSerializer;
import com.beldaro.sh.android.model.helper.cmmn.EntityXmlSerializer;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.PProfileDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.PProfileDtoConstants;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class PProfileDtoXmlSerializer implements EntityXmlSerializer<PProfileDTO>, PProfileDtoConstants {

    private String rootTagName;
    private String namespace;

    public PProfileDtoXmlSerializer() {
        this.namespace = "";
        this.rootTagName = PProfileDTO.class.getSimpleName();
    }

    /**
     * Calls this() first so namespace is set, then replaces the default root tag. This lets an
     * enclosing serializer name the child element after its own field, such as parentProfile.
     */
    public PProfileDtoXmlSerializer(String rootTagName) {
        this();
        this.rootTagName = rootTagName;
    }

    @Override
    public void appendToSerializer(XmlSerializer serializer, PProfileDTO entity) throws IllegalArgumentException, IllegalStateException, IOException {
        // entity must be non-null. prepare must run before the id is written, because toString on
        // a null id would throw.
        prepare(entity);

        // <dto>
        serializer.startTag(namespace, rootTagName);

        // <id>
        serializer.startTag(namespace, "id");
        serializer.text(entity.getId().toString());

        // </id>
        serializer.endTag(namespace, "id");

        // <parentProfile>
        new CProfileDtoXmlSerializer("parentProfile").appendToSerializer(serializer, entity.getParentProfile());

        // </dto>
        serializer.endTag(namespace, rootTagName);
    }

    private void prepare(final PProfileDTO entity) {
        //TODO add real error handling here
        if (entity.getId() == null) {
            entity.setId(new Long(-1));
        }
    }
}
