/*
 * Serializable record of one canvass event: the canvasser and target profiles, a canvass type, an
 * id and an aid, and the time it occurred, kept both as a Date and as a long millisecond value.
 * The Date and the long are stored independently, so setting one leaves the other unchanged and
 * nothing keeps the two in agreement. All other fields are plain get and set pairs with no checks.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;
import java.util.Date;

public class P0CanvassTransactionDTO implements Serializable
{
	private static final long serialVersionUID = 7546360979141476210L;

	private Long id;
	private Long aid;
	private P0ProfileDTO canvasserProfile;
	private P0ProfileDTO targetProfile;
	private P0CanvassTypeDTO type;
	private Date occurrenceDate;
	/**
	 * This is a primitive long, so it reads 0 if never set, while the Date field stays null.
	 */
	private long occurrenceDateCalTimeInMillis;

	{
		// Both ids start at -1 rather than null, so their getters return a non-null Long before
		// any setter runs.
		id = Long.valueOf(-1L);
		aid = Long.valueOf(-1L);
	}

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public P0ProfileDTO getCanvasserProfile()
	{
		return canvasserProfile;
	}

	public void setCanvasserProfile(P0ProfileDTO canvasserProfile)
	{
		this.canvasserProfile = canvasserProfile;
	}

	public P0ProfileDTO getTargetProfile()
	{
		return targetProfile;
	}

	public void setTargetProfile(P0ProfileDTO targetProfile)
	{
		this.targetProfile = targetProfile;
	}

	public P0CanvassTypeDTO getType()
	{
		return type;
	}

	public void setType(P0CanvassTypeDTO type)
	{
		this.type = type;
	}

	public Long getAid()
	{
		return aid;
	}

	public void setAid(Long aid)
	{
		this.aid = aid;
	}

	public Date getOccurrenceDate()
	{
		return occurrenceDate;
	}

	public void setOccurrenceDate(Date occurrenceDate)
	{
		this.occurrenceDate = occurrenceDate;
	}
	
	public long getOccurrenceDateCalTimeInMillis()
	{
		return occurrenceDateCalTimeInMillis;
	}

	public void setOccurrenceDateCalTimeInMillis(long occurrenceDateCalTimeInMillis)
	{
		this.occurrenceDateCalTimeInMillis = occurrenceDateCalTimeInMillis;
	}
}
