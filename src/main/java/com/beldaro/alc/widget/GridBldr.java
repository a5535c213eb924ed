/*
 * Builds a grid of items: subclasses make each cell's view, setItems supplies the list, and bind
 * adds the rows to a table. Clicks use LinearLayoutBuilder0's listener type.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in a TableLayout, COLUMNS to a row. A click on a cell reaches the listener set
 * at the time of the click, with the item's index.
 */
public abstract class GridBldr<T> {

	public static final int COLUMNS = 3;
	
	protected Context context;
	
	private List<T> items = new ArrayList<T>();
	
	private LinearLayoutBuilder0.OnClickListItemListener<T> onClickLstnr;
	
	public GridBldr(Context context) {
		this.context = context;
	}
	
	protected abstract View newItemView(T item);
	
	/**
	 * The list is stored as given, not copied, and bind reads it when it is called.
	 */
	public void setItems(List<T> items) {
		this.items = items;
	}
	
	/**
	 * Adds the rows of cells to the table.
	 */
	public void bind(TableLayout table) {
		TableRow row = null;
		for (int i = 0; i < items.size(); i++) {
			// A new row starts at every multiple of COLUMNS; for example, 7 items give rows of 3,
			// 3 and 1.
			if (i % COLUMNS == 0) {
				row = new TableRow(context);
				table.addView(row);
			}
			// Captured for each cell, so every click reports that cell's own index and item.
			final int itemIndex = i;
			final T item = items.get(i);
			View v = newItemView(item);
			v.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					if (onClickLstnr != null) {
						onClickLstnr.onClick(itemIndex, item);
					}
				}
			});
			row.addView(v);
		}
	}
	
	public void setOnClickLstnr(LinearLayoutBuilder0.OnClickListItemListener<T> onClickLstnr) {
		this.onClickLstnr = onClickLstnr;
	}
	
}
