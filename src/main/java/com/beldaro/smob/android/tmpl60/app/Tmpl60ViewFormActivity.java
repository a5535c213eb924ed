/*
 * Form viewer for this template. Static helpers start it with a formId extra, and initCdaRsProxy
 * sets the inherited cdaRsProxy field to the Tmpl60RsDefaultProxy class.
 */
package com.beldaro.smob.android.tmpl60.app;

import android.app.Activity;
import android.content.Intent;

import com.beldaro.smalc.cda.app.fb.f0.ViewFormActivity;
import com.beldaro.smalc.cda.net.Tmpl60RsDefaultProxy;

public class Tmpl60ViewFormActivity extends ViewFormActivity {
    public static void startActyFrom(Activity acty, Long formId) {
        startActyFrom(acty, formId, null);
    }
    /**
     * A null reqCode uses plain startActivity; otherwise startActivityForResult delivers the
     * outcome to the caller's onActivityResult under that code.
     */
    public static void startActyFrom(Activity acty, Long formId, Integer reqCode) {
        Intent i = new Intent();
        i.setClass(acty, Tmpl60ViewFormActivity.class);
        i.putExtra("formId", formId);

        if (reqCode != null) {
            acty.startActivityForResult(i, reqCode.intValue());
        } else {
            acty.startActivity(i);
        }
    }

    @Override
    protected void initCdaRsProxy() {
        // Stores the class object itself, not an instance.
        cdaRsProxy = Tmpl60RsDefaultProxy.class;
    }
}
