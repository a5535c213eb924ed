/*
 * Holds one address row. The id maps to the address_id column, and the other fields mirror line1,
 * line2, city, state and zip. An instance may be lazy, carrying only the id, with the lazy flag
 * kept in DbObject.
 */
package com.beldaro.smalc.db.model;

import java.util.HashMap;

/**
 * One row of address.
 */
public class Address extends DbObject {

    /**
     * Primitive, so an address whose id was never set reads as 0.
     */
    private long id;
    private String line1;
    private String line2;
    private String city;
    private String state;
    private String zip;


    /**
     * Maps each column to itself, for a query builder with a null projection.
     */
    public static HashMap<String, String> getProjectMap() {
        // Built anew on each call, so one caller's changes never reach another. Every key maps to
        // the same name, so no column is renamed.
        HashMap<String, String> projectionMap = new HashMap<>();
        projectionMap.put( "address_id", "address_id" );
        projectionMap.put( "line1", "line1" );
        projectionMap.put( "line2", "line2" );
        projectionMap.put( "city", "city" );
        projectionMap.put( "state", "state" );
        projectionMap.put( "zip", "zip" );

        return projectionMap;
    }


    /**
     * Only the id is set; AddressDbOperations.findById loads the rest.
     */
    public static Address newLazyInstance( long id ) {
        Address address = new Address();
        address.setId( id );
        // Marks the object through DbObject as not yet loaded. Until then, line1 to zip stay null.
        address.setLazyLoad( true );
        return address;
    }


    public long getId() {
        return id;
    }


    public void setId( long id ) {
        this.id = id;
    }


    public String getLine1() {
        return line1;
    }


    public void setLine1( String line1 ) {
        this.line1 = line1;
    }


    public String getLine2() {
        return line2;
    }


    public void setLine2( String line2 ) {
        this.line2 = line2;
    }


    public String getCity() {
        return city;
    }


    public void setCity( String city ) {
        this.city = city;
    }


    public String getState() {
        return state;
    }


    public void setState( String state ) {
        this.state = state;
    }


    public String getZip() {
        return zip;
    }


    public void setZip( String zip ) {
        this.zip = zip;
    }

}
