package com.beldaro.smalc.db.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

/**
 * Gives access to the app and app_data tables through one lazily created instance. Every public
 * method opens its own DatabaseHelper connection and closes it with DatabaseHelper.clean before
 * returning. The two insertUpdate methods are upserts: they look up the row by id with getApp or
 * getAppDataById, then insert with the id or update by id. getAppContactProfile chains a lookup of
 * app_data by app id with ProfileDbOperations to reach the contact profile. getMaxAppId and
 * countAppRecords run aggregate queries on the app table.
 */
public class AppDbOperations {

    private static AppDbOperations instance = null;


    public static AppDbOperations getInstance() {
        // Created on the first call; the class has no instance fields, so the instance only groups
        // the methods.
        if ( instance == null ) {
            instance = new AppDbOperations();
        }
        return instance;
    }

    private AppDbOperations() {
    }


    public void insertUpdateApp( Context context, App app ) {

        // Opened before getApp runs, so getApp's readable connection and this one are open
        // together.
        SQLiteDatabase db = ( new DatabaseHelper( context ) ).getWritableDatabase();

        if ( getApp(context, app.getId()) == null ) {

            ContentValues values = new ContentValues();
            // The insert writes app_id from the object; the update branch keeps app_id only in the
            // WHERE arguments.
            values.put( "app_id", app.getId() );
            values.put( "app_name", app.getAppName() );

            // save it in the db
            db.insert( DatabaseHelper.Tables.APP, null, values );

        } else {

            ContentValues values = new ContentValues();
            values.put( "app_name", app.getAppName() );

            String[] whereArgs = {
                    String.valueOf( app.getId() )
            };
            db.update( DatabaseHelper.Tables.APP, values, "app_id=?", whereArgs );

        }

        // clean the resources
        DatabaseHelper.clean(db, null);

    }


    public App getApp( Context context, long appId ) {

        App app = null;

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables( DatabaseHelper.Tables.APP );
        qb.setProjectionMap( App.getProjectMap() );
        
        // WHERE clause
        qb.appendWhere( "app_id=" + appId );

        SQLiteDatabase db = ( new DatabaseHelper(context) ).getReadableDatabase();

        Cursor cursor = qb.query( db, null, null, null, null, null, null );
        
        // app_id is the primary key, so at most one row matches and only the first is read.
        if ( cursor.getCount() > 0 ) {

            if ( cursor.moveToFirst() ) {
                // Now create an app
                int idColumnIndex = cursor.getColumnIndex( "app_id" );
                int appNameColumnIndex = cursor.getColumnIndex( "app_name" );

                app = new App();
                app.setId( cursor.getInt( idColumnIndex ) );
                app.setAppName( cursor.getString( appNameColumnIndex ) );
            }
            
        }

        // clean the resources
        DatabaseHelper.clean(db, cursor);

        return app;

    }


    public Long getMaxAppId( Context context ) {

        SQLiteDatabase db = ( new DatabaseHelper(context) ).getReadableDatabase();

        // Aliasing the aggregate as app_id lets the code find it with getColumnIndex under that
        // name.
        String[] projection = {
                "max(app_id) as app_id"
        };
        Cursor cursor = db.query( DatabaseHelper.Tables.APP, projection, null, null, null, null, null );

        Long maxAppId = null;
        // An aggregate without GROUP BY yields exactly one row, even on an empty table, where
        // max() is NULL.
        if ( cursor.getCount() > 0 && cursor.moveToFirst() ) {
            int maxAppIdIndex = cursor.getColumnIndex( "app_id" );
            // The value is read as an int and widened to Long.
            maxAppId = Long.valueOf( cursor.getInt( maxAppIdIndex ) );
        }

        // clean the resources
        DatabaseHelper.clean(db, cursor);

        return maxAppId;

    }


    public AppData getAppDataById( Context context, long appDataId ) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables( DatabaseHelper.Tables.APP_DATA );
        qb.setProjectionMap( AppData.getProjectMap() );
        
        // WHERE clause
        qb.appendWhere( "app_data_id=" + appDataId );

        SQLiteDatabase db = ( new DatabaseHelper(context) ).getReadableDatabase();

