/*
 * Serializable result of a street preview: an address to show on a map, a stats text, and an empty
 * flag, each read and written through plain accessors.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import com.beldaro.acord.model.shared.AddressDTO;

import java.io.Serializable;

public class P0CanvassBlockSteetPreviewDTO implements Serializable {

	private static final long serialVersionUID = 975321549366154560L;
	
	private AddressDTO startAddressToMap;
	private String stats;
	private boolean empty;
	
	{
		// Initialized to empty text, so getStats returns non-null until setStats is given null.
		stats = "";		
	}

	public String getStats() {
		return stats;
	}

	public void setStats(String stats) {
		this.stats = stats;
	}

	public AddressDTO getStartAddressToMap() {
		return startAddressToMap;
	}

	public void setStartAddressToMap(AddressDTO startAddressToMap) {
		this.startAddressToMap = startAddressToMap;
	}

	public boolean isEmpty() {
		return empty;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}
	
}
