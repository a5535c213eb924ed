/*
 * Builds the list rows for mobile form responses from the alc_list_item2 layout and pairs each row
 * with the drawable at the same index in the drawables list. Callers fill getDrawables before the
 * rows are made, and each row's index is the number of children the parent layout already holds.
 */
package com.beldaro.cda.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.acord.model.shared.MobileF0FormRespDTO;
import com.beldaro.alc.R;
import com.beldaro.alc.widget.LinearLayoutBuilder0;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per mobile form response: its icon and name. The icons are loaded beforehand
 * into getDrawables, in the order of the page's items.
 */
public class MobileF0FormRespLinearLayoutBuilder0 extends LinearLayoutBuilder0<MobileF0FormRespDTO> {

	/**
	 * Indexed by row position; a list that is too short, or a null entry, makes that row fall back
	 * to the transparent image.
	 */
	private List<Drawable> drawables = new ArrayList<Drawable>();

	public MobileF0FormRespLinearLayoutBuilder0(Context context, LinearLayout parentView) {
		super(context, parentView);
	}

	@Override
	protected int getHeaderLayoutRes() {
		return -1;
	}

	@Override
	protected View newItemView(MobileF0FormRespDTO obj) {
		// The rows already in the list tell this item's position in the page.
		int position = parentView.getChildCount();
		// Inflated with a null root, so the view is not attached here and the layout params of the
		// XML root are not applied.
		View v = LayoutInflater.from(context).inflate(R.layout.alc_list_item2, null);

		ImageView img0 = (ImageView) v.findViewById(R.id.img0);
		// Example: with 3 drawables, the fourth row (position 3) finds none and shows the
		// placeholder.
		Drawable d = position < drawables.size() ? drawables.get(position) : null;
		if (d != null) {
			img0.setImageDrawable(d);
		} else {
			img0.setImageResource(R.drawable.alc_transparent32);
		}
		((TextView) v.findViewById(R.id.txt0)).setText(obj.getName());
		return v;
	}

	public List<Drawable> getDrawables() {
		return drawables;
	}

}
