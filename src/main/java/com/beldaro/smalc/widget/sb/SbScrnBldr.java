/*
 * Builds the content view of one screen from an SbViewDTO whose config type is TYPE_0. getView
 * stores the view and its config in fields, then bldScrn inflates a screen layout chosen by screen
 * type. bldScrn then calls bldHdr and bldBody, which place their views into the hdr_view and
 * body_view containers of that layout. The body shows the view's children either as an icon grid
 * or as a list, wired to the click listener set beforehand. Label colors come from appearance
 * settings held in a static field shared by all instances.
 */
package com.beldaro.smalc.widget.sb;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.widget.GridBldr;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smalc.bl.helper.ResHlpr;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgType;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

import java.text.MessageFormat;

public class SbScrnBldr {
    private static final String LOG_TAG = LogUtil.makeLogTag(SbScrnBldr.class);
    protected Activity acty;
    protected View cntntView;
    protected SbViewDTO sbView;
    protected SbViewCfgDTO sbViewCfg;
    /**
     * Read only while bldBody runs, so setOnClkLstnr must be called before getView for rows and
     * cells to receive it.
     */
    protected LinearLayoutBuilder0.OnClickListItemListener<SbViewDTO> onClkLstnr;
    /**
     * Loaded from assets by the first constructor call that finds it null; later instances reuse
     * the same value, and setAppApprnc replaces it for all of them.
     */
    public static AppApprncDTO appApprnc;

    public SbScrnBldr(Activity acty) {
        this.acty = acty;
        if(appApprnc==null)
            appApprnc = new AssetHelper(acty).openAppApprnc();
    }

    public View getView(SbViewDTO sbView) {
        // Any config type other than TYPE_0 fails at once with a RuntimeException naming the view
        // id.
        if (!sbView.getCfg().getType().equals(SbViewCfgType.TYPE_0)) {
            throw new RuntimeException(MessageFormat.format("SbView id:{0} is not a screen.", sbView.getId().toString()));
        }
        // bldHdr and bldBody read these fields, so they must be set before bldScrn runs.
        this.sbView = sbView;
        this.sbViewCfg = sbView.getCfg();
        bldScrn();
        return cntntView;
    }

    protected void bldScrn() {
        // pick the screen layout, then construct the header and body inside it

        int scrnResId = -1;
        // Screen types other than TYPE_0 and TYPE_10 leave scrnResId at -1.
        switch (sbView.getCfg().getScrn().getType()) {
            case TYPE_0: {
                scrnResId = R.layout.smalc_sb_scrn_layout_0;
                Log.d(LOG_TAG, "Inflating layout:smalc_sb_scrn_layout_0");
            }
            break;

            case TYPE_10: {
                scrnResId = R.layout.smalc_sb_scrn_layout_10;
                Log.d(LOG_TAG, "Inflating layout:smalc_sb_scrn_layout_10");
            }
            break;
        }

        // Inflated first because bldHdr and bldBody look up hdr_view and body_view inside
        // cntntView.
        cntntView = CustomBackgroundHelper.inflate(acty, scrnResId);

        bldHdr();
        bldBody();
    }

    protected void bldHdr() {
        Log.d(LOG_TAG, "Building header...");
        View hdrView = null;
        // Header types other than TYPE_0 and TYPE_10 leave hdrView null, so no header is added.
        switch (sbViewCfg.getScrn().getHdr().getType()) {
            case TYPE_0: {
                hdrView = LayoutInflater.from(acty).inflate(R.layout.smalc_title_bar, null);

                // Template home screens keep the title bar's own text: a type name such as
                // TMPL_X_HOME starts with TMPL and ends with _HOME, so the label is skipped. Any
                // other name shows the config label.
                if (!(sbView.getViewType().getTypeNameStr().startsWith("TMPL") && sbView.getViewType().getTypeNameStr().endsWith("_HOME"))) {
                    TextView hdrTitleView = (TextView) hdrView.findViewById(R.id.smalc_tv_title_id);
                    hdrTitleView.setText(sbViewCfg.getLbl());
                }
            }
            break;

            // use img0 as the header
            case TYPE_10: {
                // A failure while resolving or loading the image is logged and leaves hdrView
                // null, because the wrapper is assigned only as the last step.
                try {
                    ImageView img0View = new ImageView(acty);
                    int resId = ResHlpr.getCstmImgResId(acty, sbViewCfg.getScrn().getHdr().getImg0().getId());

                    img0View.setImageDrawable(acty.getResources().getDrawable(resId));

                    // Create bottom border
                    LinearLayout bottomBorder = new LinearLayout(acty);
                    // A full-width strip 5 pixels high with a black background draws a line under
                    // the image.
                    bottomBorder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
                    bottomBorder.setBackgroundColor(Color.parseColor("#000000"));

                    LinearLayout wrapView = new LinearLayout(acty);
                    wrapView.setOrientation(LinearLayout.VERTICAL);
                    wrapView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    wrapView.addView(img0View);
                    wrapView.addView(bottomBorder);
                    hdrView = wrapView;

                } catch (Exception e) {
                    Log.w(LOG_TAG, "Header image not shown", e);
                }
            }
            break;
        }
        if (hdrView != null) {
            LinearLayout hdrWrapView = (LinearLayout) cntntView.findViewById(R.id.hdr_view);
            hdrWrapView.addView(hdrView);
            Log.d(LOG_TAG, "Added header view");
        }
    }

