/*
 * Base screen for picking a walk-list target: onCreate sets the layout, attaches the adapter and
 * the click listener that subclasses create, then calls the subclass's load.
 */
package com.beldaro.sh.android.app.vrtcl.political.p0.task.task0;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.beldaro.alc.R;
import com.beldaro.alc.app.BasicDialogHandler;

public abstract class AbsSelectTargetActivity extends Activity {
	// member variables
	protected ListView listView;


	// class specific methods


	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set view
		setContentView(R.layout.sh_p_p0_select_walk_list_trgt_item);

		// init compos
		listView = (ListView) this.findViewById(R.id.list_view);
		// The adapter and listener are attached before load runs, so anything load puts into the
		// adapter appears in a list that is already wired.
		listView.setAdapter(newListAdapter());
		listView.setOnItemClickListener(newOnItemClickListener());

		load();
	}

	protected abstract AdapterView.OnItemClickListener newOnItemClickListener();

	protected abstract ListAdapter newListAdapter();

	protected abstract void load();

	@Override
	protected Dialog onCreateDialog(final int id) {
		return new BasicDialogHandler().createDialog(id, this);
	}
}
