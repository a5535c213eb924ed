/*
 * Shows the app's push notifications as a paged list fetched from the server. onCreate wires a
 * layout builder and a paging toolbar into viewMngr. It then creates a loader around viewMngr
 * whose executeLoad calls PN0RS.getNtfctns with the app id and the page's offset and limit.
 * firstPageLoad asks the toolbar for the first page, but only when a data connection exists. A
 * loading dialog is shown at the start of each request and removed after the load or on an HTTP
 * error, and tapping a row opens ViewPushNotifActivity with that item's id.
 */
package com.beldaro.smalc.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.AbsPagingViewManagerLoader;
import com.beldaro.alc.widget.ConnReqPagingToolBarViewManager;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.alc.widget.PagingListViewManager;
import com.beldaro.smalc.net.PN0RS;
import com.beldaro.smalc.widget.Pn0NtfctnLinearLayoutBuilder0;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.pn0.PN0NotificationDTO;

import java.util.ArrayList;

import org.apache.http.client.HttpResponseException;

public class Pn0NtfctnListActivity extends AppSessionActivity
{
	/**
	 * Holds the list builder and the paging toolbar. Both are set in onCreate before any page is
	 * requested, since firstPageLoad reaches the toolbar through getPagingToolBarViewManager.
	 */
	protected PagingListViewManager<PN0NotificationDTO> viewMngr = new PagingListViewManager<PN0NotificationDTO>();

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setTitle( "Notifications" );
		
		View contentView = CustomBackgroundHelper.inflate(
			this,
			R.layout.smalc_pn0_ntfctn_list_view );
		setContentView( contentView );
		
		( ( TextView )findViewById( R.id.txt_title ) ).setText( "Notifications" );
		
		final ScrollView scrollView = ( ScrollView )findViewById( R.id.view_scroll );
		final LinearLayout listView = ( LinearLayout )findViewById( R.id.view_list );
		LinearLayout pagingToolbar = ( LinearLayout )findViewById( R.id.paging_toolbar );
		
		Pn0NtfctnLinearLayoutBuilder0 layoutBldr =
			new Pn0NtfctnLinearLayoutBuilder0(
				this,
				listView );
		
		layoutBldr.setOnClickListItemListener( newOnItemClickListener() );
		ConnReqPagingToolBarViewManager pgTlbrMngr =
			new ConnReqPagingToolBarViewManager(
				this,
				pagingToolbar );
		
		viewMngr.setLinearLayoutBuilder( layoutBldr );
		viewMngr.setPagingToolBarViewManager( pgTlbrMngr );
		
		// The loader receives viewMngr in its constructor, and this code keeps no other reference
		// to it.
		new AbsPagingViewManagerLoader<PN0NotificationDTO>( this, viewMngr )
		{	
			@Override
			public PagingLoadResult<PN0NotificationDTO> executeLoad( final PagingLoadConfig cfg )
				throws AbsPagingListLoader.IncompleteLoadException
			{
				// Dialog id 10 is shown before every page request and removed in onAfterLoad or
				// when the request fails, so all must use the same id.
				Pn0NtfctnListActivity.this.showDialog( BasicDialogHandler.DLG_LOADING );
				final PN0RS rs = new PN0RS( Pn0NtfctnListActivity.this );
				PagingLoadResult<PN0NotificationDTO> rslt = null;

				boolean fullyLoaded = false;
				try
				{
					// The app id comes from an integer resource, and offset and limit come from
					// the paging config. For example, offset 20 with limit 10 requests the third
					// page of ten.
					rslt = rs.getNtfctns(
						context.getResources().getInteger( R.integer.app_id ),
						cfg.getOffset(),
						cfg.getLimit() );

					fullyLoaded = true;

				}
				catch ( HttpResponseException e )
				{
					// The dialog is removed here before the HTTP error is wrapped as
					// IncompleteLoadException for the paging loader.
					Pn0NtfctnListActivity.this.removeDialog( BasicDialogHandler.DLG_LOADING );
					throw new AbsPagingListLoader.IncompleteLoadException( e );
				}
				finally
				{
					if ( !fullyLoaded )
					{
						rslt = new BasePagingLoadResult<PN0NotificationDTO>( new ArrayList<PN0NotificationDTO>() );
					}
				}

				// A null reply from getNtfctns becomes an empty page, so the loader never receives
				// a null result.
				if ( rslt == null )
				{
					rslt = new BasePagingLoadResult<PN0NotificationDTO>( new ArrayList<PN0NotificationDTO>() );
				}

				return rslt;
			}
			
			@Override
			public void onAfterLoad( PagingLoadResult<PN0NotificationDTO> rslt )
			{
				super.onAfterLoad( rslt );
				// Scrolls back to the top so each newly loaded page is read from its first row.
				scrollView.fullScroll( ScrollView.FOCUS_UP );
				Pn0NtfctnListActivity.this.removeDialog( BasicDialogHandler.DLG_LOADING );
			}
		};

		firstPageLoad();
	}

	private void firstPageLoad()
	{
		// Without a data connection no request is made, and the user only sees a message.
		if( NetworkUtil.isDataConnectionAvailable( this ) )
		{
			viewMngr.getPagingToolBarViewManager().firstPage();
		}
		else
		{
			DialogUtils.newMessageAlertDialog( this, "No network connection.  Please connect and try again.", true ).show();
		}
	}

	protected LinearLayoutBuilder0.OnClickListItemListener<PN0NotificationDTO> newOnItemClickListener()
	{
		return new LinearLayoutBuilder0.OnClickListItemListener<PN0NotificationDTO>()
		{
			@Override
			public void onClick(int itemIndex, PN0NotificationDTO listItem)
			{
				// The notification id travels under the "arg0" extra, which ViewPushNotifActivity
				// must read by that key.
				Intent intnt = new Intent( Pn0NtfctnListActivity.this, ViewPushNotifActivity.class );
				intnt.putExtra( "arg0", listItem.getId() );
				Pn0NtfctnListActivity.this.startActivity( intnt );
			}
		};
	}
}
