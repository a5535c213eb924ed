/*
 * Serializable profile record holding an id and an aid, a parent profile of the wider profile
 * type, a canvass note, a contacted flag, and sets of group and role link objects that each point
 * back to a profile. The collection getters return the stored set itself, so callers can add to it
 * directly. The collection setters replace the set reference without copying it.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.PProfileDTO;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class P0ProfileDTO implements Serializable
{
	private static final long serialVersionUID = 1022212111197357017L;

	private Long id;
	private Long aid;
	private PProfileDTO parentProfile;
	/**
	 * Both sets start as empty HashSets, so their getters return non-null until a setter is given
	 * null.
	 */
	private Set<P0ProfileGroupDTO> profileGroups = new HashSet<P0ProfileGroupDTO>();
	private Set<P0ProfileRoleDTO> profileRoles = new HashSet<P0ProfileRoleDTO>();
	private P0ProfileCanvassNoteDTO profileCanvassNote;
	/**
	 * This is a boxed Boolean that stays null until set, so it has three states: true, false or
	 * unset.
	 */
	private Boolean contacted;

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

	public PProfileDTO getParentProfile()
	{
		return parentProfile;
	}

	public void setParentProfile(PProfileDTO parentProfile)
	{
		this.parentProfile = parentProfile;
	}

	public Set<P0ProfileGroupDTO> getProfileGroups()
	{
		return profileGroups;
	}

	public void setProfileGroups(Set<P0ProfileGroupDTO> profileGroups)
	{
		this.profileGroups = profileGroups;
	}

	public Set<P0ProfileRoleDTO> getProfileRoles()
	{
		return profileRoles;
	}

	public void setProfileRoles(Set<P0ProfileRoleDTO> profileRoles)
	{
		this.profileRoles = profileRoles;
	}

	public P0ProfileCanvassNoteDTO getProfileCanvassNote()
	{
		return profileCanvassNote;
	}

	public void setProfileCanvassNote(P0ProfileCanvassNoteDTO profileCanvassNote)
	{
		this.profileCanvassNote = profileCanvassNote;
	}

	public Long getAid()
	{
		return aid;
	}

	public void setAid(Long aid)
	{
		this.aid = aid;
	}

	public Boolean getContacted() {
		return contacted;
	}

	public void setContacted(Boolean contacted) {
		this.contacted = contacted;
	}
}
