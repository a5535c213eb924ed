/*
 * Gives a paging bar that inflates its own layout and turns taps on its next and previous buttons
 * into page moves on a bound loader. Each paging method edits the loader's config offset, then
 * calls load, so the loader reads the new window from its config. bind must come before any paging
 * call, because the loader is reached only through that stored reference.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;

public class BasePagingToolBar extends LinearLayout {

	/**
	 * Constructor
	 */
	public BasePagingToolBar(Context context) {
		super(context);
		// Inflated with no parent, then added as this layout's child; setDisplayMsg searches this
		// inner view for txt_display.
		this.innerView = LayoutInflater.from(this.getContext()).inflate(R.layout.alc_paging_toolbar, null);
		this.addView(innerView);
		
		nextButton = (Button)this.innerView.findViewById(R.id.btn_next);
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				nextPage();
			}
		});
		
		prevButton = (Button)this.innerView.findViewById(R.id.btn_prev);
		prevButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				prevPage();		
			}
		});		
	}
	
	public void setDisplayMsg(String msg) {
		TextView view = (TextView)innerView.findViewById(R.id.txt_display);
		view.setText(msg);
	}
	
	public void bind(AbsPagingListLoader loader) {
		this.boundLoader = loader;
		// Sets a back-reference so the loader can reach this bar; binding a new loader does not
		// clear the earlier loader's field.
		loader.toolBar = this;
	}
	
	public void nextPage() {
		assertLoader();
		// Moves the window forward by one page: offset 20 with limit 10 gives 30.
		int offset = boundLoader.getLoadConfig().getOffset() + boundLoader.getLoadConfig().getLimit();
		boundLoader.getLoadConfig().setOffset(offset);
		boundLoader.load();			
	}
	
	public void prevPage() {
		assertLoader();
		// Clamped at zero: offset 5 with limit 10 gives 0, not -5.
		int offset = Math.max(0, boundLoader.getLoadConfig().getOffset() - boundLoader.getLoadConfig().getLimit());
		boundLoader.getLoadConfig().setOffset(offset);
		boundLoader.load();		
	}
	
	public void lastPage() {
		assertLoader();
		// Places the window on the final limit rows. With a total of 95 and a limit of 10 the
		// offset is 85; a total under the limit gives 0.
		int offset = Math.max(0, boundLoader.getLoadResult().getTotalLength() - boundLoader.getLoadConfig().getLimit());
		boundLoader.getLoadConfig().setOffset(offset);
		boundLoader.load();		
	}
	
	public void refreshPage() {
		assertLoader();
		// Reloads with the offset unchanged.
		boundLoader.load();
	}
	
	public void firstPage() {
		assertLoader();
		int offset = 0;
		boundLoader.getLoadConfig().setOffset(offset);
		boundLoader.load();		
	}	
	
	protected void assertLoader() {
		// Checked only when assertions are enabled; otherwise an unbound bar fails with a
		// NullPointerException at the first config access.
		assert this.boundLoader != null : "loader is not bound.";			
	}	
	
	public Button getPrevButton() {
		return prevButton;
	}
	
	public Button getNextButton() {
		return nextButton;
	}	
	
	private AbsPagingListLoader boundLoader;	
	private View innerView;
	private Button nextButton;
	private Button prevButton;
}
