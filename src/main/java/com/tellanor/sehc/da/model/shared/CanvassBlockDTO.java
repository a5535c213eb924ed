/*
 * Serializable canvass block that holds its form and a list of target associations, and each
 * association points back to its block. Neither setter here touches the other side of that link,
 * so callers set both ends themselves.
 */
package com.tellanor.sehc.da.model.shared;

import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named group of targets to canvass with one form. A locked block is being worked on.
 */
public class CanvassBlockDTO implements Serializable, IId<Long> {
	private static final long					serialVersionUID			= -4051239761405367713L;

	/**
	 * -1 marks a block whose id was never set.
	 */
	private Long								id							= -1L;
	private String								name						= "";
	private boolean								locked;
	private F0FormDTO							form;
	/**
	 * Starts empty rather than null, and the getter hands out this live list, so additions through
	 * it change the block.
	 */
	private List<CanvassBlockTargetAssocDTO>	canvassBlockTargetAssocs	= new ArrayList<CanvassBlockTargetAssocDTO>();

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public F0FormDTO getForm() {
		return form;
	}

	public void setForm(F0FormDTO form) {
		this.form = form;
	}

	public List<CanvassBlockTargetAssocDTO> getCanvassBlockTargetAssocs() {
		return canvassBlockTargetAssocs;
	}

	/**
	 * Stores the list as given, null included, and leaves each association's block back-link as it
	 * was.
	 */
	public void setCanvassBlockTargetAssocs(List<CanvassBlockTargetAssocDTO> canvassBlockTargetAssocs) {
		this.canvassBlockTargetAssocs = canvassBlockTargetAssocs;
	}

}
