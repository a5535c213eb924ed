/*
 * Builds the contact screen for the app's contact profile and turns each row tap into a map, dial,
 * email, text or web intent. onCreate loads the profile and wraps it in a ProfileDeco for email
 * and phone lookups. It resolves the first address before adding rows, because the map row depends
 * on that address. Taps reach the static OnClickContactOptListener, which calls back into the
 * private handle methods. Those methods use a single target directly or, when several exist, show
 * a choice dialog that is built once and kept in a field for reuse.
 */
package com.beldaro.smalc.app;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.beldaro.alc.R;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.db.model.Address;
import com.beldaro.smalc.db.model.AddressDbOperations;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileAddress;
import com.beldaro.smalc.db.model.ProfileDeco;
import com.beldaro.smalc.db.model.ProfileEmail;
import com.beldaro.smalc.db.model.ProfilePhoneNumber;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.SPhoneNbrType;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Lists ways to reach the app's contact profile. Phone, email and text rows are always shown.
 * The Map row is added only when the profile has an address, the Website row only when it has a
 * website. Each tap goes to
 * OnClickContactOptListener.
 */
public class ContactMeListActivity extends AppSessionActivity
{
	/**
	 * Each constant carries the title text for its row, and the listener compares the tapped
	 * constant to decide which action runs.
	 */
	public static enum ContactOpt
	{
		ADDR( "Map" ),
		PHONE( "Dial Phone" ),
		EMAIL( "Email" ),
		TXT( "Text" ),
		WEBSITE( "Website" )
		;
		private String title;

		ContactOpt( String title )
		{
			this.title = title;
		}

		public String getTitle()
		{
			return title;
		}

	}

	/**
	 * Set once in onCreate; the website check and the click listener read it later through the
	 * activity reference.
	 */
	private Profile profile;
	/**
	 * Stays null when the profile has no addresses. setAddress can replace it, and the map action
	 * reads whatever it holds at tap time.
	 */
	private Address address;

	/**
	 * Wraps profile so that questions about emails and phone numbers (more than one, the first
	 * one, the whole list) are answered in one place.
	 */
	private ProfileDeco profileDeco;

	/**
	 * The three choice dialogs stay null until first needed and are then kept, so their item lists
	 * reflect the profile as it was on first use.
	 */
	private AlertDialog slctEmailAltDlg;
	private AlertDialog slctPhoneNmbrForDialAltDlg;
	private AlertDialog slctPhoneNmbrForTextAltDlg;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		View contentView = CustomBackgroundHelper.inflate( this, R.layout.smalc_contact_me );
		setContentView( contentView );
		setTitle( "Contact" );

		profile = new AppHelper( this ).getAppContactProfile();
		Profile.init( profile, this, Profile.OutriggerAttribute.values() );
		profileDeco = new ProfileDeco( profile );
		// Only the first address of the profile is used. A profile with no addresses leaves address
		// null and gets no map row.
		if ( !profile.getProfileAddresses().isEmpty() )
		{
			ProfileAddress profileAddress = profile.getProfileAddresses().iterator().next();
			address = profileAddress.getAddress();
			// A lazy-load address is replaced by the record found by its id. It is stored back
			// into the ProfileAddress so the profile and this field refer to the same object.
			if ( address.isLazyLoad() )
			{
				profileAddress.setAddress( AddressDbOperations.getInstance().findById( this, address.getId() ) );
				address = profileAddress.getAddress();
			}
		}

		LinearLayout listView = ( LinearLayout )findViewById( R.id.view_list );
		// Rows are added as Map, phone, email, text, website; Map only when the lookup above
		// produced an address.
		ContactMeLayoutBuilder lb = new ContactMeLayoutBuilder( this, listView, profile );

