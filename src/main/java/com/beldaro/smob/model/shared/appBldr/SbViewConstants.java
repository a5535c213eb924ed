package com.beldaro.smob.model.shared.appBldr;

/**
 * Entity name, field names, labels, default view texts and text size limit for views. The field
 * names cover the view's action, children, icon, text, type and position, plus its references to
 * app, cfg and parent. Each DEF_TMPL home text is Home, alongside the About and Contact Me
 * defaults. View text is limited to 100 characters, the same as MAX_LBL_SIZE in SbViewCfgConsts.
 */
public interface SbViewConstants {
    String ENTITY_NAME = "SbView";

    //------------------------------------------------------------------------------------------------------------------
    // Field names.
    //------------------------------------------------------------------------------------------------------------------
    String FIELD_ID = "id";
    String FIELD_ACTION = "action";
    String FIELD_CHILDREN = "children";
    String FIELD_ICON_0 = "icon0";
    String FIELD_VIEW_TEXT = "viewText";
    String FIELD_VIEW_TYPE = "viewType";
    String FIELD_POSITION = "position";

    //Concrete object/entity references
    String FIELD_APP = "app";
    String FIELD_CFG = "cfg";
    String FIELD_PARENT = "parent";

    //------------------------------------------------------------------------------------------------------------------
    // Field labels.
    //------------------------------------------------------------------------------------------------------------------
    String LABEL_VIEW_TEXT = "Component Name";
    String LABEL_VIEW_TYPE = "Type";

    String LABEL_ACTION = "Action";

    //------------------------------------------------------------------------------------------------------------------
    // Field defaults.
    //------------------------------------------------------------------------------------------------------------------
    String DEF_TMPL10_HOME_TEXT = "Home";
    String DEF_ABOUT_TEXT = "About";
    String DEF_CONTACT_ME_TEXT = "Contact Me";
    String DEF_TMPL40_HOME_TEXT = "Home";
    String DEF_TMPL50_HOME_TEXT = "Home";
    String DEF_TMPL60_HOME_TEXT = "Home";
    String DEF_TMPL70_HOME_TEXT = "Home";

    int MAX_VIEW_TEXT_SIZE = 100;
}