        Cursor cursor = qb.query( db, null, null, null, null, null, null );

        AppData appData = cursorToAppDataObj( cursor );

        // clean the resources
        DatabaseHelper.clean(db, cursor);

        return appData;

    }


    public AppData getAppDataByAppId( Context context, long appId ) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables( DatabaseHelper.Tables.APP_DATA );
        qb.setProjectionMap( AppData.getProjectMap() );
        
        // WHERE clause
        qb.appendWhere( "app_id=" + appId );

        SQLiteDatabase db = ( new DatabaseHelper(context) ).getReadableDatabase();

        Cursor cursor = qb.query( db, null, null, null, null, null, null );

        AppData appData = cursorToAppDataObj( cursor );

        // clean the resources
        DatabaseHelper.clean(db, cursor);

        return appData;

    }


    /**
     * Shared by both getAppData lookups: returns null when the cursor has no rows, otherwise
     * builds AppData from the first row only; the caller closes the cursor.
     */
    private AppData cursorToAppDataObj( Cursor cursor ) {

        AppData appData = null;
        if ( cursor.getCount() > 0 ) {

            if ( cursor.moveToFirst() ) {
                // Now create an object
                int idColumnIndex = cursor.getColumnIndex( "app_data_id" );
                int appIdColumnIndex = cursor.getColumnIndex( "app_id" );
                int contactProfileIdColumnIndex = cursor.getColumnIndex( "contact_profile_id" );

                appData = new AppData();
                appData.setId( cursor.getInt( idColumnIndex ) );
                appData.setAppId( cursor.getInt( appIdColumnIndex ) );
                appData.setContactProfileId( cursor.getInt( contactProfileIdColumnIndex ) );
            }

        }

        return appData;

    }


    public void insertUpdateAppData( Context context, AppData appData ) {

        SQLiteDatabase db = ( new DatabaseHelper( context ) ).getWritableDatabase();

        // Upsert keyed on app_data_id: the lookup decides between insert and update.
        if ( getAppDataById(context, appData.getId()) == null ) {

            // insert
            ContentValues values = new ContentValues();
            values.put( "app_data_id", appData.getId() );
            values.put( "app_id", appData.getAppId() );
            values.put( "contact_profile_id", appData.getContactProfileId() );

            // save it in the db
            db.insert( DatabaseHelper.Tables.APP_DATA, null, values );

        } else {

            // update
            ContentValues values = new ContentValues();
            // An update may move the row to another app or contact profile, but it never changes
            // app_data_id.
            values.put( "app_id", appData.getAppId() );
            values.put( "contact_profile_id", appData.getContactProfileId() );

            String[] whereArgs = {
                    String.valueOf( appData.getId() )
            };
            db.update( DatabaseHelper.Tables.APP_DATA, values, "app_data_id=?", whereArgs );

        }

        // clean the resources
        DatabaseHelper.clean(db, null);

    }


    /**
     * Two-step lookup: finds the app_data row for the app, then loads the profile named by its
     * contact_profile_id; returns null when the app has no app_data row.
     */
    public Profile getAppContactProfile( Context context, long appId ) {

        Profile contactProfile = null;
        AppData appData = getAppDataByAppId( context, appId );
        if ( appData != null ) {
            contactProfile = ProfileDbOperations.getInstance().getProfile( context, appData.getContactProfileId() );
        }

        return contactProfile;

    }


    public int countAppRecords( Context context ) {

        SQLiteDatabase db = ( new DatabaseHelper(context) ).getReadableDatabase();

        // count(1) is aliased as app_id only so getColumnIndex can find it; the value is the row
        // count, for example 0 for an empty table.
        String[] projection = {
                "count(1) as app_id"
        };
        Cursor cursor = db.query( DatabaseHelper.Tables.APP, projection, null, null, null, null, null );

        // COUNT always returns one row, so the moveToFirst result is not checked here.
        cursor.moveToFirst();
        int countIndex = cursor.getColumnIndex( "app_id" );
        int count = cursor.getInt( countIndex );

        // clean the resources
        DatabaseHelper.clean(db, cursor);
        
        return count;

    }

}
