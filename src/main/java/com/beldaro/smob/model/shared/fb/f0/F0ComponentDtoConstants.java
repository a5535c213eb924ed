/*
 * Shared limits, the enum of component types, property names of F0ComponentDTO and view labels for
 * form components, tagged for the mobile client model.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

@IMobileClientModel
public interface F0ComponentDtoConstants {

    // ---------------------------------------------
    // Configuration
    // ---------------------------------------------
    public static final int MAX_SIZE_FILE_ATTMS_PER_FORM = 3;

    /**
     * Allows one geolocation component per form, against three file attachments above; nothing in
     * this interface checks either limit.
     */
    public static final int MAX_SIZE_GEOLOCATION_PER_FORM = 1;

    /**
     * Size limits for the label, xfdfFieldName and xfdfFieldFormat strings of F0ComponentDTO.
     */
    public static final int LABEL_MAX_SIZE = 250;

    public static final int XFDF_FIELD_NAME_MAX_SIZE = 100;

    public static final int XFDF_FIELD_FORMAT_MAX_SIZE = 50;

    // ---------------------------------------------
    // Types
    // ---------------------------------------------
    public enum Type {
        // **********
        // Views
        // **********
        TEXT("Text"),

        // **********
        // Input
        // **********
        TEXTFIELD("Textfield"), TEXTAREA("Textarea"),

        /**
         * getDescr gives the readable form, while name() gives the constant itself, e.g.
         * DROPDOWN_LIST versus "Drop-down List".
         */
        CHECKBOX("Checkbox"), RADIO("Radio"), DROPDOWN_LIST("Drop-down List"),

        FILE_ATTM("File Attachment"),

        GEOLOCATION("Geolocation"),

        DATEPICKER("Date Picker"),

        SKTCH("Sketch"),

        SIG("Signature"),

        EMAIL_TO("Email To");

        /**
         * Fixed per constant by the constructor; there is no setter.
         */
        private String descr;

        private Type(String descr) {
            this.descr = descr;
        }

        public String getDescr() {
            return descr;
        }
    }

    // ---------------------------------------------
    // Entity Columns
    // ---------------------------------------------
    public static final String FIELD_ID = "id";

    /**
     * Each string equals the matching field name in F0ComponentDTO, e.g. FIELD_INPUT_TEXT is
     * "inputText". Renaming a field there without updating it here leaves the two out of step.
     */
    public static final String FIELD_SECTION = "section";

    public static final String FIELD_TYPE = "type";

    public static final String FIELD_LABEL = "label";

    public static final String FIELD_REQUIRED = "required";

    public static final String FIELD_POSITION = "position";

    public static final String FIELD_INPUT_TEXT = "inputText";

    public static final String FIELD_OPTIONS = "options";

    public static final String FIELD_XFDF_FIELD_NAME = "xfdfFieldName";

    public static final String FIELD_XFDF_FIELD_FORMAT = "xfdfFieldFormat";

    // ---------------------------------------------
    // View Labels
    // ---------------------------------------------
    public static final String LABEL_TYPE = "Type";

    public static final String LABEL_LABEL = "Label";

    /**
     * The "(Optnl)" suffix marks the two PDF field settings as optional in the view.
     */
    public static final String LABEL_XFDF_FIELD_NAME = "Pdf Form Field Name (Optnl)";

    public static final String LABEL_XFDF_FIELD_FORMAT = "Pdf Form Field Format (Optnl)";

}
