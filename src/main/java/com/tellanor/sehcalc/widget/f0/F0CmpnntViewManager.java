/*
 * Base of the component views. It builds a vertical layout with the label on top, for a subclass
 * to append its field to, and supplies the shared required check. Subclasses hold the answer
 * through applyResp, hasChanged, isEmpty and updateResp, and the form view manager drives them.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;

/**
 * The view of one input component: its label (marked * when required) above the field that the
 * subclass adds. The answer shown when a response is applied counts as unchanged.
 */
public abstract class F0CmpnntViewManager {

	public static final String	MSG_REQUIRED	= "Required";

	protected Context			context;
	protected F0CmpnntDTO		cmpnnt;
	/**
	 * The layout is vertical, so the field a subclass adds after construction lands below the
	 * label.
	 */
	protected LinearLayout		view;
	protected TextView			lblView;

	public F0CmpnntViewManager(Context context, F0CmpnntDTO cmpnnt) {
		this.context = context;
		this.cmpnnt = cmpnnt;
		view = new LinearLayout(context);
		view.setOrientation(LinearLayout.VERTICAL);
		lblView = new TextView(context);
		lblView.setText(cmpnnt.isReq() ? cmpnnt.getLabel() + " *" : cmpnnt.getLabel());
		view.addView(lblView);
	}

	public View getView() {
		return view;
	}

	public F0CmpnntDTO getCmpnnt() {
		return cmpnnt;
	}

	/**
	 * Shows the answer held by resp (null: none).
	 */
	public abstract void applyResp(F0CmpnntRespDTO resp);

	public abstract boolean hasChanged();

	protected abstract boolean isEmpty();

	/**
	 * Writes the answer shown into resp.
	 */
	public abstract void updateResp(F0CmpnntRespDTO resp);

	/**
	 * The error of the answer shown, or null when it is valid.
	 */
	public String validate() {
		// Only the required rule lives here. A subclass may call this first and then add its own
		// checks, as the text field does.
		return cmpnnt.isReq() && isEmpty() ? MSG_REQUIRED : null;
	}

	/**
	 * Shows err, or clears the error when it is null.
	 */
	public void setError(String err) {
		// Errors go on the label by default; the subclasses shown override this to mark their own
		// field instead.
		lblView.setError(err);
	}

}
