/*
 * Holds the address, target profile, questionnaire result and address criteria the app is
 * currently working with, in one process-wide instance. Screens share this data by setting a field
 * here and reading it elsewhere; each field is null until set and keeps its value until it is
 * replaced.
 */
package com.beldaro.sh.android.app.vrtcl.political.p0.cmmn;

import com.beldaro.sh.android.db.model.cmmn.CAddress;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0FlattenedProfile;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0Questionnaire1Result;
import com.beldaro.sh.android.model.vrtcl.political.p0.TargetAddrCriteria;

public class P0AppData {
	/**
	 * Created when the class loads and shared by every caller in the process.
	 */
	public static P0AppData instance = new P0AppData();
	
	private CAddress workWithAddr;
	private P0FlattenedProfile workWithTarget;
	private P0Questionnaire1Result workWithQuestionnaire1Result;
	
	private TargetAddrCriteria targetAddrCriteria;
	
	public CAddress getWorkWithAddr() {
		return workWithAddr;
	}
	
	public void setWorkWithAddr(CAddress workWithAddr) {
		this.workWithAddr = workWithAddr;
	}
	
	public P0FlattenedProfile getWorkWithTarget() {
		return workWithTarget;
	}
	
	public void setWorkWithTarget(P0FlattenedProfile workWithTarget) {
		this.workWithTarget = workWithTarget;
	}

	public P0Questionnaire1Result getWorkWithQuestionnaire1Result() {
		return workWithQuestionnaire1Result;
	}

	public void setWorkWithQuestionnaire1Result(P0Questionnaire1Result workWithQuestionnaire1Result) {
		this.workWithQuestionnaire1Result = workWithQuestionnaire1Result;
	}

	public TargetAddrCriteria getTargetAddrCriteria() {
		return targetAddrCriteria;
	}

	public void setTargetAddrCriteria(TargetAddrCriteria targetAddrCriteria) {
		this.targetAddrCriteria = targetAddrCriteria;
	}
}
