/*
 * Stores profiles and their four child tables in the database behind DatabaseHelper. insertUpdate
 * upserts the profile row, then replaces every child row by deleting and reinserting. Reads return
 * either the profile row alone or one child list at a time, each item pointing back to the profile
 * passed in. Every method opens its own database through a new DatabaseHelper and releases it with
 * DatabaseHelper.clean. All reads share the private query helper, which selects rows by
 * profile_id.
 */
package com.beldaro.smalc.db.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes a profile and the rows of its child tables.
 */
public class ProfileDbOperations {

    /**
     * Created eagerly with the class. The object has no other fields, so sharing it carries
     * nothing from one call to the next.
     */
    private static final ProfileDbOperations instance = new ProfileDbOperations();


    public static ProfileDbOperations getInstance() {
        return instance;
    }

    private ProfileDbOperations() {
    }


    /**
     * Inserts or updates the profile row, then replaces its phone numbers, addresses, e-mails and
     * descriptions with the profile's own; each address is saved through AddressDbOperations.
     */
    public void insertUpdate( Context context, Profile profile ) {

        // getProfile takes a long, so a null profile id throws here on unboxing. For id 5 with a
        // stored row this is true, and the row is updated below.
        boolean exists = getProfile( context, profile.getId() ) != null;
        // Addresses are upserted first, each through AddressDbOperations with its own database
        // call. The link rows inserted below then refer to address ids that exist.
        for ( ProfileAddress i : profile.getProfileAddresses() ) {
            AddressDbOperations.getInstance().insertUpdate( context, i.getAddress() );
        }

        SQLiteDatabase db = ( new DatabaseHelper( context ) ).getWritableDatabase();
        // One argument array serves the update and all four deletes, each of which filters on
        // profile_id.
        String[] whereArgs = {
                String.valueOf( profile.getId() )
        };

        ContentValues values = new ContentValues();
        values.put( "name", profile.getName() );
        values.put( "website", profile.getWebsite() );
        if ( exists ) {
            db.update( DatabaseHelper.Tables.PROFILE, values, "profile_id=?", whereArgs );
        } else {
            // profile_id is added only on insert, so the profile's own id becomes the row key
            // rather than one chosen by the database.
            values.put( "profile_id", profile.getId() );
            db.insert( DatabaseHelper.Tables.PROFILE, null, values );
        }

        // All stored phone numbers of the profile are deleted, then one row is inserted per
        // element of the set, each keeping its own id. An empty set leaves the profile with no
        // phone numbers.
        db.delete( DatabaseHelper.Tables.PROFILE_PHONE_NUMBER, "profile_id=?", whereArgs );
        for ( ProfilePhoneNumber i : profile.getProfilePhoneNumbers() ) {
            values = new ContentValues();
            values.put( ProfilePhoneNumber.Cols.PROFILE_PHONE_NUMBER_ID, i.getId() );
            values.put( ProfilePhoneNumber.Cols.PROFILE_ID, profile.getId() );
            values.put( ProfilePhoneNumber.Cols.PHONE_NUMBER, i.getPhoneNumber() );
            values.put( ProfilePhoneNumber.Cols.TYPE, i.getType() );
            db.insert( DatabaseHelper.Tables.PROFILE_PHONE_NUMBER, null, values );
        }

        db.delete( DatabaseHelper.Tables.PROFILE_ADDRESS, "profile_id=?", whereArgs );
        for ( ProfileAddress i : profile.getProfileAddresses() ) {
            values = new ContentValues();
            // The link row keeps only the address id and type, because the address fields were
            // saved above.
            values.put( "profile_address_id", i.getId() );
            values.put( "profile_id", profile.getId() );
            values.put( "address_id", i.getAddress().getId() );
            values.put( "addr_type", i.getAddrType() );
            db.insert( DatabaseHelper.Tables.PROFILE_ADDRESS, null, values );
        }

        db.delete( DatabaseHelper.Tables.PROFILE_EMAIL, "profile_id=?", whereArgs );
        for ( ProfileEmail i : profile.getProfileEmails() ) {
            values = new ContentValues();
            values.put( "profile_email_id", i.getId() );
            values.put( "profile_id", profile.getId() );
            values.put( "address", i.getAddress() );
            values.put( "type", i.getType() );
            db.insert( DatabaseHelper.Tables.PROFILE_EMAIL, null, values );
        }

        db.delete( DatabaseHelper.Tables.PROFILE_DSCRPTN, "profile_id=?", whereArgs );
        for ( ProfileDescription i : profile.getProfileDescriptions() ) {
            values = new ContentValues();
            values.put( "profile_dscrptn_id", i.getId() );
            values.put( "profile_id", profile.getId() );
            values.put( "dscrptn", i.getDescription() );
            // Written as text through String.valueOf, so true is stored as "true".
            // findProfileDescriptions reads it back through setMain with a String.
            values.put( "main", String.valueOf( i.isMain() ) );
            db.insert( DatabaseHelper.Tables.PROFILE_DSCRPTN, null, values );
        }

        // clean the resources
        DatabaseHelper.clean( db, null );

    }


