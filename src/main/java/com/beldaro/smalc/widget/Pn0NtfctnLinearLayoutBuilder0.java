/*
 * Renders PN0NotificationDTO objects as rows of a LinearLayoutBuilder0 list, using the context and
 * parent layout passed to the constructor. newItemView inflates alc_list_item3 and writes the
 * notification title into its txt0 view. getHeaderLayoutRes gives -1 rather than a layout id.
 */
package com.beldaro.smalc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smob.model.shared.pn0.PN0NotificationDTO;

public class Pn0NtfctnLinearLayoutBuilder0 extends LinearLayoutBuilder0<PN0NotificationDTO> {

    public Pn0NtfctnLinearLayoutBuilder0(Context context, LinearLayout parentView) {
        super(context, parentView);
    }
    
    @Override
    protected int getHeaderLayoutRes() {
        return -1;
    }

    @Override
    protected View newItemView(PN0NotificationDTO obj) {
        View v = LayoutInflater.from(context).inflate(R.layout.alc_list_item3, null);
        TextView txt0 = (TextView) v.findViewById(R.id.txt0);
        txt0.setText(obj.getTitle());
        return v;
    }
}
