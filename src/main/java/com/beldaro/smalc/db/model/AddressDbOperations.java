/*
 * Reads, writes and deletes rows of the address table through one eagerly created instance. Each
 * call opens a new DatabaseHelper connection and releases it through DatabaseHelper.clean before
 * returning. insertUpdate is an upsert: it first calls findById, which opens and closes its own
 * readable connection, then inserts or updates depending on whether a row was found. Rows are
 * matched on address_id, and the insert writes the id taken from the entity.
 */
package com.beldaro.smalc.db.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

public class AddressDbOperations {

    private static final AddressDbOperations instance = new AddressDbOperations();


    public static AddressDbOperations getInstance() {
        return instance;
    }

    private AddressDbOperations() {
    }


    public void insertUpdate( Context context, Address entity ) {

        // Opened before the existence check, so this connection and findById's readable one are
        // open at the same time.
        SQLiteDatabase db = ( new DatabaseHelper(context) ).getWritableDatabase();

        if ( findById(context, entity.getId()) == null ) {

            ContentValues values = new ContentValues();
            // The insert branch writes the id; the update branch leaves it out and uses it only in
            // the WHERE arguments.
            values.put( "address_id", entity.getId() );
            values.put( "line1", entity.getLine1() );
            values.put( "line2", entity.getLine2() );
            values.put( "city", entity.getCity() );
            values.put( "state", entity.getState() );
            values.put( "zip", entity.getZip() );

            db.insert( DatabaseHelper.Tables.ADDRESS, null, values );

        } else {

            ContentValues values = new ContentValues();
            values.put( "line1", entity.getLine1() );
            values.put( "line2", entity.getLine2() );
            values.put( "city", entity.getCity() );
            values.put( "state", entity.getState() );
            values.put( "zip", entity.getZip() );

            String[] whereArgs = {
                    String.valueOf( entity.getId() )
            };
            // The id is bound as a ? argument, so it is passed as a string value rather than
            // spliced into the SQL.
            db.update( DatabaseHelper.Tables.ADDRESS, values, "address_id=?", whereArgs );

        }

        // clean the resources
        DatabaseHelper.clean(db, null);

    }


    public Address findById( Context context, Long addressId ) {

        Address address = null;

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables( DatabaseHelper.Tables.ADDRESS );
        qb.setProjectionMap( Address.getProjectMap() );
        
        // WHERE clause
        qb.appendWhere( "address_id=" + addressId );

        SQLiteDatabase db = ( new DatabaseHelper(context) ).getReadableDatabase();

        // With no projection given, the builder takes its columns from the projection map.
        Cursor cursor = qb.query( db, null, null, null, null, null, null );
        
        // address_id is the primary key, so at most one row matches and only the first row is
        // read.
        if ( cursor.getCount() > 0 ) {

            if ( cursor.moveToFirst() ) {
                // Now create an address
                int idColIndex = cursor.getColumnIndex( "address_id" );
                int line1ColIndex = cursor.getColumnIndex( "line1" );
                int line2ColIndex = cursor.getColumnIndex( "line2" );
                int cityColIndex = cursor.getColumnIndex( "city" );
                int stateColIndex = cursor.getColumnIndex( "state" );
                int zipColIndex = cursor.getColumnIndex( "zip" );
                
                address = new Address();
                address.setId( cursor.getInt( idColIndex ) );
                address.setLine1( cursor.getString( line1ColIndex ) );
                address.setLine2( cursor.getString( line2ColIndex ) );
                address.setCity( cursor.getString( cityColIndex ) );
                address.setState( cursor.getString( stateColIndex ) );
                address.setZip( cursor.getString( zipColIndex ) );
            }
            
        }

        // clean the resources
        DatabaseHelper.clean(db, cursor);

        return address;

    }


    public void delete( Context context, long addressId ) {

        SQLiteDatabase db = ( new DatabaseHelper(context) ).getWritableDatabase();

        String[] whereArgs = {
                String.valueOf(addressId)
        };
        // Bound argument again; deleting an id that has no row removes nothing.
        db.delete( DatabaseHelper.Tables.ADDRESS, "address_id=?", whereArgs );

        // clean the resources
        DatabaseHelper.clean(db, null);

    }

}
