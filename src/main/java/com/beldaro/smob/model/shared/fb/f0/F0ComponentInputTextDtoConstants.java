/*
 * Property names for a component's text-input settings (rows, columns, minimum and maximum length)
 * and one view label, all implicitly public static final interface constants.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

@IMobileClientModel
public interface F0ComponentInputTextDtoConstants {

    String FIELD_ID = "id";

    String FIELD_COMPONENT = "component";

    String FIELD_ROWS = "rows";

    String FIELD_COLUMNS = "columns";

    String FIELD_MIN_LENGTH = "minLength";

    String FIELD_MAX_LENGTH = "maxLength";


    String LABEL_MAX_LENGTH = "Max Length";

}