		if ( address != null )
		{
			lb.addItem( ContactOpt.ADDR );
		}
		lb.addItem( ContactOpt.PHONE );
		lb.addItem( ContactOpt.EMAIL );
		lb.addItem( ContactOpt.TXT );
		// Blank covers null, empty and whitespace-only, so a website of "  " adds no row.
		if( StringUtils.isNotBlank( profile.getWebsite() ) )
		{
			lb.addItem( ContactOpt.WEBSITE );
		}

		lb.setOnClickListItemListener( new OnClickContactOptListener( this ) );
	}

	private void handleSendEmailSelection()
	{
		// With more than one email the user picks from a dialog. Otherwise the single address, if
		// any, goes straight to the email intent, and no address gives a message instead.
		if( profileDeco.isMultiEmails() )
		{
			initSlctEmailAltDlg( "Send Email via:" );
			slctEmailAltDlg.show();
		}
		else
		{
			String emailAddress = profileDeco.getFirstEmailAddress();
			if( StringUtils.isNotEmpty( emailAddress ) )
			{
				final String[] emlToList = {emailAddress};
				new IntentHelper().startActivityEmail( this, "", emlToList, null, null, "Send Email via:");
			}
			else
			{
				DialogUtils.newMessageAlertDialog( this, "Could not find any email addresses", true ).show();
			}
		}
	}

	private void handleDialPhoneSelection()
	{
		// The dial path passes no type while the text path passes MOBILE, so the two paths can
		// disagree on whether a choice dialog is needed.
		if( profileDeco.isMultiPhoneNumbers( null ) )
		{
			initSlctPhoneNmbrForDialAltDlg();
			slctPhoneNmbrForDialAltDlg.show();
		}
		else
		{
			ProfilePhoneNumber profilePhoneNumber = profileDeco.getFirstPhoneNumberObj();
			if( profilePhoneNumber != null )
			{
				new IntentHelper().startActivityDial( this, profilePhoneNumber.getPhoneNumber() );
			}
			else
			{
				DialogUtils.newMessageAlertDialog( this, "Could not find any phone numbers", true ).show();
			}
		}
	}

	private void handleSendTextSelection()
	{
		// Only mobile numbers are considered. With none, pn stays "" and the text intent still
		// starts with no recipient, unlike dial and email, which show a message when nothing is
		// found.
		if( profileDeco.isMultiPhoneNumbers( SPhoneNbrType.MOBILE ) )
		{
			initSlctPhoneNmbrForTextAltDlg( SPhoneNbrType.MOBILE );
			slctPhoneNmbrForTextAltDlg.show();
		}
		else
		{
			ProfilePhoneNumber mobilePhoneNumber = profileDeco.getFirstMobilePhoneNumberObj();
			String pn = "";
			if( mobilePhoneNumber != null )
			{
				pn = mobilePhoneNumber.getPhoneNumber();
			}
			new IntentHelper().startActivityText( this, pn );
		}
	}

	private void initSlctEmailAltDlg( final String chooserTitle )
	{
		// Building only on the first call also fixes chooserTitle and the email list at that
		// moment; later calls reuse both.
		if( slctEmailAltDlg == null )
		{
			// If more than one we need to decide.
			final List<ProfileEmail> list = profileDeco.getEmailList();
			String[] items = ProfileDeco.emailListToStringArray( list );
			slctEmailAltDlg = DialogUtils.newSingleChoiceItemsDialog( this, "Select a email", items, -1, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick( DialogInterface dialog, int which )
				{
					// which indexes list directly because items were made from that same list.
					ProfileEmail profileEmail = list.get( which );
					// hide rather than dismiss keeps the dialog object alive for the next tap,
					// since the field is never reset to null.
					slctEmailAltDlg.hide();
					final String[] emlToList = {profileEmail.getAddress()};
					new IntentHelper().startActivityEmail( ContactMeListActivity.this, "", emlToList, null, null, chooserTitle );
				}
			});
		}
	}

	private void initSlctPhoneNmbrForDialAltDlg()
	{
		if( slctPhoneNmbrForDialAltDlg == null )
		{
			// If more than one we need to decide.
			final List<ProfilePhoneNumber> list = profileDeco.getPhoneNumberObjList();
			String[] items = ProfileDeco.phoneNumberListToStringArray( list );
			slctPhoneNmbrForDialAltDlg = DialogUtils.newSingleChoiceItemsDialog( this, "Select a number", items, -1, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick( DialogInterface dialog, int which )
				{
					ProfilePhoneNumber profilePhoneNumber = list.get( which );
					slctPhoneNmbrForDialAltDlg.hide();
					new IntentHelper().startActivityDial( ContactMeListActivity.this, profilePhoneNumber.getPhoneNumber() );
				}
			});
		}
	}

	private void initSlctPhoneNmbrForTextAltDlg( SPhoneNbrType type )
	{
		// The type passed on the first call is baked into the dialog, and later calls reuse it
		// whatever type they pass.
		if( slctPhoneNmbrForTextAltDlg == null )
		{
			// If more than one we need to decide.
			final List<ProfilePhoneNumber> list = profileDeco.getPhoneNumberObjList( type );
			String[] items = ProfileDeco.phoneNumberListToStringArray( list );
			slctPhoneNmbrForTextAltDlg = DialogUtils.newSingleChoiceItemsDialog( this, "Select a number", items, -1, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick( DialogInterface dialog, int which )
				{
					ProfilePhoneNumber profilePhoneNumber = list.get( which );
					slctPhoneNmbrForTextAltDlg.hide();
					new IntentHelper().startActivityText( ContactMeListActivity.this, profilePhoneNumber.getPhoneNumber() );
				}
			});
		}
	}


	public void setAddress( Address address )
	{
		this.address = address;
	}

	public Address getAddress()
	{
		return address;
	}

	/**
	 * Static nested class that holds the activity explicitly. Being nested, it can still read the
	 * activity's private fields and call its private handle methods.
	 */
	private static class OnClickContactOptListener implements LinearLayoutBuilder.OnClickListItemListener<ContactOpt>
	{
		private ContactMeListActivity activity;

		public OnClickContactOptListener( ContactMeListActivity activity )
		{
			this.activity = activity;
		}

		@Override
		public void onClick( ContactOpt listItem )
		{
			try
			{
				IntentHelper intentHelper = new IntentHelper();
				Address addr = activity.address;

				// The Map row is added only when address was set in onCreate. Any exception thrown
				// from here falls to the generic handler below.
				if ( listItem.equals( ContactOpt.ADDR ) )
				{
					IntentHelper.startMapActivity(
						activity,
						addr.getLine1(),
						addr.getLine2(),
						addr.getCity(),
						addr.getState(),
						addr.getZip() );
				}
				else if ( listItem.equals( ContactOpt.PHONE ) )
				{
					activity.handleDialPhoneSelection();
				}
				else if ( listItem.equals( ContactOpt.EMAIL ) )
				{
					activity.handleSendEmailSelection();
				}
				else if ( listItem.equals( ContactOpt.TXT ) )
				{
					activity.handleSendTextSelection();
				}
				else if ( listItem.equals( ContactOpt.WEBSITE ) )
				{
					String url = activity.profile.getWebsite();
					if ( url != null && url.length() != 0 )
					{
						intentHelper.startActivityViewWeb( activity, url );
					}
				}
			}
			catch( ActivityNotFoundException e )
			{
				// No installed app can handle the intent. This is caught before the general
				// Exception, so the user sees the not-supported message rather than the generic
				// error.
				Log.w( getClass().getCanonicalName(), e.getMessage(), e );
				DialogUtils.newMessageAlertDialog(
					activity,
					"The action is not supported on the device.", true ).show();
			}
			catch( Exception e )
			{
				// Any other failure from the handlers or intents is logged as an error and shown
				// as a generic message instead of ending the activity.
				Log.e( getClass().getCanonicalName(), e.getMessage(), e );
				DialogUtils.newMessageAlertDialog(
					activity,
					"Error: could not complete the action.", true ).show();
			}

		}

	}
}
