/*
 * Plain holder for one row of a list, with three independent fields and no checks; the id is a
 * boxed Long, so it stays null until set.
 */
package com.beldaro.sh.android.model.cmmn;

/**
 * One list row: the id of what it shows, a title and an optional subtitle.
 */
public class ListItemS1 {

	private Long id;
	private String title;
	private String subTitle;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
}
