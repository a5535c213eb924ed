/*
 * Inherits result and err from RDMRGenReqDTO and adds an id that stays null until it is set.
 */
package com.beldaro.smob.model.shared.cmmn;

/**
 * The outcome of a save request, with the id of the object the server saved.
 */
@IMobileClientModel
public class RDMRSaveRqstDTO extends RDMRGenReqDTO {

	private static final long serialVersionUID = -4411979180313346725L;

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

}
