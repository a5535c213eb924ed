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

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.widget.WidgetUtils;
import com.beldaro.cda.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that holds a list of {@link FileMetadataDTO} objects and renders each of them as a list item
 * showing the file icon and name.
 *
 */
public class FileListAdapter extends ArrayAdapter<FileMetadataDTO> {
	private static final String TAG = "cda.FileListAdapter";
	private Context context;
	private List<Drawable> fileDrawables = new ArrayList<Drawable>();

	/**
	 * @param context
	 *            activity context
	 * @param files
	 *            list of files
	 */
	public FileListAdapter(Context context, List<FileMetadataDTO> files) {
		// Constructor requires an int to represent the view id. -1 means we don't need a view at this point.
		super(context, -1);
		// The context is kept for inflating rows in getView.
		this.context = context;
		add(files);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileMetadataDTO file = getItem(position);
		// A new row is inflated on every call, and convertView is not reused.
		View view = LayoutInflater.from(context).inflate(R.layout.cda_file_list_item, null);

		ImageView imageView = (ImageView) view.findViewById(R.id.img1);
		// Any failure while loading the icon shows a transparent placeholder instead, so one bad
		// icon URL does not stop the row from rendering.
		try {
			imageView.setImageBitmap(WidgetUtils.getImageBitmap(file.getIconUrl()));
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			imageView.setImageResource(R.drawable.alc_transparent32);
		}

		TextView titleTextView = (TextView) view.findViewById(R.id.txt_file_name);
		titleTextView.setText(file.getName());

		return view;
	}

	/**
	 * Adds a list of Files to this adapter.
	 * 
	 * @param files
	 *            the list of files
	 */
	public void add(List<FileMetadataDTO> files) {
		// Adds each file in order with no duplicate check. A null list throws here.
		for (FileMetadataDTO f : files) {
			add(f);
		}
	}

	public void setFileDrawables(List<Drawable> fileDrawables) {
		this.fileDrawables = fileDrawables;
	}

	public List<Drawable> getFileDrawables() {
		return fileDrawables;
	}

}
