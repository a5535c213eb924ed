/*
 * Brings the local database in line with the configuration bundled in the assets. execute reads
 * the app id and the setup profile first. It then upserts the app row under that id and the app
 * name, and upserts the profile together with its child rows. Last, it points the app_data row at
 * that profile. The profile must be stored before app_data refers to it.
 */
package com.beldaro.smalc.bl.helper;

import android.content.Context;

import com.beldaro.alc.R;
import com.beldaro.smalc.db.model.App;
import com.beldaro.smalc.db.model.AppData;
import com.beldaro.smalc.db.model.AppDbOperations;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDbOperations;

/**
 * Brings the local database in line with the app's assets: the app row, and the setup profile
 * stored as the app's contact profile. Runs on the calling thread.
 */
public class UpdateLocalDatabaseTask {

    private Context context;

    public UpdateLocalDatabaseTask( Context context ) {
        this.context = context;
    }

    public void execute() {
        // Unboxed from Long. It comes from the same resource that AppHelper reads, so both agree
        // on the id.
        long appId = new AppHelper( context ).getAppId();
        // Parsed before any write, so a missing or unreadable asset throws before the database is
        // touched.
        Profile profile = new AssetHelper( context ).open_setupProfileDotXml();

        App app = new App();
        app.setId( appId );
        app.setAppName( context.getString( R.string.app_name ) );
        AppDbOperations.getInstance().insertUpdateApp( context, app );

        ProfileDbOperations.getInstance().insertUpdate( context, profile );

        // One app_data row per app, keyed by the app id.
        AppData appData = new AppData();
        appData.setId( appId );
        appData.setAppId( appId );
        // The id comes from the setup file. Because setContactProfileId takes a long, a profile
        // without an id throws here on unboxing.
        appData.setContactProfileId( profile.getId() );
        AppDbOperations.getInstance().insertUpdateAppData( context, appData );
    }

}
