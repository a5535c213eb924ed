package com.tellanor.sehcalc.widget.f0;

/**
 * The screen that shows a form: it opens the dialogs that the component views ask for.
 */
public interface IF0FormPresenter {

	/**
	 * Shows a date picker whose picked date goes to viewMngr.
	 */
	public void onClickPickDate(F0CmpnntDatePickerViewManager viewMngr);

}
