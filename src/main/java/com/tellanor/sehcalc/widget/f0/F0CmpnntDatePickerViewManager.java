/*
 * Holds a date answer as three nullable fields and shows it on a button. applyResp fills the
 * fields from the stored yyyy-MM-dd text, and onDateSet fills them from the picker that the
 * presenter opens on a click. The presenter can seed that picker from the getNotNull methods. A
 * null year is what marks "no answer".
 */
package com.tellanor.sehcalc.widget.f0;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;

import java.util.Calendar;
import java.util.Locale;

/**
 * A button that shows the picked date and asks the presenter for a date picker. The answer is the
 * date as yyyy-MM-dd; the month is held zero-based, as DatePicker gives it.
 */
public class F0CmpnntDatePickerViewManager extends F0CmpnntViewManager implements DatePickerDialog.OnDateSetListener {

	public static final String	LBL_PICK	= "Pick a date";

	private Button				btn;
	/**
	 * Null means nothing is picked; isEmpty, getVal and showDate test only this field, not the
	 * month or day.
	 */
	private Integer				year;
	private Integer				monthOfYear;
	private Integer				dayOfMonth;
	private String				initVal		= "";

	public F0CmpnntDatePickerViewManager(Context context, F0CmpnntDTO cmpnnt, final IF0FormPresenter presenter) {
		super(context, cmpnnt);
		btn = new Button(context);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onClickPickDate(F0CmpnntDatePickerViewManager.this);
			}
		});
		view.addView(btn);
		showDate();
	}

	private String getVal() {
		// monthOfYear is zero-based, so it is raised by one for the text. For example, year 7,
		// month 0, day 5 prints as 0007-01-05.
		return year == null ? "" : String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
	}

	private void showDate() {
		btn.setText(year == null ? LBL_PICK : getVal());
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		this.year = year;
		this.monthOfYear = monthOfYear;
		this.dayOfMonth = dayOfMonth;
		showDate();
		// A picked date clears any Required error left on the button by validation.
		setError(null);
	}

	/**
	 * The picked day, or today's when none is picked; likewise the month and the year below.
	 */
	public int getNotNullDayOfMonth() {
		return dayOfMonth != null ? dayOfMonth : Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public int getNotNullMonthOfYear() {
		return monthOfYear != null ? monthOfYear : Calendar.getInstance().get(Calendar.MONTH);
	}

	public int getNotNullYear() {
		return year != null ? year : Calendar.getInstance().get(Calendar.YEAR);
	}

	@Override
	public void applyResp(F0CmpnntRespDTO resp) {
		// initVal is the text that hasChanged compares against, so a date equal to the stored one
		// counts as unchanged.
		initVal = resp == null || resp.getRespVal() == null ? "" : resp.getRespVal();
		year = null;
		if (initVal.length() > 0) {
			String[] parts = initVal.split("-");
			year = Integer.valueOf(parts[0]);
			// The stored month is one-based; subtracting one turns it back into the zero-based
			// form getVal expects. Text with fewer than two dashes makes the index lookup throw
			// ArrayIndexOutOfBoundsException.
			monthOfYear = Integer.parseInt(parts[1]) - 1;
			dayOfMonth = Integer.valueOf(parts[2]);
		}
		showDate();
	}

	@Override
	public boolean hasChanged() {
		return !getVal().equals(initVal);
	}

	@Override
	protected boolean isEmpty() {
		return year == null;
	}

	@Override
	public void updateResp(F0CmpnntRespDTO resp) {
		resp.setRespVal(getVal());
	}

	@Override
	public void setError(String err) {
		btn.setError(err);
	}

}
