/*
 * Size limits, property names and view labels for component options, tagged for the mobile client
 * model.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

@IMobileClientModel
public interface F0ComponentOptionDtoConstants {

    /**
     * Option labels are capped at 100 and PDF option values at 50; these interface fields are
     * implicitly public static final.
     */
    int MAX_SIZE_LABEL = 100;
    
    

    int MAX_SIZE_XFDF_FIELD_OPTION_VALUE = 50;

    String FIELD_ID = "id";

    String FIELD_COMPONENT = "component";

    String FIELD_LABEL = "label";

    String FIELD_POSITION = "position";
    
    // ---------------------------------------------
    // View Labels
    // ---------------------------------------------
    public static final String LABEL_LABEL = "Option Label";

    public static final String LABEL_XFDF_FIELD_OPTION_VALUE = "Pdf Form Option Value (Optnl)";

}
