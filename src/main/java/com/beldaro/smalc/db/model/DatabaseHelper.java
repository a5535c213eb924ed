/*
 * Defines and manages the local SQLite database smob.db: its table names, the creation SQL for
 * eight tables, and the upgrade path. Android calls onCreate the first time the database is opened
 * and onUpgrade when the stored version is lower than DATABASE_VERSION. The upgrade drops every
 * table and rebuilds the schema, so all rows are lost. AddressDbOperations and AppDbOperations
 * build a new helper for each call, take their table names from Tables, and release connections
 * and cursors through the static clean method.
 */
package com.beldaro.smalc.db.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();

    public static final String DATABASE_NAME = "smob.db";
    /**
     * Raising this number runs onUpgrade on the next open, which here deletes all stored data.
     */
    public static final int DATABASE_VERSION = 2;

    /**
     * Table names shared by the creation SQL here and by the queries in the operations classes;
     * changing a value changes both, but an existing database keeps its old table until onUpgrade
     * rebuilds it.
     */
    public static class Tables {
        public static final String APP = "app";
        public static final String APP_DATA = "app_data";
        public static final String PROFILE_PHONE_NUMBER = "profile_phone_number";
        public static final String PROFILE_ADDRESS = "profile_address";
        public static final String PROFILE_DSCRPTN = "profile_dscrptn";
        public static final String PROFILE_EMAIL = "profile_email";
        public static final String PROFILE = "profile";
        public static final String ADDRESS = "address";
    }

    public DatabaseHelper( Context context ) {
        super( context, DATABASE_NAME, null, DATABASE_VERSION );
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables( db );
    }
    
    /**
     * app_data declares a foreign key to profile before the profile table exists; SQLite accepts
     * this because it checks foreign key targets when rows change, not when tables are created.
     */
    private void createTables( SQLiteDatabase db ) {
        createAppTable( db );
        createAppDataTable( db );

        createProfileTable( db );
        createAddressTable( db );
        createProfilePhoneNumberTable( db );
        createProfileAddressTable( db );
        createProfileDescriptionTable( db );
        createProfileEmailTable( db );
    }
    
    private void createAppTable( SQLiteDatabase db ) {
        // Build the table
        StringBuilder queryString = new StringBuilder();
        queryString.append( "CREATE TABLE " );
        queryString.append( Tables.APP );
        queryString.append( " (" );
            queryString.append( "app_id" );
            // NUMERIC PRIMARY KEY is not the INTEGER PRIMARY KEY rowid alias, so SQLite does not
            // assign ids here; the insert code supplies app_id itself.
            queryString.append( " NUMERIC PRIMARY KEY," );
            queryString.append( "app_name" );
            queryString.append( " TEXT" );
        queryString.append( ");" );
        // run the query
        db.execSQL( queryString.toString() );
    }

    private void createAppDataTable( SQLiteDatabase db ) {

        // Build the table
        StringBuilder queryString = new StringBuilder();
        queryString.append( "CREATE TABLE " );
        queryString.append( Tables.APP_DATA );
        queryString.append( " (" );
            queryString.append( "app_data_id" );
                queryString.append( " NUMERIC PRIMARY KEY," );
            queryString.append( "app_id" );
                queryString.append( " NUMERIC," );
            queryString.append( "contact_profile_id" );
                queryString.append( " NUMERIC," );
            // CASCADE removes an app's app_data rows along with the app, and RESTRICT blocks
            // deleting a profile still named as a contact; SQLite applies both only when foreign
            // key enforcement is on for the connection.
            queryString.append( " FOREIGN KEY(app_id) REFERENCES " + Tables.APP + "(app_id) ON DELETE CASCADE," );
            queryString.append( " FOREIGN KEY(contact_profile_id) REFERENCES " + Tables.PROFILE + "(profile_id) ON DELETE RESTRICT" );
        queryString.append( ");" );

        // run the query
        db.execSQL( queryString.toString() );

    }

    private void createProfileTable( SQLiteDatabase db ) {
        // Build the table
        StringBuilder queryString = new StringBuilder();
        queryString.append( "CREATE TABLE " );
        queryString.append( Tables.PROFILE );
        queryString.append( " (" );
            queryString.append( "profile_id" );
            queryString.append( " NUMERIC PRIMARY KEY," );
            queryString.append( "name" );
            queryString.append( " TEXT," );
            queryString.append( "website" );
            queryString.append( " TEXT" );
        queryString.append( ");" );
        // run the query
        db.execSQL( queryString.toString() );
    }

    private void createProfilePhoneNumberTable( SQLiteDatabase db ) {

        // Build the table
        StringBuilder queryString = new StringBuilder();
        queryString.append( "CREATE TABLE " );
        queryString.append( Tables.PROFILE_PHONE_NUMBER );
        queryString.append( " (" );
            // Column names come from ProfilePhoneNumber.Cols, the same constants its projection
            // map uses, so the table and the queries use the same names.
            queryString.append( ProfilePhoneNumber.Cols.PROFILE_PHONE_NUMBER_ID );
                queryString.append( " NUMERIC PRIMARY KEY," );
            queryString.append( ProfilePhoneNumber.Cols.PROFILE_ID );
                queryString.append( " NUMERIC," );
            queryString.append( ProfilePhoneNumber.Cols.PHONE_NUMBER );
                queryString.append( " TEXT," );
            queryString.append( ProfilePhoneNumber.Cols.TYPE );
                queryString.append( " TEXT," );
            // Deleting a profile cascades to its phone numbers when foreign keys are enforced.
            queryString.append( " FOREIGN KEY(" + ProfilePhoneNumber.Cols.PROFILE_ID + ") REFERENCES " + Tables.PROFILE + "(profile_id) ON DELETE CASCADE" );
        queryString.append( ");" );

        // run the query
        db.execSQL( queryString.toString() );

    }

    private void createProfileAddressTable( SQLiteDatabase db ) {

        // Build the table
        StringBuilder queryString = new StringBuilder();
        queryString.append( "CREATE TABLE " );
        queryString.append( Tables.PROFILE_ADDRESS );
        queryString.append( " (" );
            queryString.append( "profile_address_id" );
                queryString.append( " NUMERIC PRIMARY KEY," );
            queryString.append( "profile_id" );
                queryString.append( " NUMERIC," );
            // address_id has no foreign key, so a profile delete cascades to this link row but
            // leaves the address row in place.
            queryString.append( "address_id" );
                queryString.append( " NUMERIC," );
            queryString.append( "addr_type" );
                queryString.append( " TEXT," );
            queryString.append( " FOREIGN KEY(profile_id) REFERENCES " + Tables.PROFILE + "(profile_id) ON DELETE CASCADE" );
        queryString.append( ");" );

        // run the query
        db.execSQL( queryString.toString() );

    }

    private void createProfileDescriptionTable( SQLiteDatabase db ) {

        // Build the table
        StringBuilder queryString = new StringBuilder();
        queryString.append( "CREATE TABLE " );
        queryString.append( Tables.PROFILE_DSCRPTN );
        queryString.append( " (" );
            queryString.append( "profile_dscrptn_id" );
                queryString.append( " NUMERIC PRIMARY KEY," );
            queryString.append( "profile_id" );
                queryString.append( " NUMERIC," );
            queryString.append( "dscrptn" );
                queryString.append( " TEXT," );
            queryString.append( "main" );
                queryString.append( " TEXT," );
            queryString.append( " FOREIGN KEY(profile_id) REFERENCES " + Tables.PROFILE + "(profile_id) ON DELETE CASCADE" );
        queryString.append( ");" );

        // run the query
        db.execSQL( queryString.toString() );

    }

    private void createProfileEmailTable( SQLiteDatabase db ) {

        // Build the table
        StringBuilder queryString = new StringBuilder();
        queryString.append( "CREATE TABLE " );
        queryString.append( Tables.PROFILE_EMAIL );
        queryString.append( " (" );
            queryString.append( "profile_email_id" );
                queryString.append( " NUMERIC PRIMARY KEY," );
            queryString.append( "profile_id" );
                queryString.append( " NUMERIC," );
            queryString.append( "address" );
                queryString.append( " TEXT," );
            queryString.append( "type" );
                queryString.append( " TEXT," );
            queryString.append( " FOREIGN KEY(profile_id) REFERENCES " + Tables.PROFILE + "(profile_id) ON DELETE CASCADE" );
        queryString.append( ");" );

        // run the query
        db.execSQL( queryString.toString() );

    }

    private void createAddressTable( SQLiteDatabase db ) {

        // Build the table
        StringBuilder queryString = new StringBuilder();
        queryString.append( "CREATE TABLE " );
        queryString.append( Tables.ADDRESS );
        queryString.append( " (" );
            queryString.append( "address_id" );
                queryString.append( " NUMERIC PRIMARY KEY," );
            queryString.append( "line1" );
                queryString.append( " TEXT," );
            queryString.append( "line2" );
                queryString.append( " TEXT," );
            queryString.append( "city" );
                queryString.append( " TEXT," );
            queryString.append( "state" );
                queryString.append( " TEXT," );
            queryString.append( "zip" );
                queryString.append( " TEXT" );
        queryString.append( ");" );

        // run the query
        db.execSQL( queryString.toString() );

    }

    public void deleteAll( SQLiteDatabase db ) {

        // A null where clause and null arguments make each delete remove every row of its table;
        // the caller owns db and it is not closed here.
        String whereClause = null;
        String[] whereArgs = null;
        db.delete( Tables.APP, whereClause, whereArgs );
        db.delete( Tables.APP_DATA, whereClause, whereArgs );
        db.delete( Tables.PROFILE_PHONE_NUMBER, whereClause, whereArgs );
        db.delete( Tables.PROFILE_ADDRESS, whereClause, whereArgs );
        db.delete( Tables.PROFILE_DSCRPTN, whereClause, whereArgs );
        db.delete( Tables.PROFILE_EMAIL, whereClause, whereArgs );
        // app_data is already empty by now, so its RESTRICT reference cannot block this profile
        // delete when enforcement is on.
        db.delete( Tables.PROFILE, whereClause, whereArgs );
        db.delete( Tables.ADDRESS, whereClause, whereArgs );

    }

    @Override
    public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion ) {
        // TODO: Put smarter code here...
        Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

        // Every table is dropped, whatever oldVersion and newVersion are; IF EXISTS keeps a
        // missing table from failing the drop, and onCreate then rebuilds an empty schema.
        db.execSQL( "DROP TABLE IF EXISTS " + Tables.APP );
        db.execSQL( "DROP TABLE IF EXISTS " + Tables.APP_DATA );
        db.execSQL( "DROP TABLE IF EXISTS " + Tables.PROFILE_PHONE_NUMBER );
        db.execSQL( "DROP TABLE IF EXISTS " + Tables.PROFILE_ADDRESS );
        db.execSQL( "DROP TABLE IF EXISTS " + Tables.PROFILE_DSCRPTN );
        db.execSQL( "DROP TABLE IF EXISTS " + Tables.PROFILE_EMAIL );
        db.execSQL( "DROP TABLE IF EXISTS " + Tables.PROFILE );
        db.execSQL( "DROP TABLE IF EXISTS " + Tables.ADDRESS );
        onCreate( db );

    }


    /**
     * Accepts null so that clean can be given a missing database.
     */
    public static void closeDatabaseConnection( SQLiteDatabase db ) {

        if ( db != null ) {
            db.close();
        }

    }

    /**
     * Accepts null so that callers without a cursor can pass null through clean.
     */
    public static void closeCursor( Cursor cursor ) {

        if ( cursor != null ) {
            cursor.deactivate();
            cursor.close();
        }

    }

    /**
     * Write methods pass a null cursor, so only the database is closed; the database is closed
     * before the cursor.
     */
    public static void clean( SQLiteDatabase db, Cursor cursor ) {
        closeDatabaseConnection( db );
        closeCursor( cursor );
    }

}
