/*
 * Fills a startup activity with one of two splash layouts, chosen by a flag set at construction.
 * The custom layout only has its powered-by logo set. The default layout also gets the app icon,
 * the app title, a "Loading..." message and a different powered-by logo.
 */
package com.beldaro.smalc.app.startup;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.AppUtil;

public class StartupViewManager0 {

    protected Activity activity;
    protected boolean useCustomSplash;

    public StartupViewManager0(Activity activity, boolean useCustomSplash) {
        this.activity = activity;
        this.useCustomSplash = useCustomSplash;
    }
    
    /**
     * Each call sets one layout as the activity's content, chosen by the flag.
     */
    public void inflate() {
        if (useCustomSplash) {
            initCustom();
        } else {
            initDefault();
        }
    }

    /**
     * Only the powered-by image is set here; everything else comes from the layout.
     */
    protected void initCustom() {
        activity.setContentView(R.layout.smalc_custom_splash);

        ImageView poweredByIV
                = (ImageView) activity.findViewById(R.id.smalc_iv_powered_by_icon_id);
        poweredByIV.setImageResource(R.drawable.smalc_powered_by_logo2);
    }

    protected void initDefault() {
        activity.setContentView(R.layout.smalc_app_launcher_splash);

        ImageView appIconIV
                = (ImageView) activity.findViewById(R.id.smalc_iv_splash_icon_id);
        // The icon comes from AppUtil.getApplicationIcon for this activity.
        appIconIV.setImageDrawable(AppUtil.getApplicationIcon(activity));

        TextView appTitleTV
                = (TextView) activity.findViewById(R.id.smalc_tv_app_title_id);
        appTitleTV.setText(activity.getString(R.string.app_title));

        TextView loadingMssgTV
                = (TextView) activity.findViewById(R.id.smalc_tv_loading_message_id);
        loadingMssgTV.setText("Loading...");

        ImageView poweredByIV
                = (ImageView) activity.findViewById(R.id.smalc_iv_powered_by_icon_id);
        // The default splash uses smalc_powered_by_logo, while the custom one uses
        // smalc_powered_by_logo2.
        poweredByIV.setImageResource(R.drawable.smalc_powered_by_logo);

    }

}
