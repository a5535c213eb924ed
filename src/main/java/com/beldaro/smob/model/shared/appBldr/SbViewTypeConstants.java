/*
 * Holds the name and property names of the view type entity, and an enum of every view type the
 * app builder knows. Each enum constant gets four fixed attributes through its constructor:
 * whether it is a singleton, a display name, whether it is editable, and default view text.
 * fromStr turns stored type names back into enum values in bulk, and it depends on each string
 * matching a constant name exactly.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.util.ArrayList;
import java.util.List;

public interface SbViewTypeConstants {

    /**
     * Entity name for view types; the FIELD_ constants below name its properties.
     */
    public static final String ENTITY_NAME = "SbViewType";

    public static final String FIELD_ID = "id";
    public static final String FIELD_TYPE_NAME = "typeName";
    public static final String FIELD_TYPE_NAME_STR = "typeNameStr";
    public static final String FIELD_ICON_0 = "icon0";


    /**
     * Constants fall into three groups: templates, one non-selectable layout, and selectable
     * layout items. The constructor arguments are, in order, singleton, display name, editable and
     * default view text; for example LAYOUT0_ITEM_ABOUT is a singleton, shows "About", is editable
     * and defaults its view text to "About".
     */
    public enum SbViewTypeName {
        // **********************************
        //  Templates
        // **********************************
        TMPL10_HOME(true, "", false, "Home"),

        TMPL40_HOME(true, "", false, "Home"),

        TMPL50_HOME(true, "", false, "Home"),

        TMPL60_HOME(true, "", false, "Home"),

        TMPL70_HOME(true, "", false, "Home"),


        // **********************************
        //  Non Selectable
        // **********************************
        LAYOUT0(false, "", false, ""),


        // **********************************
        //  Selectable
        // **********************************
        LAYOUT0_ITEM_SCREEN(false, "Screen", true, ""),

        LAYOUT0_ITEM_ABOUT(true, "About", true, "About"),

        LAYOUT0_ITEM_CONTACT_ME(true, "Contact Me", true, "Contact Me"),

        LAYOUT0_ITEM_EXT_LINK(false, "Web Page Link", true, ""),

        LAYOUT0_ITEM_TXT_MSG_SHORTCUT(false, "Text Message Shortcut", true, ""),

        LAYOUT0_ITEM_F0_FORM(false, "Form", true, ""),

        /**
         * Neither singleton nor editable, the only entry in the selectable group with both flags
         * false.
         */
        LAYOUT0_ITEM_FND_TOW_TRUCK(false, "Find Tow Truck", false, "Find Tow Truck"),

        LAYOUT0_ITEM_MK_SEP_PYMNT(true, "Make Payment", true, "Make Payment"),

        LAYOUT0_ITEM_VIEW_CERTS(true, "View Certificates", false, "View Certificates"),

        LAYOUT0_ITEM_VIEW_ID_CARDS(true, "View ID Cards", false, "View ID Cards"),

        LAYOUT0_ITEM_VIEW_SHARED_FILES(true, "View Shared Files", false, "View Shared Files"),

        LAYOUT0_ITEM_CONTENT_PAGE(false, "Content Page", true, "Content Page"),

        LAYOUT0_ITEM_FND_ON_MAP(false, "Find on Map", true, "Find on Map"),

        LAYOUT0_ITEM_FACEBOOK_LNCHR(false, "Facebook Launcher", true, "Facebook Launcher"),
        
        LAYOUT0_ITEM_PHONE_DIALER_SHORTCUT(false, "Phone Dailer Shortcut", true, "Phone Dialer Shortcut"),

        LAYOUT0_ITEM_EMAIL_COMPOSE_SHORTCUT(false, "Email Compose Shortcut", true, "Email Compose Shortcut"),
     
        LAYOUT0_ITEM_WEB_FEED(false, "Web Feed", true, "Web Feed"),

        LAYOUT0_ITEM_SEHC_F0_FORM_LNK(false, "Survey", true, "Survey"),
        
        LAYOUT0_ITEM_CALC0(false, "Calculator 0", true, "Calculator 0"),

        LAYOUT0_ITEM_CALC1(false, "Calculator 1", true, "Calculator 1"),

        LAYOUT0_ITEM_CALC2(false, "Calculator 2", true, "Calculator 2"),

        LAYOUT0_ITEM_CALC3(false, "Calculator 3", true, "Calculator 3");

        /**
         * Looks up each string with valueOf, so it must be the exact constant name, and keeps
         * input order and duplicates; an empty list gives an empty list. A display name such as
         * "About" instead of "LAYOUT0_ITEM_ABOUT" makes valueOf throw IllegalArgumentException. A
         * null list or null element throws NullPointerException, so no partial list is returned.
         */
        public static List<SbViewTypeName> fromStr(List<String> typeStrs) {
            List<SbViewTypeName> types = new ArrayList<SbViewTypeName>();
            for (String typeStr : typeStrs) {
                types.add(SbViewTypeName.valueOf(typeStr));
            }
            return types;
        }

        /**
         * Set once by the constructor; there are no setters, and the getters below only read these
         * fields.
         */
        private boolean singleton;
        private String displayName;
        private boolean editable;
        private String defViewText;

        private SbViewTypeName(boolean singleton, String displayName, boolean editable, String defViewText) {
            this.singleton = singleton;
            this.displayName = displayName;
            this.editable = editable;
            this.defViewText = defViewText;
        }

        public boolean isSingleton() {
            return singleton;
        }

        public String getDisplayName() {
            return displayName;
        }

        public boolean isEditable() {
            return editable;
        }

        public String getDefViewText() {
            return defViewText;
        }

    }

}
