/*
 * Shows a component's options as radio buttons inside a RadioGroup, or as check boxes, one per
 * option. The answer is tracked as the set of checked option ids. optns and btns are parallel
 * lists, so index i of one always belongs to index i of the other. applyResp sets the checked
 * states from a response and remembers its ids; updateResp rebuilds the response's option list
 * from the checked buttons.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants.F0CmpnntType;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The options of a component in document order: one choice for RADIO, any number for CHECKBOX.
 */
public class F0CmpnntOptnViewManager extends F0CmpnntViewManager {

	/**
	 * Filled once in the constructor and never changed afterwards, so the button indexes stay
	 * bound to it.
	 */
	private List<F0CmpnntOptnDTO>	optns	= new ArrayList<F0CmpnntOptnDTO>();
	private List<CompoundButton>	btns	= new ArrayList<CompoundButton>();
	/**
	 * Option ids of the applied response. hasChanged compares the checked ids with this set, so
	 * the order of options never matters.
	 */
	private Set<Long>				initIds	= new HashSet<Long>();

	public F0CmpnntOptnViewManager(Context context, F0CmpnntDTO cmpnnt) {
		super(context, cmpnnt);
		boolean radio = cmpnnt.getType() == F0CmpnntType.RADIO;
		// RadioGroup is a LinearLayout, so both kinds share one variable and one orientation call.
		LinearLayout grp = radio ? new RadioGroup(context) : new LinearLayout(context);
		grp.setOrientation(LinearLayout.VERTICAL);
		if (cmpnnt.getOptns() != null) {
			optns.addAll(cmpnnt.getOptns());
		}
		for (F0CmpnntOptnDTO optn : optns) {
			CompoundButton btn = radio ? new RadioButton(context) : new CheckBox(context);
			// A radio group keeps one button checked by the buttons' ids.
			btn.setId(View.generateViewId());
			btn.setText(optn.getLabel());
			btns.add(btn);
			grp.addView(btn);
		}
		view.addView(grp);
	}

	/**
	 * Collects the ids of the checked buttons by index. Options that share an id count once.
	 */
	private Set<Long> getCheckedIds() {
		Set<Long> ids = new HashSet<Long>();
		for (int i = 0; i < btns.size(); i++) {
			if (btns.get(i).isChecked()) {
				ids.add(optns.get(i).getId());
			}
		}
		return ids;
	}

	@Override
	public void applyResp(F0CmpnntRespDTO resp) {
		initIds.clear();
		if (resp != null) {
			// resp's option list must not be null. A response naming no option leaves every button
			// unchecked.
			for (F0CmpnntOptnRespDTO optnResp : resp.getOptnResps()) {
				initIds.add(optnResp.getCmpnntOptn().getId());
			}
		}
		for (int i = 0; i < btns.size(); i++) {
			btns.get(i).setChecked(initIds.contains(optns.get(i).getId()));
		}
	}

	@Override
	public boolean hasChanged() {
		return !getCheckedIds().equals(initIds);
	}

	@Override
	protected boolean isEmpty() {
		return getCheckedIds().isEmpty();
	}

	/**
	 * Replaces the chosen options of resp with those checked.
	 */
	@Override
	public void updateResp(F0CmpnntRespDTO resp) {
		// Earlier option responses are dropped and new ones are built. Each new one gets the
		// option and the back-link to resp, and setId is never called on it.
		resp.getOptnResps().clear();
		for (int i = 0; i < btns.size(); i++) {
			if (btns.get(i).isChecked()) {
				F0CmpnntOptnRespDTO optnResp = new F0CmpnntOptnRespDTO();
				optnResp.setCmpnntResp(resp);
				optnResp.setCmpnntOptn(optns.get(i));
				resp.getOptnResps().add(optnResp);
			}
		}
	}

}
