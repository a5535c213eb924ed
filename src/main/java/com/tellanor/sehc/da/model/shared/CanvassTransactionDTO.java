/*
 * Serializable record of one canvass transaction, holding its type, occurrence time, target
 * profile, user and form response. CanvassDataRS.toXmlString sends only the id, type, millis and
 * form response. CanvassTransactionNodeParser reads those back and fills both time fields from one
 * value.
 */
package com.tellanor.sehc.da.model.shared;

import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;

import java.io.Serializable;
import java.util.Date;

/**
 * One contact with a target, or one anonymous survey, and the form response taken then. The
 * occurrence date and its millis field are set separately; callers keep them equal.
 */
public class CanvassTransactionDTO implements Serializable, IId<Long> {
	private static final long	serialVersionUID				= 3358023870166341179L;

	/**
	 * -1 means no persistent id, so saveOrUpdateSurveyRslts asks the server to save it as new
	 * instead of updating it.
	 */
	private Long				id								= -1L;
	/**
	 * May be null, in which case toXmlString writes no type element.
	 */
	private CanvassType			type;
	private Date				occurrenceDate;
	/**
	 * Primitive, so it is 0 when never set, and toXmlString writes it even when occurrenceDate is
	 * null.
	 */
	private long				occurrenceDateCalTimeInMillis;
	/**
	 * toXmlString never writes the target profile or the user.
	 */
	private TargetProfileDTO	targetProfile;
	private UserDTO				user;
	private F0FormRespDTO		formResp;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public CanvassType getType() {
		return type;
	}

	public void setType(CanvassType type) {
		this.type = type;
	}

	public Date getOccurrenceDate() {
		return occurrenceDate;
	}

	public void setOccurrenceDate(Date occurrenceDate) {
		this.occurrenceDate = occurrenceDate;
	}

	public long getOccurrenceDateCalTimeInMillis() {
		return occurrenceDateCalTimeInMillis;
	}

	public void setOccurrenceDateCalTimeInMillis(long occurrenceDateCalTimeInMillis) {
		this.occurrenceDateCalTimeInMillis = occurrenceDateCalTimeInMillis;
	}

	public TargetProfileDTO getTargetProfile() {
		return targetProfile;
	}

	public void setTargetProfile(TargetProfileDTO targetProfile) {
		this.targetProfile = targetProfile;
	}

	public UserDTO getUser() {
		return user;
	}

	public void setUser(UserDTO user) {
		this.user = user;
	}

	public F0FormRespDTO getFormResp() {
		return formResp;
	}

	public void setFormResp(F0FormRespDTO formResp) {
		this.formResp = formResp;
	}

}
