/*
 * Explains why access to the app was denied and lists who to contact. startActivityFrom stores the
 * DTO under "arg0", and onCreate reads it before building the view. buildMessage uses the app's
 * contact profile after loading its email and phone, or the setup profile asset if no contact
 * profile exists. It fills an HTML pattern with the reason, name, email and phone, and any value
 * that cannot be read is left empty.
 */
package com.beldaro.smalc.app.startup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDeco;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;

import java.text.MessageFormat;

public class AppNotAccessibleNotifyActivity extends Activity {

    public static void startActivityFrom(Context context, AppAccessibleCheck0ResultDTO obj) {
        Intent intent = new Intent();
        intent.setClass(context, AppNotAccessibleNotifyActivity.class);
        // The key "arg0" must match the getSerializableExtra read in onCreate.
        intent.putExtra("arg0", obj);
        context.startActivity(intent);
    }

    private AppAccessibleCheck0ResultDTO accessible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before init because buildMessage reads it.
        this.accessible
                = (AppAccessibleCheck0ResultDTO) getIntent().getSerializableExtra("arg0");
        init();
    }

    protected void init() {
        setContentView(R.layout.smalc_simple_error);

        ImageView iconIV = (ImageView) findViewById(R.id.iv_error_icon_view_id);
        iconIV.setImageResource(R.drawable.alc_warning);

        TextView hdr = (TextView) findViewById(R.id.tv_error_message_header);
        hdr.setText("Access denied because:");

        WebView message = (WebView) findViewById(R.id.wv_error_message);
        // The text is loaded as HTML, so the <br /> tags in the pattern become line breaks.
        message.loadData(buildMessage(), "text/html", "utf-8");
    }

    protected String buildMessage() {
        String mssg;
        // {0} is the denial reason, then name, email and phone, each on its own line.
        String pattern = "{0}<br /><br />Please contact:<br />{1}<br />{2}<br />{3}";
        
        Profile profile = (new AppHelper(this)).getAppContactProfile();
        if(profile != null) {
            // Profile.init runs for EMAIL and then PHONE_NUMBER before ProfileDeco reads the first
            // email and phone.
            Profile.init(profile, this, Profile.OutriggerAttribute.EMAIL);
            Profile.init(profile, this, Profile.OutriggerAttribute.PHONE_NUMBER);
        } else {
            // The asset can also yield null; then name, email and phone all stay empty.
            profile = (new AssetHelper(this)).open_setupProfileDotXml();
        }
        
        String name = "";
        String emailAddress = "";
        String phoneNmbr = "";
        if(profile != null) {
            // Each value has its own try, so a failure in one leaves only that value empty.
            try{ name = profile.getName(); } catch(Exception e) {;}
            try{ emailAddress = (new ProfileDeco(profile)).getFirstEmailAddress(); } catch(Exception e) {;}
            try{ phoneNmbr = (new ProfileDeco(profile)).getFirstPhoneNumber(); } catch(Exception e) {;}
        }
        
        mssg = MessageFormat.format(pattern,
                accessible.getReasonDenied(),
                name,
                emailAddress,
                phoneNmbr);
                
        return mssg;
    }

}
