/*
 * Appends one subclass-made view per item to a LinearLayout. Unlike LinearLayoutBuilder0, it keeps
 * no list of items and has no clear, and a click reports only the item.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Fills a LinearLayout with one view per item, under an optional header. A click on a row
 * reaches the listener set at the time of the click.
 */
public abstract class LinearLayoutBuilder<T> {

	public interface OnClickListItemListener<T> {
		void onClick(T listItem);
	}
	
	protected Context context;
	
	protected LinearLayout parentView;
	
	private OnClickListItemListener<T> onClickListItemListener;
	
	public LinearLayoutBuilder(Context context, LinearLayout parentView) {
		this.context = context;
		this.parentView = parentView;
		// This runs inside the constructor, so getHeaderLayoutRes must not rely on the subclass's
		// own fields, which are not yet initialized.
		if (getHeaderLayoutRes() != -1) {
			// Inflated with attachToRoot set to false so the parent's layout params apply, then
			// added explicitly.
			parentView.addView(LayoutInflater.from(context).inflate(getHeaderLayoutRes(), parentView, false));
		}
	}
	
	/**
	 * The header's layout, or -1 for none.
	 */
	protected abstract int getHeaderLayoutRes();
	
	protected abstract View newItemView(T item);
	
	public void addItem(final T item) {
		View v = newItemView(item);
		v.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if (onClickListItemListener != null) {
					onClickListItemListener.onClick(item);
				}
			}
		});
		parentView.addView(v);
	}
	
	public void setOnClickListItemListener(OnClickListItemListener<T> onClickListItemListener) {
		this.onClickListItemListener = onClickListItemListener;
	}
	
}