    protected void bldBody() {
        Log.d(LOG_TAG, "Building body...");
        View bodyView = null;
        // Body types other than TYPE_10 and TYPE_0 leave bodyView null and add nothing.
        switch (sbViewCfg.getScrn().getBody().getType()) {
            case TYPE_10: {
                TableLayout tableLayout = new TableLayout(acty);
                tableLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Stretching all columns spreads the cells evenly across the table's width.
                tableLayout.setStretchAllColumns(true);

                // Each child becomes a cell: a centred vertical stack with its icon0 image above
                // its bold label, and the label also set as the cell's content description.
                GridBldr<SbViewDTO> gridBldr = new GridBldr<SbViewDTO>(acty) {
                    @Override
                    protected View newItemView(SbViewDTO item) {
                        LinearLayout v = new LinearLayout(acty);
                        v.setContentDescription(item.getCfg().getLbl());
                        v.setOrientation(LinearLayout.VERTICAL);
                        v.setGravity(Gravity.CENTER_HORIZONTAL);

                        Drawable icon0Drawable = null;
                        // Any failure to resolve or load icon0 falls back to the alc_transparent64
                        // drawable, so the cell still gets an image.
                        try{
                            int resId = ResHlpr.getCstmImgResId(acty, item.getCfg().getIcon0().getId());
                            icon0Drawable = acty.getResources().getDrawable(resId);
                        }catch(Exception e){
                            Log.w(LOG_TAG, "Unable to get icon0", e);
                            icon0Drawable = acty.getResources().getDrawable(R.drawable.alc_transparent64);
                        }

                        // configure Icon view
                        ImageView icon0View = new ImageView(acty);
                        icon0View.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        icon0View.setImageDrawable(icon0Drawable);
                        v.addView(icon0View);
                        
                        // configure Label view
                        TextView lblView = new TextView(acty);
                        lblView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        lblView.setText(item.getCfg().getLbl());
                        try{
                            // The stored color has no leading hash, so a value such as FF0000
                            // becomes #FF0000 before parsing. A null or unparsable value, or a
                            // null appApprnc, throws and the label falls back to black.
                            lblView.setTextColor(Color.parseColor("#".concat(appApprnc.getSbvCfgType2Color0())));
                        }catch(Exception e){
                            Log.e(LOG_TAG, "Failed to set text color. Applying default color.", e);
                            lblView.setTextColor(acty.getResources().getColor(R.color.black));
                        }
                        lblView.setTypeface(null, Typeface.BOLD);
                        lblView.setGravity(Gravity.CENTER_HORIZONTAL);
                        v.addView(lblView);
                        return v;
                    }
                };

                gridBldr.setItems(sbView.getChildren());
                gridBldr.bind(tableLayout);
                // Passes the listener onClkLstnr holds right now; a later setOnClkLstnr on this
                // builder does not reach this grid.
                gridBldr.setOnClickLstnr(onClkLstnr);
                bodyView = tableLayout;
            }
            break;

            case TYPE_0: {
                // The TYPE_0 body puts the children in a padded list, one row per child in
                // children order, each built by SbViewLinearLayoutBuilder0.
                bodyView = LayoutInflater.from(acty).inflate(R.layout.alc_padded_list, null);
                LinearLayout listView = (LinearLayout) bodyView.findViewById(R.id.list_view);
                SbViewLinearLayoutBuilder0 lb = new SbViewLinearLayoutBuilder0(acty, listView);

                lb.setOnClickListItemListener(onClkLstnr);
                for (SbViewDTO view : sbView.getChildren()) {
                    lb.addItem(view);
                }
            }
            break;
        }

        if (bodyView != null) {
            LinearLayout bodyWrapView = (LinearLayout) cntntView.findViewById(R.id.body_view);
            bodyWrapView.addView(bodyView);
            Log.d(LOG_TAG, "Added body view");
        }
    }

    public LinearLayoutBuilder0.OnClickListItemListener<SbViewDTO> getOnClkLstnr() {
        return onClkLstnr;
    }

    public void setOnClkLstnr(LinearLayoutBuilder0.OnClickListItemListener<SbViewDTO> onClkLstnr) {
        this.onClkLstnr = onClkLstnr;
    }
    
    public static AppApprncDTO getAppApprnc() {
        return appApprnc;
    }

    /**
     * Replaces the appearance shared by every SbScrnBldr, so grids built afterwards take their
     * label colors from the new value.
     */
    public static void setAppApprnc(AppApprncDTO appApprnc) {
        SbScrnBldr.appApprnc = appApprnc;
    }
}
