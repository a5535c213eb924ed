/*
 * Edits a free-text answer in an EditText. applyResp loads the stored text and remembers it,
 * hasChanged compares the field with that text, and updateResp writes the field back untrimmed.
 * Line and length limits come from the component's input settings when those are present.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants.F0CmpnntType;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntInputTxtDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;

/**
 * A one-line field, or several lines for TEXTAREA. The maximum length limits the typing; the
 * minimum is checked on validation.
 */
public class F0CmpnntInputTxtViewManager extends F0CmpnntViewManager {

	private EditText	fld;
	private String		initVal	= "";

	public F0CmpnntInputTxtViewManager(Context context, F0CmpnntDTO cmpnnt) {
		super(context, cmpnnt);
		fld = new EditText(context);
		F0CmpnntInputTxtDTO inputTxt = cmpnnt.getInputTxt();
		if (cmpnnt.getType() == F0CmpnntType.TEXTAREA) {
			// With no settings, or a row count of zero or less, a text area shows at least 3
			// lines.
			fld.setMinLines(inputTxt != null && inputTxt.getRows() > 0 ? inputTxt.getRows() : 3);
		} else {
			fld.setSingleLine(true);
		}
		// A maximum of zero or less means no limit. Otherwise LengthFilter drops any characters
		// typed or pasted past the maximum.
		if (inputTxt != null && inputTxt.getMaxLen() > 0) {
			fld.setFilters(new InputFilter[] { new InputFilter.LengthFilter(inputTxt.getMaxLen()) });
		}
		view.addView(fld);
	}

	private String getVal() {
		return fld.getText().toString();
	}

	@Override
	public void applyResp(F0CmpnntRespDTO resp) {
		initVal = resp == null || resp.getRespVal() == null ? "" : resp.getRespVal();
		fld.setText(initVal);
	}

	@Override
	public boolean hasChanged() {
		return !getVal().equals(initVal);
	}

	@Override
	protected boolean isEmpty() {
		return getVal().trim().length() == 0;
	}

	@Override
	public void updateResp(F0CmpnntRespDTO resp) {
		resp.setRespVal(getVal());
	}

	/**
	 * An answer, when given, must be at least the minimum length.
	 */
	@Override
	public String validate() {
		String err = super.validate();
		F0CmpnntInputTxtDTO inputTxt = cmpnnt.getInputTxt();
		// The check runs only after the required check passed and only when the field is not blank
		// after trimming, so spaces alone never trigger it. The length counted still includes
		// spaces. With a minimum of 5, "abc" gives "At least 5 characters".
		if (err == null && !isEmpty() && inputTxt != null && getVal().length() < inputTxt.getMinLen()) {
			err = "At least " + inputTxt.getMinLen() + " characters";
		}
		return err;
	}

	@Override
	public void setError(String err) {
		fld.setError(err);
	}

}
