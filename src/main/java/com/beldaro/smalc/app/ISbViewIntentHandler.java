/*
 * Declares operations that act on an SbViewDTO, each taking the view description and a Bundle of
 * extras. startActivity is the general entry point. By their names, the handle methods each cover
 * one kind of target, such as content pages, external links, web feeds, text and dial shortcuts,
 * maps, the contact screen, email, shared files, payments or forms. The interface fixes no call
 * order and holds no state, and implementors decide how startActivity relates to the handlers.
 */
package com.beldaro.smalc.app;

import android.os.Bundle;

import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

public interface ISbViewIntentHandler
{
	public void startActivity( final SbViewDTO sbView, final Bundle bndl );

	public void handleAppContentPageIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleExtLinkIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleWebFeedIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleTxtMsgShortcutIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handlePhoneDialerShortcutIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleSehcF0FormLnkIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleFindOnMapIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleContactMeIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleEmailComposeShortcutIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleViewCertsIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleViewIdCardsIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleViewSharedFilesIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleMakeSepPaymentIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleScreenViewIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleF0FormIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleAboutIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleFacebookLnchrIntent( final SbViewDTO sbView, final Bundle bndl );

	public void handleFindTowTruckIntent( final SbViewDTO sbView, final Bundle bndl );

}
