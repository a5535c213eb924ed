/*
 * Builds one row per contact option from the smalc_contact_me_list_item layout. Every row gets its
 * title. When a profile is present, rows also get an icon, and some options get a subtitle taken
 * from that profile or from the hosting activity.
 */
package com.beldaro.smalc.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.model.utils.AddressUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder;
import com.beldaro.smalc.db.model.Address;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDeco;

public class ContactMeLayoutBuilder extends LinearLayoutBuilder<ContactMeListActivity.ContactOpt> {

	/**
	 * May be null; then rows show only their titles.
	 */
	private Profile profile;
	
	public ContactMeLayoutBuilder(Context context, LinearLayout parentView, Profile profile) {
		super(context, parentView);
		
		this.profile = profile;
	}

	@Override
	protected int getHeaderLayoutRes() {
		// Returns -1 instead of a layout resource id for the header.
		return -1;
	}

	@Override
	protected View newItemView(ContactMeListActivity.ContactOpt item) {
		// Each call inflates a new row without a parent and returns it unattached.
		View v = LayoutInflater.from(context).inflate(R.layout.smalc_contact_me_list_item, null);
		TextView titleTextView = (TextView) v.findViewById(R.id.txt0);
		TextView subTitleTextView = (TextView) v.findViewById(R.id.txt1);
		
		ImageView iconView = (ImageView) v.findViewById(R.id.img0);

		titleTextView.setText(item.getTitle());
		
		if (profile != null) {
			if (item.equals(ContactMeListActivity.ContactOpt.ADDR)) {
				// The address comes from the hosting activity, so this builder needs a
				// ContactMeListActivity as its context; the cast fails otherwise.
				Address addr = ((ContactMeListActivity) context).getAddress();
				
				subTitleTextView.setText(AddressUtils.getMultilineAddresBest(
						addr.getLine1(), addr.getLine2(), addr.getCity(), addr.getState(), addr.getZip()));
				
				iconView.setImageResource(R.drawable.alc_map);
			}
			else if (item.equals(ContactMeListActivity.ContactOpt.PHONE)) {
				// Phone and text rows get only an icon, leaving the subtitle as the layout defines
				// it.
				iconView.setImageResource(R.drawable.alc_phone);
			}
			else if (item.equals(ContactMeListActivity.ContactOpt.EMAIL)) {
				subTitleTextView.setText(new ProfileDeco(profile).getFirstEmailAddress());
				
				iconView.setImageResource(R.drawable.alc_mail);
			}
			else if (item.equals(ContactMeListActivity.ContactOpt.TXT)) {
				iconView.setImageResource(R.drawable.alc_message);
			}
			else if (item.equals(ContactMeListActivity.ContactOpt.WEBSITE)) {
				subTitleTextView.setText(profile.getWebsite());
				
				iconView.setImageResource(R.drawable.alc_web);
			}
		}
		
		return v;
	}	
	
}
