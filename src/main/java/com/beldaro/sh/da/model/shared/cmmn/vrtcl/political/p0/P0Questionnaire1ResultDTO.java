package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;

/**
 * Holds one set of answers to the first questionnaire, linked to the canvass transaction that
 * produced it.
 */
public class P0Questionnaire1ResultDTO implements Serializable {

	/**
	 * Changing this value stops instances serialized under the old value from being deserialized.
	 */
	private static final long serialVersionUID = -713467260509867846L;

	/**
	 * Starts at -1, not null, so a null check does not tell whether an id was ever assigned.
	 */
	private Long id = -1l;

	private P0CanvassTransactionDTO canvassTransaction;

	/**
	 * Boxed Booleans allow null as a third state besides true and false. Unboxing a null one into
	 * a boolean throws NullPointerException.
	 */
	private Boolean votingForCandidate, yardSign, willingToVolunteer;
	
	/**
	 * Like id, aid starts at -1 rather than null.
	 */
	private Long aid = -1l;

	private Boolean addToMailList, addToEmailList, targetToDoor;

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the canvassTransaction
	 */
	public P0CanvassTransactionDTO getCanvassTransaction() {
		return canvassTransaction;
	}

	/**
	 * @param canvassTransaction
	 *            the canvassTransaction to set
	 */
	public void setCanvassTransaction(P0CanvassTransactionDTO canvassTransaction) {
		this.canvassTransaction = canvassTransaction;
	}

	/**
	 * @return the votingForCandidate
	 */
	public Boolean getVotingForCandidate() {
		return votingForCandidate;
	}

	/**
	 * @param votingForCandidate
	 *            the votingForCandidate to set
	 */
	public void setVotingForCandidate(Boolean votingForCandidate) {
		this.votingForCandidate = votingForCandidate;
	}

	/**
	 * @return the yardSign
	 */
	public Boolean getYardSign() {
		return yardSign;
	}

	/**
	 * @param yardSign
	 *            the yardSign to set
	 */
	public void setYardSign(Boolean yardSign) {
		this.yardSign = yardSign;
	}

	/**
	 * @return the willingToVolunteer
	 */
	public Boolean getWillingToVolunteer() {
		return willingToVolunteer;
	}

	/**
	 * @param willingToVolunteer
	 *            the willingToVolunteer to set
	 */
	public void setWillingToVolunteer(Boolean willingToVolunteer) {
		this.willingToVolunteer = willingToVolunteer;
	}

	/**
	 * @return the aid
	 */
	public Long getAid() {
		return aid;
	}

	/**
	 * @param aid
	 *            the aid to set
	 */
	public void setAid(Long aid) {
		this.aid = aid;
	}

	/**
	 * @return the addToMailList
	 */
	public Boolean getAddToMailList() {
		return addToMailList;
	}

	/**
	 * @param addToMailList
	 *            the addToMailList to set
	 */
	public void setAddToMailList(Boolean addToMailList) {
		this.addToMailList = addToMailList;
	}

	/**
	 * @return the addToEmailList
	 */
	public Boolean getAddToEmailList() {
		return addToEmailList;
	}

	/**
	 * @param addToEmailList
	 *            the addToEmailList to set
	 */
	public void setAddToEmailList(Boolean addToEmailList) {
		this.addToEmailList = addToEmailList;
	}

	/**
	 * @return the targetToDoor
	 */
	public Boolean getTargetToDoor() {
		return targetToDoor;
	}

	/**
	 * @param targetToDoor
	 *            the targetToDoor to set
	 */
	public void setTargetToDoor(Boolean targetToDoor) {
		this.targetToDoor = targetToDoor;
	}

}
