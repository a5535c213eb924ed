/*
 * Pages a loader from buttons in a layout the caller supplies, rather than one it inflates. The
 * constructor wires next and previous to the paging methods. setLoader must run before any tap,
 * since each paging method reads and writes the loader's config offset and then calls load.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;

public class BasePagingToolBarViewManager {
	protected Context context;
	protected LinearLayout parentView;
	protected AbsPagingViewManagerLoader<?> loader;	
	protected View innerView;
	protected Button nextButton;
	protected Button prevButton;	
	
	/**
	 * Constructor
	 * 
	 * @param context
	 * @param view
	 */
	public BasePagingToolBarViewManager(Context context, LinearLayout view) {
		super();
		this.context = context;
		this.parentView = view;
		
		// The given view must already contain btn_next and btn_prev; a missing id gives null and
		// setOnClickListener throws.
		nextButton = (Button)parentView.findViewById(R.id.btn_next);
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				nextPage();
			}
		});
		
		prevButton = (Button)parentView.findViewById(R.id.btn_prev);
		prevButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				prevPage();		
			}
		});		
	}
	
	public void setDisplayMsg(String msg) {
		// Searched in the caller's view, so txt_display must be present there too.
		TextView view = (TextView)parentView.findViewById(R.id.txt_display);
		view.setText(msg);
	}
	
	public void nextPage() {
		assertLoader();
		// Offset 30 with limit 10 becomes 40.
		int offset = loader.getLoadConfig().getOffset() + loader.getLoadConfig().getLimit();
		loader.getLoadConfig().setOffset(offset);
		loader.load();			
	}
	
	public void prevPage() {
		assertLoader();
		// Never goes below zero: offset 4 with limit 10 gives 0.
		int offset = Math.max(0, loader.getLoadConfig().getOffset() - loader.getLoadConfig().getLimit());
		loader.getLoadConfig().setOffset(offset);
		loader.load();		
	}
	
	public void lastPage() {
		assertLoader();
		// Uses the loader's last result total: a total of 7 with limit 10 gives offset 0.
		int offset = Math.max(0, loader.getLoadResult().getTotalLength() - loader.getLoadConfig().getLimit());
		loader.getLoadConfig().setOffset(offset);
		loader.load();		
	}
	
	public void refreshPage() {
		assertLoader();
		loader.load();
	}
	
	public void firstPage() {
		assertLoader();
		int offset = 0;
		loader.getLoadConfig().setOffset(offset);
		loader.load();		
	}	
	
	protected void assertLoader() {
		// Only enforced with assertions enabled; otherwise a missing loader throws a
		// NullPointerException.
		assert this.loader != null : "loader is not bound.";			
	}	
	
	public Button getPrevButton() {
		return prevButton;
	}
	
	public Button getNextButton() {
		return nextButton;
	}	
	
	/* accessors */
	public View getInnerView() {
		return innerView;
	}
	
	public void setLoader(AbsPagingViewManagerLoader<?> loader) {
		// Links one way only: the loader gets no reference back to this manager.
		this.loader = loader;
	}
}
