/*
 * Fetches the canvassers tied to an unlocked canvass block over the network, lists them by name
 * and email, and saves the tapped one to the local P0 database. onCreate sets the layout, then
 * load shows a loading dialog and runs loadData in an async task. The completion callback binds
 * listItems to the list and removes the dialog. The fetched DTOs stay in dtos so that onItemClick
 * can map a tapped row's id back to its DTO.
 */
package com.beldaro.sh.android.app.vrtcl.political.p0.task.task0;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsAppAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaRsActivationProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0FlattenedProfile;
import com.beldaro.sh.android.db.sqlite.helper.vrtcl.political.p0.P0SQLiteOpenHelper;
import com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0.P0FlattenedProfileDbOps;
import com.beldaro.sh.android.model.cmmn.ListItemS1;
import com.beldaro.sh.android.model.helper.vrtcl.political.p0.P0ProfileDtoTransformer;
import com.beldaro.sh.android.net.vrtcl.political.p0.SecureP0CanvassDataRS;
import com.beldaro.sh.android.widget.cmmn.ListItemS1ArrayAdapter;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0ProfileDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpResponseException;

public abstract class AbsSelectCanvasserActivity extends Activity implements AdapterView.OnItemClickListener {
	// member variables
	protected List<P0ProfileDTO> dtos;
	/**
	 * loadData fills this with one entry per DTO, in the order of dtos, and initViewComponents
	 * hands the whole list to the adapter.
	 */
	protected List<ListItemS1> listItems = new ArrayList<ListItemS1>();


	// class specific methods


	protected void startLoginActivityForResult() {
		Intent intent = new Intent();
		intent.setClass(this, newLoginActivityClass());
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs before load so that the layout, with its list view, exists when the completion
		// callback looks up R.id.list_item_view.
		preLoadInitComponents();
		load();
	}

	protected void preLoadInitComponents() {
		// set view
		setContentView(R.layout.sh_p_p0_select_canvasser);
	}

	private void load() {
		// check if internet is available
		if (NetworkUtil.isDataConnectionAvailable(AbsSelectCanvasserActivity.this)) {
			// show loading dialog
			showDialog(BasicDialogHandler.DLG_LOADING);

			// set up completion work here
			AsyncTaskCompleteListener<Void> callback = new AsyncTaskCompleteListener<Void>() {
				@Override
				public void onTaskComplete(final Void result) {
					// The views are built here, after the background work has finished, so the
					// adapter only ever receives listItems once loadData has filled it.
					AbsSelectCanvasserActivity.this.initViewComponents();
					AbsSelectCanvasserActivity.this.removeDialog(BasicDialogHandler.DLG_LOADING);
				}
			};

			// do actual work here
			AbsAppAsyncTask<Long, Void, Void> task = new AbsAppAsyncTask<Long, Void, Void>(AbsSelectCanvasserActivity.this,
					callback) {
				@Override
				protected Void doInBackground(final Long... params) {
					AbsSelectCanvasserActivity.this.loadData();
					return null;
				}

			};

			task.execute();
		} else {
			// Without a data connection no task is started, so the list stays unbound and only
			// this alert appears.
			DialogUtils.newMessageAlertDialog(AbsSelectCanvasserActivity.this,
					"No network connection.  Please connect and try again.", true).show();
		}
	}

	private void loadData() {
		SecureP0CanvassDataRS rs = new SecureP0CanvassDataRS(AbsSelectCanvasserActivity.this,
				CdaAppData.instance.getCredentials(AbsSelectCanvasserActivity.this), CdaRsActivationProxy.class);

		try {
			// Both catch branches below start the login activity and return before any list item
			// is built.
			dtos = rs.getCanvassersAssociatedToUnlockedCanvassBlock();
		} catch (final HttpResponseException e) {
			// error
			this.startLoginActivityForResult();
			return;
		} catch (FailedLoginException | FailedActivationException | AccountLockedException e) {
			this.startLoginActivityForResult();
			return;
		}

		for (P0ProfileDTO dto : dtos) {
			ListItemS1 li = new ListItemS1();
			li.setId(dto.getId());
			// The name comes from two parent levels up: the P0 profile's parent, then that
			// parent's parent, which holds the contact.
			li.setTitle(dto.getParentProfile().getParentProfile().getContact().getName());

			final String email = dto.getParentProfile().getParentProfile().getContact().getEmail();
			// A blank email such as "  " trims to empty, so the item gets no subtitle rather than
			// a row of spaces.
			if (email != null && !email.trim().equals("")) {
				li.setSubTitle(email);
			}

			listItems.add(li);
		}
	}

	private void initViewComponents() {
		ListView listView = (ListView) AbsSelectCanvasserActivity.this
				.findViewById(R.id.list_item_view);
		ListItemS1ArrayAdapter adapter = new ListItemS1ArrayAdapter(AbsSelectCanvasserActivity.this);
		adapter.add(listItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		final ListItemS1 item = (ListItemS1) parent.getItemAtPosition(position);

		P0FlattenedProfile profile = null;
		// Item ids were copied from the DTO ids in loadData, so this check finds the DTO behind
		// the tapped row; the loop does not stop early, so with duplicate ids the last match is
		// used.
		for (P0ProfileDTO dto : dtos) {
			if (dto.getId().equals(item.getId())) {
				profile = P0ProfileDtoTransformer.transformToDbObj(dto);
			}
		}

		// A fresh writable connection is opened for this one write and is closed straight after
		// it.
		SQLiteDatabase db = new P0SQLiteOpenHelper(this).getWritableDatabase();
		P0FlattenedProfileDbOps.getInstance().insertOrUpdateBySsId(db, profile);
		SQLiteDatabaseUtil.closeConnection(db);
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		return new BasicDialogHandler().createDialog(id, this);
	}

	/**
	 * Subclasses supply the activity that startLoginActivityForResult launches when the fetch
	 * fails with an HTTP response, login, activation or locked-account error.
	 */
	protected abstract Class<?> newLoginActivityClass();
}
