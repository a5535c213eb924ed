/*
 * Maps image ids from the app builder to drawable resource ids by looking the name up at run time.
 */
package com.beldaro.smalc.bl.helper;

import android.content.Context;

/**
 * Finds the resources that the app builder names by id.
 */
public class ResHlpr {

    /**
     * The drawable img_id_&lt;imgId&gt; of the app, or 0 when there is none.
     */
    public static int getCstmImgResId( Context context, Long imgId ) {
        // For imgId 7 this looks up img_id_7 in the app's own package. A null imgId looks up
        // img_id_null.
        return context.getResources().getIdentifier( "img_id_" + imgId, "drawable", context.getPackageName() );
    }

}
