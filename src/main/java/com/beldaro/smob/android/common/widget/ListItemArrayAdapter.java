/*
 * Shows ListItem objects as rows with a title, a subtitle and an icon, inflating each row from a
 * fixed layout.
 */
package com.beldaro.smob.android.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.model.ListItem;

import java.util.List;

public class ListItemArrayAdapter extends ArrayAdapter<ListItem>
{
	private Context context;

	public ListItemArrayAdapter(Context context)
	{
		// -1 stands in for a layout id because getView inflates its own row layout and never uses
		// the superclass one.
		super(context, -1);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ListItem lstItem = this.getItem(position);

		// The row layout has to contain the txt_title, txt_content and img1 views that are looked
		// up below.
		convertView = LayoutInflater.from(this.context).inflate(R.layout.alc_list_item_s1, null);

		TextView title = (TextView) convertView.findViewById(R.id.txt_title);
		title.setText(lstItem.getTitle());

		TextView content = (TextView) convertView.findViewById(R.id.txt_content);
		content.setText(lstItem.getSubTitle());

		ImageView img = (ImageView) convertView.findViewById(R.id.img1);
		// The item must carry a valid drawable resource id for setImageResource.
		img.setImageResource(lstItem.getIconResId());

		return convertView;

	}

	/**
	 * Adds the items one at a time through the single-item add, keeping their order after any
	 * items already present.
	 */
	public void add(List<ListItem> listItems)
	{
		for(ListItem lstItem : listItems)
		{
			this.add(lstItem);
		}
	}
}
