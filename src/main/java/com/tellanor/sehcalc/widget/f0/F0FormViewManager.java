/*
 * Builds the view of one form together with its stored answers, and carries edits back into
 * formResp. inflate walks pages, sections and component links in order. It adds headings, plus one
 * view manager per input component, seeded with that component's stored response.
 * validateAndSetError, hasChanged and updateRespModel then act only on those view managers, so
 * inflate must run before they have anything to act on. formResp is updated in place.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants.F0CmpnntType;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0PageDTO;
import com.tellanor.sehc.da.model.shared.f0.F0SctnCmpnntAssocDTO;
import com.tellanor.sehc.da.model.shared.f0.F0SectionDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a form in formView, page after page and section after section, with the answers that
 * formResp holds, and writes the answers back into formResp.
 */
public class F0FormViewManager {

	private Context						context;
	private IF0FormPresenter			presenter;
	private LinearLayout				formView;
	private F0FormDTO					form;
	private F0FormRespDTO				formResp;
	/**
	 * One entry per input component, in form order, rebuilt on each inflate.
	 */
	private List<F0CmpnntViewManager>	cmpnntViewMngrs	= new ArrayList<F0CmpnntViewManager>();

	/**
	 * The type bound makes one object serve both as the context for new views and as the presenter
	 * that opens date pickers.
	 */
	public <C extends Context & IF0FormPresenter> F0FormViewManager(C context, LinearLayout formView, F0FormDTO form,
			F0FormRespDTO formResp) {
		this.context = context;
		this.presenter = context;
		this.formView = formView;
		this.form = form;
		this.formResp = formResp;
	}

	/**
	 * Puts the form's name, the names and descriptions of its pages and sections, TEXT
	 * components as plain text, and a view for each input component into formView.
	 */
	public void inflate() {
		// Clearing both the views and the list lets inflate run again without doubling anything.
		formView.removeAllViews();
		cmpnntViewMngrs.clear();
		// Text sizes are in sp, falling from 20 for the form name to 14 for descriptions and text
		// components.
		addTxt(form.getName(), 20);
		for (F0PageDTO page : form.getPages()) {
			addTxt(page.getName(), 18);
			addTxt(page.getDescr(), 14);
			for (F0SectionDTO sctn : page.getSctns()) {
				addTxt(sctn.getName(), 16);
				addTxt(sctn.getDescr(), 14);
				for (F0SctnCmpnntAssocDTO assoc : sctn.getCmpnntAssocs()) {
					F0CmpnntDTO cmpnnt = assoc.getCmpnnt();
					// Components that are not input are shown as their label only and get no view
					// manager, so they are never validated or saved.
					if (cmpnnt.isInput()) {
						F0CmpnntViewManager viewMngr = newViewManager(cmpnnt);
						viewMngr.applyResp(findResp(cmpnnt));
						cmpnntViewMngrs.add(viewMngr);
						formView.addView(viewMngr.getView());
					} else {
						addTxt(cmpnnt.getLabel(), 14);
					}
				}
			}
		}
	}

	private F0CmpnntViewManager newViewManager(F0CmpnntDTO cmpnnt) {
		F0CmpnntType type = cmpnnt.getType();
		if (type == F0CmpnntType.CHECKBOX || type == F0CmpnntType.RADIO) {
			return new F0CmpnntOptnViewManager(context, cmpnnt);
		} else if (type == F0CmpnntType.DATEPICKER) {
			return new F0CmpnntDatePickerViewManager(context, cmpnnt, presenter);
		}
		// Any other type, TEXTAREA included, gets a text field; the text view manager itself tells
		// TEXTAREA apart.
		return new F0CmpnntInputTxtViewManager(context, cmpnnt);
	}

	private void addTxt(String txt, int sizeSp) {
		if (txt != null && txt.length() > 0) {
			TextView txtView = new TextView(context);
			txtView.setText(txt);
			txtView.setTextSize(sizeSp);
			formView.addView(txtView);
		}
	}

	private F0CmpnntRespDTO findResp(F0CmpnntDTO cmpnnt) {
		// A linear search by component id. When a component has more than one response, the first
		// match wins.
		for (F0CmpnntRespDTO resp : formResp.getCmpnntResps()) {
			if (resp.getCmpnnt().getId().equals(cmpnnt.getId())) {
				return resp;
			}
		}
		return null;
	}

	/**
	 * Shows each component's error, or clears it. True when any component has one.
	 */
	public boolean validateAndSetError() {
		boolean hasErr = false;
		// Every component is checked with no early exit, so errors left on fields that have become
		// valid are cleared too.
		for (F0CmpnntViewManager viewMngr : cmpnntViewMngrs) {
			String err = viewMngr.validate();
			viewMngr.setError(err);
			hasErr |= err != null;
		}
		return hasErr;
	}

	public boolean hasChanged() {
		for (F0CmpnntViewManager viewMngr : cmpnntViewMngrs) {
			if (viewMngr.hasChanged()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes each changed answer into its component's response; a component answered for the
	 * first time gets a new response in formResp.
	 */
	public void updateRespModel() {
		for (F0CmpnntViewManager viewMngr : cmpnntViewMngrs) {
			// Unchanged components are skipped, so a component that was never touched gets no
			// response at all.
			if (viewMngr.hasChanged()) {
				F0CmpnntRespDTO resp = findResp(viewMngr.getCmpnnt());
				if (resp == null) {
					resp = new F0CmpnntRespDTO();
					resp.setFormResp(formResp);
					resp.setCmpnnt(viewMngr.getCmpnnt());
					formResp.getCmpnntResps().add(resp);
				}
				// The view managers keep the values from inflate as their baseline, so hasChanged
				// still reports these edits until inflate runs again.
				viewMngr.updateResp(resp);
			}
		}
	}

}
