/*
 * Lists locally cached forms for the logged-in account and opens the tapped one in
 * Tmpl60ViewFormActivity by its form id.
 */
package com.beldaro.smob.android.tmpl60.cda.app.lcl;

import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.smalc.app.lcl.AbsLclF0FormListActy;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smob.android.tmpl60.app.Tmpl60ViewFormActivity;

public class LclF0FormListActy extends AbsLclF0FormListActy {
    @Override
    protected LinearLayoutBuilder0.OnClickListItemListener<Cache0F0Form> newOnItemClickListener() {
        return new LinearLayoutBuilder0.OnClickListItemListener<Cache0F0Form>() {
            @Override
            public void onClick(int itemIndex, Cache0F0Form listItem) {
                // The two-argument overload passes a null request code, so the form opens with
                // plain startActivity and no result comes back.
                Tmpl60ViewFormActivity.startActyFrom(
                        LclF0FormListActy.this, listItem.getFormId());
            }
        };
    }
    
    @Override
    protected String getGrpId() {
            // Groups by the login result's account id, as the draft list does, so a login must
            // have completed first.
            return CdaAppData.instance.getLoginResult().getAccountId();
    }
}
