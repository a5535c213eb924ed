/*
 * Size limits, property names and view labels for a form page, whose properties include a parent
 * form, title, description, position, sections and buttons.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

@IMobileClientModel
public interface F0PageDtoConstants {

    /**
     * Titles are capped at 100 and descriptions at 1000; these are declared only and not checked
     * here.
     */
    int TITLE_MAX_SIZE = 100;

    int DESCRIPTION_MAX_SIZE = 1000;

    String FIELD_ID = "id";

    String FIELD_FORM = "form";

    String FIELD_TITLE = "title";

    String FIELD_DESCRIPTION = "description";

    String FIELD_POSITION = "position";

    String FIELD_SECTIONS = "sections";

    String FIELD_BUTTONS = "buttons";

    // ---------------------------------------------
    // View Labels
    // ---------------------------------------------
    public static final String LABEL_TITLE = "Title";

    public static final String LABEL_DESCRIPTION = "Description";
}
