package com.beldaro.cda.android.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.cda.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds Profiles and displays them as list items.
 *
 */
public class ProfileListAdapter extends ArrayAdapter<ProfileDTO> {
	private static final String TAG = "cda.ProfileListAdapter";
	private Context context;
	private List<Drawable> profileDrawables = new ArrayList<Drawable>();

	/**
	 * @param context
	 *            activity context
	 * @param profiles
	 *            list of profiles
	 */
	public ProfileListAdapter(Context context, List<ProfileDTO> profiles) {
		// Constructor requires an int to represent the view id. -1 means we don't need a view at this point.
		super(context, -1);
		this.context = context;
		// Adds the profiles in order. A null list throws here.
		add(profiles);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProfileDTO profile = getItem(position);
		// A new row is inflated on every call, and convertView is not reused.
		View view = LayoutInflater.from(context).inflate(R.layout.cda_profile_list_item, null);

		ImageView imageView = (ImageView) view.findViewById(R.id.img1);
		try {
			// Drawables are matched to items by position. A list shorter than the items throws,
			// and the catch below shows the placeholder. A null entry also gets the placeholder.
			Drawable d = profileDrawables.get(position);
			if (d != null) {
				imageView.setImageDrawable(d);
			} else {
				imageView.setImageResource(R.drawable.alc_transparent32);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			imageView.setImageResource(R.drawable.alc_transparent32);
		}

		TextView titleTextView = (TextView) view.findViewById(R.id.txt_title);
		// Assumes every profile has a non-null contact; this code is outside the try, so a missing
		// contact throws.
		titleTextView.setText(profile.getContact().getName());

		TextView subTitleTextView = (TextView) view.findViewById(R.id.txt_content);
		subTitleTextView.setText(profile.getContact().getCompany());

		return view;
	}

	/**
	 * Adds a list of profiles to this adapter.
	 * 
	 * @param profiles
	 *            the list of profiles
	 */
	public void add(List<ProfileDTO> profiles) {
		for (ProfileDTO p : profiles) {
			add(p);
		}
	}

	/**
	 * The new list must stay in the same order as the adapter's items, because getView looks it up
	 * by position.
	 */
	public void setProfileDrawables(List<Drawable> profileDrawables) {
		this.profileDrawables = profileDrawables;
	}

	public List<Drawable> getProfileDrawables() {
		return profileDrawables;
	}

}
