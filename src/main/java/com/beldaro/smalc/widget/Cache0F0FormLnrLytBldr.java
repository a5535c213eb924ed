/*
 * Turns each Cache0F0Form into one row for a LinearLayoutBuilder0-based list. newItemView inflates
 * the shared alc_list_item3 layout and writes the form's name into its txt0 text view.
 * getHeaderLayoutRes returns -1 in place of a layout resource id.
 */
package com.beldaro.smalc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;

public class Cache0F0FormLnrLytBldr extends LinearLayoutBuilder0<Cache0F0Form> {

    public Cache0F0FormLnrLytBldr(Context context, LinearLayout parentView) {
        super(context, parentView);
    }

    @Override
    protected int getHeaderLayoutRes() {
        return -1;
    }

    @Override
    protected View newItemView(Cache0F0Form obj) {
        View v = LayoutInflater.from(context).inflate(R.layout.alc_list_item3, null);
        TextView txt0 = (TextView) v.findViewById(R.id.txt0);
        txt0.setText(obj.getName());
        return v;
    }
}