    /**
     * The profile row alone, with empty child sets; null when there is none. Profile.init loads
     * the children.
     */
    public Profile getProfile( Context context, long profileId ) {

        // With no matching row, moveToFirst returns false and null is returned. With several
        // matching rows, only the first is used.
        SQLiteDatabase db = ( new DatabaseHelper( context ) ).getReadableDatabase();
        Cursor cursor = query( db, DatabaseHelper.Tables.PROFILE, profileId );

        Profile profile = null;
        if ( cursor.moveToFirst() ) {
            profile = new Profile();
            profile.setId( cursor.getLong( cursor.getColumnIndex( "profile_id" ) ) );
            profile.setName( cursor.getString( cursor.getColumnIndex( "name" ) ) );
            profile.setWebsite( cursor.getString( cursor.getColumnIndex( "website" ) ) );
        }

        // clean the resources
        DatabaseHelper.clean( db, cursor );

        return profile;

    }


    /**
     * Each returned item points back to the given profile, whose id must be non-null because query
     * takes a long.
     */
    public List<ProfilePhoneNumber> findProfilePhoneNumbers( Context context, Profile profile ) {

        SQLiteDatabase db = ( new DatabaseHelper( context ) ).getReadableDatabase();
        Cursor cursor = query( db, DatabaseHelper.Tables.PROFILE_PHONE_NUMBER, profile.getId() );

        List<ProfilePhoneNumber> list = new ArrayList<>();
        // The cursor starts before the first row, so an empty result gives an empty list rather
        // than null.
        while ( cursor.moveToNext() ) {
            ProfilePhoneNumber o = new ProfilePhoneNumber();
            o.setId( cursor.getLong( cursor.getColumnIndex( ProfilePhoneNumber.Cols.PROFILE_PHONE_NUMBER_ID ) ) );
            o.setPhoneNumber( cursor.getString( cursor.getColumnIndex( ProfilePhoneNumber.Cols.PHONE_NUMBER ) ) );
            o.setType( cursor.getString( cursor.getColumnIndex( ProfilePhoneNumber.Cols.TYPE ) ) );
            o.setProfile( profile );
            list.add( o );
        }

        // clean the resources
        DatabaseHelper.clean( db, cursor );

        return list;

    }


    /**
     * Each address is lazy: only its id is set.
     */
    public List<ProfileAddress> findProfileAddresses( Context context, Profile profile ) {

        SQLiteDatabase db = ( new DatabaseHelper( context ) ).getReadableDatabase();
        Cursor cursor = query( db, DatabaseHelper.Tables.PROFILE_ADDRESS, profile.getId() );

        List<ProfileAddress> list = new ArrayList<>();
        while ( cursor.moveToNext() ) {
            ProfileAddress o = new ProfileAddress();
            o.setId( cursor.getLong( cursor.getColumnIndex( "profile_address_id" ) ) );
            // Only address_id is read from the link row; the address itself stays lazy with just
            // that id.
            o.setAddress( Address.newLazyInstance( cursor.getLong( cursor.getColumnIndex( "address_id" ) ) ) );
            o.setAddrType( cursor.getString( cursor.getColumnIndex( "addr_type" ) ) );
            o.setProfile( profile );
            list.add( o );
        }

        // clean the resources
        DatabaseHelper.clean( db, cursor );

        return list;

    }


    public List<ProfileEmail> findProfileEmails( Context context, Profile profile ) {

        SQLiteDatabase db = ( new DatabaseHelper( context ) ).getReadableDatabase();
        Cursor cursor = query( db, DatabaseHelper.Tables.PROFILE_EMAIL, profile.getId() );

        List<ProfileEmail> list = new ArrayList<>();
        while ( cursor.moveToNext() ) {
            ProfileEmail o = new ProfileEmail();
            o.setId( cursor.getLong( cursor.getColumnIndex( "profile_email_id" ) ) );
            o.setAddress( cursor.getString( cursor.getColumnIndex( "address" ) ) );
            o.setType( cursor.getString( cursor.getColumnIndex( "type" ) ) );
            o.setProfile( profile );
            list.add( o );
        }

        // clean the resources
        DatabaseHelper.clean( db, cursor );

        return list;

    }


    public List<ProfileDescription> findProfileDescriptions( Context context, Profile profile ) {

        SQLiteDatabase db = ( new DatabaseHelper( context ) ).getReadableDatabase();
        Cursor cursor = query( db, DatabaseHelper.Tables.PROFILE_DSCRPTN, profile.getId() );

        List<ProfileDescription> list = new ArrayList<>();
        while ( cursor.moveToNext() ) {
            ProfileDescription o = new ProfileDescription();
            o.setId( cursor.getLong( cursor.getColumnIndex( "profile_dscrptn_id" ) ) );
            o.setDescription( cursor.getString( cursor.getColumnIndex( "dscrptn" ) ) );
            // The main column holds text, so it is passed to the String setter of
            // ProfileDescription.
            o.setMain( cursor.getString( cursor.getColumnIndex( "main" ) ) );
            o.setProfile( profile );
            list.add( o );
        }

        // clean the resources
        DatabaseHelper.clean( db, cursor );

        return list;

    }


    /**
     * All columns of the rows of table that belong to the profile.
     */
    private Cursor query( SQLiteDatabase db, String table, long profileId ) {
        // For profileId 5 the single selection argument is "5". The null columns argument selects
        // every column, and the trailing nulls mean no grouping, no having clause and no ordering,
        // so rows come back in the database's own order.
        String[] selectionArgs = {
                String.valueOf( profileId )
        };
        return db.query( table, null, "profile_id=?", selectionArgs, null, null, null );
    }

}
