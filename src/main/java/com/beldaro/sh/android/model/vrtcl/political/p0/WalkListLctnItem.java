/*
 * Mutable holder pairing one address with a visited flag; the address starts null and the flag
 * false until set.
 */
package com.beldaro.sh.android.model.vrtcl.political.p0;

import com.beldaro.sh.android.db.model.cmmn.CAddress;

public class WalkListLctnItem
{
	private CAddress							addr;
	private boolean								visited;
	public CAddress getAddr()
	{
		return addr;
	}
	public void setAddr(CAddress addr)
	{
		this.addr = addr;
	}
	public boolean isVisited()
	{
		return visited;
	}
	public void setVisited(boolean visited)
	{
		this.visited = visited;
	}
	

}
