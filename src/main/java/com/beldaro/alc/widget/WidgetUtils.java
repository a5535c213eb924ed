package com.beldaro.alc.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.WrapperListAdapter;

import com.beldaro.alc.R;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class WidgetUtils {

	private static final String TAG = "alc.WidgetUtils";
	
	/**
	 * Configures a back button so that it simply closes the activity.
	 * @param backButtonId
	 * @param activity
	 */
	public static void cfgBackButton(final Activity activity, int backButtonId) {
		// The id must name a Button in the activity's current layout, or the cast fails.
		Button btnBack = (Button)activity.findViewById(backButtonId);
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				activity.finish();
				
			}
		});		
	}
	
	/**
	 * Queries the text string value from an EditText which is attached to this activity.
	 * 
	 * @param activity
	 * @param fldId
	 * @return
	 */
	public static String getEditTextValue(final Activity activity, int fldId) {
        // Returns the field's text as a String. An empty field gives an empty string.
        EditText fld = (EditText)activity.findViewById(fldId);
        return fld.getText().toString();
	}
	
	
	/**
	 * Connects and reads on the calling thread. Any failure, including a malformed URL, is logged
	 * and gives null. Null also comes back when the data cannot be decoded as an image.
	 */
	public static Bitmap getImageBitmap(String url) {
	    Bitmap bm = null;
	    try {
	        URL aURL = new URL(url);
	        URLConnection conn = aURL.openConnection();
	        conn.connect();
	        InputStream is = conn.getInputStream();
	        BufferedInputStream bis = new BufferedInputStream(is);
	        bm = BitmapFactory.decodeStream(bis);
	        bis.close();
	        is.close();
	    } catch (Exception e) {
	        Log.e(TAG, "Error getting bitmap", e);
	    }
	    return bm;
	}	
	
	/**
	 * This routine extracts the core adapter wrapped in a given AdapterView.  This is important
	 * since you can't get directly to the core adapter at runtime because the list view
	 * wraps the internal core adapter in its own WrapperListAdapter.  This method will allow
	 * you to access the underlying adapter regardless if the original adapter has been
	 * wrapped or not.
	 * 
	 * @param listView the ListView which contains the underlying adapter
	 * @return the underlying adapter
	 */
	public static Adapter getCoreAdapter(AdapterView<?> listView) {
		Adapter result;
		// A ListView wraps the set adapter when headers or footers are added. Unwrapping once
		// reaches the adapter the caller gave.
		if (listView.getAdapter() instanceof WrapperListAdapter) {
			result = ((WrapperListAdapter)listView.getAdapter()).getWrappedAdapter();
		} else {
			result = listView.getAdapter();
		}
		return result;
	}
	
	/**
	 * Checks the provided RadioId's to correspond to the provided boolean value
	 * 
	 * @param value the selection value
	 * @param radioGroup the radio button group
	 * @param trueId the radio id to select representing true
	 * @param falseId the radio id to select representing false
	 */
	public static void checkBooleanRadioValue(Boolean value, RadioGroup radioGroup, int trueId, int falseId) {
		// With -1 as nullId, radioGroup.check(-1) clears the group, so a null value leaves no
		// button checked.
		checkBooleanRadioValue(value, radioGroup, trueId, falseId, -1);
	}	
	
	/**
	 * The value from the radio group corresponding to the provided radio id used to designate
	 * the value of true and false.
	 * @param radioGroup
	 * @param trueId
	 * @param falseId
	 * @return
	 */
	public static Boolean getBooleanRadioValue(RadioGroup radioGroup, int trueId, int falseId) {
		// A group with nothing checked reports -1. That matches nullId here, so the result is
		// null.
		return getBooleanRadioValue(radioGroup, trueId, falseId, -1);
	}
	
	/**
	 * Checks the rbtn_yes or rbtn_no radio based on the state of the boolean value.
	 * @param radioGroup the parent radio group who's child contains the two radios
	 * @param value the current user value
	 */	
	public static void checkYesNoRadioValue(Boolean value, RadioGroup radioGroup) {
		checkBooleanRadioValue(value, radioGroup, R.id.rbtn_yes, R.id.rbtn_no);
	}	
	
	/**
	 * Converts the selected radio into a boolean value.
	 * @param radioGroup the parent radio group who's child contains the two radios
	 * @return if rbtn_yes is checked then returns true, if the rbtn_no is checked then returns false
	 */
	public static Boolean getYesNoRadioValue(RadioGroup radioGroup) {
		// The group must hold buttons with ids rbtn_yes and rbtn_no. Any other checked button
		// throws AssertionError.
		return getBooleanRadioValue(radioGroup, R.id.rbtn_yes, R.id.rbtn_no);
	}		
	
	/**
	 * Checks the provided RadioId's to correspond to the provided boolean value
	 * 
	 * @param value the selecttion value
	 * @param radioGroup the radio button group
	 * @param trueId the radio id to select representing true
	 * @param falseId the radio id to select representing false
	 */
	public static void checkBooleanRadioValue(Boolean value, RadioGroup radioGroup, int trueId, int falseId, int nullId) {
		if(value == null) {
			radioGroup.check(nullId);
		} else if (value) {
			radioGroup.check(trueId);
		} else {
			radioGroup.check(falseId);
		}			
	}
	
	/**
	 * The value from the radio group corresponding to the provided radio id used to designate
	 * the value of true and false.
	 * @param radioGroup
	 * @param trueId
	 * @param falseId
	 * @return
	 */
	public static Boolean getBooleanRadioValue(RadioGroup radioGroup, int trueId, int falseId, int nullId) {
		Boolean result = null;	
		int selected = radioGroup.getCheckedRadioButtonId();
		// nullId is tested first. If it equals trueId or falseId, that selection yields null.
		if(selected == nullId) {
			result = null;
		} else if(selected == trueId) {
			result = Boolean.TRUE;
		} else if(selected == falseId) {
			result = Boolean.FALSE;
		} else {
			// A checked id other than the three given is treated as a programming error, not
			// mapped to a value.
			throw new AssertionError("unhandled checked radio button id: " + selected);
		}
		return result;
	}
	
	/**
	 * Checks the rbtn_yes or rbtn_no radio based on the state of the boolean
	 * value.  If the value is null then rbtn_null is checked.
	 * 
	 * @param radioGroup the parent radio group who's child contains the two radios
	 * @param value the current user value
	 */
	public static void checkYesNoNullRadioValue(Boolean value, RadioGroup radioGroup) {
		checkBooleanRadioValue(value, radioGroup, R.id.rbtn_yes, R.id.rbtn_no, R.id.rbtn_null);
	}	
	
	/**
	 * Converts the selected radio into a boolean value.
	 * @param radioGroup the parent radio group who's child contains the two radios
	 * @return if rbtn_yes is checked then returns true, if the rbtn_no is checked then returns false
	 */
	public static Boolean getYesNoNullRadioValue(RadioGroup radioGroup) {
		return getBooleanRadioValue(radioGroup, R.id.rbtn_yes, R.id.rbtn_no, R.id.rbtn_null);
	}	
}
