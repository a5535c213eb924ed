package com.beldaro.smob.model.shared.appBldr;

/**
 * Entity name, field names, labels and name length limit for content pages; FIELD_BODY_PLAIN is
 * built by adding a suffix to FIELD_BODY, which gives bodyPlain.
 */
public interface AppContentPageConstants {
    String ENTITY_NAME = "AppContentPage";

    //------------------------------------------------------------------------------------------------------------------
    // Field names
    //------------------------------------------------------------------------------------------------------------------
    String FIELD_ID = "id";
    String FIELD_NAME = "name";
    String FIELD_BODY = "body";

    String LABEL_NAME = "Page Name";
    String LABEL_BODY = "Page Content";

    String FIELD_BODY_PLAIN = FIELD_BODY + "Plain";

    int MAX_SIZE_NAME = 100;
}
