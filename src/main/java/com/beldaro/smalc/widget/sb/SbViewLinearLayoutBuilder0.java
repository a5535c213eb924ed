/*
 * Turns each SbViewDTO into one list row. newItemView inflates smalc_sb_view_layout0_item0, puts
 * the config label into txt0 and into the content descriptions, and sets img0 from getIconResId.
 * Rows go into the parent layout passed to the LinearLayoutBuilder0 constructor.
 */
package com.beldaro.smalc.widget.sb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.bl.helper.ResHlpr;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

/**
 * Type 0 list item:
 * img0 | txt0
 */
public class SbViewLinearLayoutBuilder0 extends LinearLayoutBuilder0<SbViewDTO> {

    /**
     * Resolves icon0's id to a drawable resource id. It falls back to alc_transparent32 when icon0
     * is null, when the lookup yields 0, or when it throws; the check in finally covers the
     * exception path, where id is still 0, so the result is never 0.
     */
    public int getIconResId(SbViewDTO sbView) {
        int id = 0;
        try {
            if (sbView.getCfg().getIcon0() != null) {
                id = ResHlpr.getCstmImgResId(context, sbView.getCfg().getIcon0().getId());
            }
            if (id == 0) id = R.drawable.alc_transparent32;
        } catch (Exception e) {
        } finally {
            if (id == 0) id = R.drawable.alc_transparent32;
        }
        return id;
    }

    public SbViewLinearLayoutBuilder0(Context context, LinearLayout parentView) {
        super(context, parentView);
    }

    @Override
    protected int getHeaderLayoutRes() {
        return -1;
    }

    @Override
    protected View newItemView(SbViewDTO item) {
        View v = LayoutInflater.from(context).inflate(R.layout.smalc_sb_view_layout0_item0, null);
        v.setContentDescription(item.getCfg().getLbl());
        TextView titleTextView = (TextView) v.findViewById(R.id.txt0);
        titleTextView.setText(item.getCfg().getLbl());
        titleTextView.setContentDescription(item.getCfg().getLbl());

        // icon0 --> drawable res id

        int iconResId = getIconResId(item);
        ImageView iconView = (ImageView) v.findViewById(R.id.img0);
        iconView.setImageResource(iconResId);
        return v;
    }
}
