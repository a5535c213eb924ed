package com.beldaro.smob.model.shared.appBldr;

/**
 * Field names and form labels for external links, covering display text, URL, order number, group
 * and whether the link opens inside the app. GroupId is an enum with two values, _0 and _1, for
 * the group field.
 */
public interface AppExtLinkConstants {
    //------------------------------------------------------------------------------------------------------------------
    // Field names.
    //------------------------------------------------------------------------------------------------------------------
    public static final String ID_FIELD_NAME = "id";
    public static final String WEB_TEXT_FIELD_NAME = "webText";
    public static final String WEB_URL_FIELD_NAME = "webUrl";
    public static final String ORDER_NUM_FIELD_NAME = "orderNum";
    public static final String GROUP_ID_FIELD_NAME = "groupId";
    public static final String OPEN_IN_APP_FIELD_NAME = "openInApp";

    public static final String LBL_WEB_TEXT = "Name";
    public static final String LBL_WEB_URL = "Location (URL)";
    public static final String LBL_OPEN_IN_APP = "Open In App";

    public enum GroupId {
        _0,
        _1;
    }
}
