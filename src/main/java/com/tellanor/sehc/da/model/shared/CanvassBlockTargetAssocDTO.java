/*
 * Serializable link from one target to a canvass block, identified by its own id.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * Places one target in a canvass block.
 */
public class CanvassBlockTargetAssocDTO implements Serializable, IId<Long> {
	private static final long	serialVersionUID	= 7315573932624505925L;

	/**
	 * -1 until an id is set, as in the other DTOs here.
	 */
	private Long				id					= -1L;
	/**
	 * Back-link to the owning block, which CanvassBlockTargetAssocNodeParser leaves null.
	 */
	private CanvassBlockDTO		canvassBlock;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public CanvassBlockDTO getCanvassBlock() {
		return canvassBlock;
	}

	public void setCanvassBlock(CanvassBlockDTO canvassBlock) {
		this.canvassBlock = canvassBlock;
	}

}
