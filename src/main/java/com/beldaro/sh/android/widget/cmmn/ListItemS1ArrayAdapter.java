/*
 * Supplies list rows for ListItemS1 items. Each row is built by inflating the sh_list_item_s1
 * layout and filling its title and content text views from the item at that position. Items enter
 * through the inherited add, or through the list overload, which appends them one by one in list
 * order.
 */
package com.beldaro.sh.android.widget.cmmn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.sh.android.model.cmmn.ListItemS1;

import java.util.List;

public class ListItemS1ArrayAdapter extends ArrayAdapter<ListItemS1> {
	private Context context;
	public ListItemS1ArrayAdapter(Context context) {
		super(context, -1);		
		this.context=context;
	}
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		ListItemS1 item = this.getItem(position);
		View rootView = LayoutInflater.from(context).inflate(R.layout.sh_list_item_s1, null);
		TextView title = (TextView)rootView.findViewById(R.id.txt_title);
		title.setText(item.getTitle());		
		TextView subTitle = (TextView)rootView.findViewById(R.id.txt_content);
		subTitle.setText(item.getSubTitle());
        
        return rootView;
    }
	
	/**
	 * Appends the items in list order through the single-item add, so each item takes the
	 * adapter's normal add path. A null list throws NullPointerException.
	 */
	public void add(List<ListItemS1> list) {
		for (ListItemS1 l : list) {
			add(l);
		}
	}
	
	
}
