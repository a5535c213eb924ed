/*
 * Writes a P0Questionnaire1ResultDTO as one XML element: id and aid, a nested canvassTransaction
 * element from P0CanvassTransactionXmlSerializer, then up to six answer elements, each written
 * only when its value is non-null. All nested serializers append to the same XmlSerializer, so
 * this one element also holds the transaction, its profiles and its type. prepare sets a null id
 * or aid to -1 on the DTO before anything is written.
 */
package com.beldaro.sh.android.model.helper.vrtcl.political.p0;

import com.beldaro.sh.android.model.helper.cmmn.EntityXmlSerializer;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0Questionnaire1ResultDTO;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0Questionnaire1ResultDtoConstants;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class P0Questionnaire1ResultXmlSerializer implements EntityXmlSerializer<P0Questionnaire1ResultDTO>, P0Questionnaire1ResultDtoConstants {

    private String rootTagName;
    private String namespace;

    public P0Questionnaire1ResultXmlSerializer() {
        this.namespace = "";
        this.rootTagName = P0Questionnaire1ResultDTO.class.getSimpleName();
    }

    /**
     * this() runs first so namespace is set. Without an argument, the root name is the DTO's
     * simple class name, P0Questionnaire1ResultDTO.
     */
    public P0Questionnaire1ResultXmlSerializer(String rootTagName) {
        this();
        this.rootTagName = rootTagName;
    }

    @Override
    public void appendToSerializer(XmlSerializer serializer, P0Questionnaire1ResultDTO entity) throws IllegalArgumentException, IllegalStateException, IOException {
        // entity must be non-null. prepare must come before the id and aid lines, which call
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

        // <canvassTransaction>
        new P0CanvassTransactionXmlSerializer("canvassTransaction").appendToSerializer(serializer, entity.getCanvassTransaction());
        // </canvassTransaction>

        if (entity.getVotingForCandidate() != null) {
            // <votingForCandidate>
            serializer.startTag(namespace, "votingForCandidate");
            serializer.text(entity.getVotingForCandidate().toString());
            // </votingForCandidate>
            serializer.endTag(namespace, "votingForCandidate");
        }

        // willingToVolunteer is written before yardSign, the reverse of the transformer's copy
        // order. Readers that rely on element position need the order written here.
        if (entity.getWillingToVolunteer() != null) {
            // <willingToVolunteer>
            serializer.startTag(namespace, "willingToVolunteer");
            serializer.text(entity.getWillingToVolunteer().toString());
            // </willingToVolunteer>
            serializer.endTag(namespace, "willingToVolunteer");
        }

        if (entity.getYardSign() != null) {
            // <yardSign>
            serializer.startTag(namespace, "yardSign");
            serializer.text(entity.getYardSign().toString());
            // </yardSign>
            serializer.endTag(namespace, "yardSign");
        }

        if (entity.getAddToMailList() != null) {
            // <addToMailList>
            serializer.startTag(namespace, "addToMailList");
            serializer.text(entity.getAddToMailList().toString());
            // </addToMailList>
            serializer.endTag(namespace, "addToMailList");
        }

        if (entity.getAddToEmailList() != null) {
            // <addToEmailList>
            serializer.startTag(namespace, "addToEmailList");
            serializer.text(entity.getAddToEmailList().toString());
            // </addToEmailList>
            serializer.endTag(namespace, "addToEmailList");
        }

        if (entity.getTargetToDoor() != null) {
            // <targetToDoor>
            serializer.startTag(namespace, "targetToDoor");
            serializer.text(entity.getTargetToDoor().toString());
            // </targetToDoor>
            serializer.endTag(namespace, "targetToDoor");
        }

        // </dto>
        serializer.endTag(namespace, rootTagName);
    }

    /**
     * Example: an id of null, an aid of 7 and only votingForCandidate set give id -1, aid 7, the
     * canvassTransaction element and one votingForCandidate element holding that value's toString
     * text.
     */
    private void prepare(final P0Questionnaire1ResultDTO entity) {
        //TODO add real error handling here
        if (entity.getId() == null) {
            entity.setId(new Long(-1));
        }

        if (entity.getAid() == null) {
            entity.setAid(new Long(-1));
        }
    }
}
