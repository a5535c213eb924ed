package com.beldaro.smob.model.shared.appBldr;

/**
 * Entity name, field names, form labels and 100-character limits for the name and email address of
 * an email compose shortcut.
 */
public interface AppEmailComposeActionConstants {
    public static final String ENTITY_NAME = "AppEmailComposeAction";

    public static final String FIELD_ID = "id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_EMAIL_ADDRESS = "emailAddress";

    public static final String LABEL_NAME = "Name";
    public static final String LABEL_EMAIL_ADDRESS = "Email Address";

    public static final int MAX_SIZE_NAME = 100;
    public static final int MAX_SIZE_EMAIL_ADDRESS = 100;
}
