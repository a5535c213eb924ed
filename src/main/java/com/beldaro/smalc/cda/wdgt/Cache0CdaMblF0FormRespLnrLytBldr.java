/*
 * Builds one row view per Cache0CdaMblF0FormResp for a LinearLayoutBuilder0, filling the txt0 text
 * view of alc_list_item3 with the object's name.
 */
package com.beldaro.smalc.cda.wdgt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.db.model.cache0.Cache0CdaMblF0FormResp;

public class Cache0CdaMblF0FormRespLnrLytBldr extends LinearLayoutBuilder0<Cache0CdaMblF0FormResp> {

	public Cache0CdaMblF0FormRespLnrLytBldr(Context context,
			LinearLayout parentView) {
		super(context, parentView);
	}

	@Override
	protected int getHeaderLayoutRes() {
		// Returns -1 in place of a layout resource id.
		return -1;
	}

	@Override
	protected View newItemView(Cache0CdaMblF0FormResp obj) {
		// Inflated with a null root, so the layout's root view itself is returned without parent
		// layout params.
		View v = LayoutInflater.from(context).inflate(R.layout.alc_list_item3, null);

        TextView txt0 = (TextView) v.findViewById(R.id.txt0);
        txt0.setText(obj.getName());
        
		return v;
	}

}
