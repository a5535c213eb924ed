/*
 * Serializable pairing of one canvass block with a canvasser profile and a stats text, set and
 * read through plain accessors.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;

public class P0CanvassBlockSummaryDTO implements Serializable
{

	private static final long serialVersionUID = 4388574366878189547L;

	private P0CanvassBlockDTO canvassBlock;

	private P0ProfileDTO canvasserProfile;

	/**
	 * Starts as empty text rather than null, so callers can read it safely before any setStats
	 * call.
	 */
	private String stats = "";


	public P0CanvassBlockDTO getCanvassBlock()
	{
		return canvassBlock;
	}

	public void setCanvassBlock(P0CanvassBlockDTO canvassBlock)
	{
		this.canvassBlock = canvassBlock;
	}

	public P0ProfileDTO getCanvasserProfile()
	{
		return canvasserProfile;
	}

	public void setCanvasserProfile(P0ProfileDTO canvasserProfile)
	{
		this.canvasserProfile = canvasserProfile;
	}

	public String getStats() {
		return stats;
	}

	public void setStats(String stats) {
		this.stats = stats;
	}
}
