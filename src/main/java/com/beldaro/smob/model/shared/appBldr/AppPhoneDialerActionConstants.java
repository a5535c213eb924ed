package com.beldaro.smob.model.shared.appBldr;

/**
 * Entity name, field names, labels and size limits for phone dialer shortcuts, allowing 100
 * characters for the name and 20 for the phone number.
 */
public interface AppPhoneDialerActionConstants {
    public static final String ENTITY_NAME = "AppPhoneDialerAction";

    public static final String FIELD_ID = "id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_PHONE_NUMBER = "phoneNumber";

    public static final String LABEL_NAME = "Name";
    public static final String LABEL_PHONE_NUMBER = "Phone Number";

    public static final int MAX_SIZE_NAME = 100;
    public static final int MAX_SIZE_PHONE_NUMBER = 20;
}
