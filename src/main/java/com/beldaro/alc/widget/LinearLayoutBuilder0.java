/*
 * Row builder used by the paging view manager: addItem appends an item and its view, and clear
 * empties both and restores the header. A click reports the item's index within the current page,
 * which a listener can use to find the row's position without searching the items.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a LinearLayout with one view per item, under an optional header. A click on a row
 * reaches the listener set at the time of the click, with the item's index among the items.
 */
public abstract class LinearLayoutBuilder0<T> {

	public interface OnClickListItemListener<T> {
		void onClick(int itemIndex, T listItem);
	}
	
	protected Context context;
	
	protected LinearLayout parentView;
	
	private List<T> items = new ArrayList<T>();
	
	private OnClickListItemListener<T> onClickListItemListener;
	
	public LinearLayoutBuilder0(Context context, LinearLayout parentView) {
		this.context = context;
		this.parentView = parentView;
		// This runs before the subclass's fields are initialized, so getHeaderLayoutRes must not
		// depend on them.
		addHeader();
	}
	
	/**
	 * The header's layout, or -1 for none.
	 */
	protected abstract int getHeaderLayoutRes();
	
	protected abstract View newItemView(T item);
	
	private void addHeader() {
		if (getHeaderLayoutRes() != -1) {
			parentView.addView(LayoutInflater.from(context).inflate(getHeaderLayoutRes(), parentView, false));
		}
	}
	
	public void addItem(final T item) {
		// The index is taken before the item is added, so the first item gets 0 and the second 1;
		// clear starts the count at 0 again.
		final int itemIndex = items.size();
		View v = newItemView(item);
		items.add(item);
		v.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if (onClickListItemListener != null) {
					onClickListItemListener.onClick(itemIndex, item);
				}
			}
		});
		parentView.addView(v);
	}
	
	/**
	 * Removes every row, keeping the header.
	 */
	public void clear() {
		items.clear();
		// removeAllViews also drops the header, so the header is added back afterwards.
		parentView.removeAllViews();
		addHeader();
	}
	
	public void setOnClickListItemListener(OnClickListItemListener<T> onClickListItemListener) {
		this.onClickListItemListener = onClickListItemListener;
	}
	
}
