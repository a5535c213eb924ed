/*
 * Routes a clicked SbViewDTO to this template's screens. startActivity defers to the base handler.
 * The two overridden handlers open Tmpl60ViewFormActivity with the action's form id, or
 * Tmpl60SbViewListActivity with the screen view id.
 */
package com.beldaro.smob.android.tmpl60.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beldaro.smalc.app.SbViewIntentHandler;
import com.beldaro.smalc.app.SbViewListActivity;
import com.beldaro.smob.android.tmpl60.app.Tmpl60SbViewListActivity;
import com.beldaro.smob.android.tmpl60.app.Tmpl60ViewFormActivity;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

public class Tmpl60SbViewIntentHandler 
    extends SbViewIntentHandler {

    public Tmpl60SbViewIntentHandler( Activity activity) {
        super(activity);
    }
	
	@Override
	public void startActivity( SbViewDTO view, Bundle options) {
		super.startActivity( view, options);
	}
	
	@Override
	public void handleF0FormIntent( SbViewDTO view, Bundle options) {
		// Follows the action, its F0 form link and the form to reach the id, so a null anywhere in
		// that chain throws NullPointerException. The options bundle is not passed on.
		Tmpl60ViewFormActivity.startActyFrom( activity, view.getAction().getAppF0Form().getForm().getId() );
	} // -- handleF0FormIntent -----------------------------------------------


	@Override
	public void handleScreenViewIntent( SbViewDTO view, Bundle bundle) {
	    Intent intent =  new Intent( );
		intent.setClass( activity, Tmpl60SbViewListActivity.class );
	    // The screen view id travels under the key "arg0", so the receiving activity must read
	    // that same key.
	    intent.putExtra( "arg0", view.getAction().getScreenView().getId() );
		// Uses the base class's REQUEST_VIEW code, so the result comes back tagged as a view
		// request.
		activity.startActivityForResult( intent, SbViewListActivity.REQUEST_VIEW );
    		
	} // -- handleScreenViewIntent -----------------------------------------------

}
