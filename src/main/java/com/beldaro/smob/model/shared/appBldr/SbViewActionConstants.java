package com.beldaro.smob.model.shared.appBldr;

/**
 * Entity name and field name strings for view actions, one for each target the action can refer
 * to. FIELD_PHONE_DIALER_ACTION holds phoneDailerAction, spelled the same as the matching property
 * in SbViewActionDTO.
 */
public interface SbViewActionConstants {
    String ENTITY_NAME = "SbViewAction";

    //------------------------------------------------------------------------------------------------------------------
    // Field names.
    //------------------------------------------------------------------------------------------------------------------
    String FIELD_ID = "id";

    String FIELD_SCREEN_VIEW = "screenView";
    String FIELD_VIEW = "view";
    String FIELD_EXT_LINK = "extLink";
    String FIELD_TXT_MSG_ACTION = "txtMsgAction";
    String FIELD_APP_F0_FORM = "appF0Form";
    String FIELD_CONTENT_PAGE = "contentPage";
    String FIELD_FND_ON_MAP_ENTRY = "fndOnMapEntry";
    String FIELD_FACEBOOK_LNCHR = "facebookLnchr";
    String FIELD_PHONE_DIALER_ACTION = "phoneDailerAction";
    String FIELD_EMAIL_COMPOSE_ACTION = "emailComposeAction";
    String FIELD_WEB_FEED = "webFeed";
    String FIELD_SEHC_F0_FORM_LNK = "sehcF0FormLnk";
}
