/*
 * Immutable row data: a title, a sub-title and an icon resource id, set once in the constructor
 * and only read afterwards.
 */
package com.beldaro.smob.android.common.model;

/**
 * A row of ListItemArrayAdapter: title, sub-title and icon.
 */
public class ListItem {

	private String title;
	private String subTitle;
	private int iconResId;

	public ListItem(String title, String subTitle, int iconResId) {
		this.title = title;
		this.subTitle = subTitle;
		this.iconResId = iconResId;
	}

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public int getIconResId() {
		return iconResId;
	}
}
