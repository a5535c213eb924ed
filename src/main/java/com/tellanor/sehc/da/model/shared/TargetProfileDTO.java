/*
 * Serializable record for one target profile: two ids, an account, voter-vault and canvass-note
 * sub-objects, contact details, an address, a trash flag, a contacted flag and a set of groups.
 * Strings start empty and ids at -1, while the sub-objects and address start null, so readers must
 * check those before use. The group set is returned and replaced by reference, not copied.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class TargetProfileDTO implements Serializable {
	private static final long			serialVersionUID	= 1022212111197357017L;

	/**
	 * Both ids default to -1 rather than null.
	 */
	private Long						id					= -1L;
	private Long						aid					= -1L;

	private AccountDTO					account;
	private TargetProfileVoterVaultDTO	voterVault;
	private TargetProfileCanvassNoteDTO canvassNote;

	private String						name				= "";
	private String						phoneNumber			= "";
	private AddressDTO					address;
	private String						email				= "";

	private boolean						trash;
	// Whether this target has been contacted
	private Boolean			contacted;

	/**
	 * The HashSet drops duplicates according to TargetProfileGroupDTO's equals and hashCode.
	 */
	private Set<TargetProfileGroupDTO>	groups				= new HashSet<TargetProfileGroupDTO>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getAid() {
		return aid;
	}

	public void setAid(Long aid) {
		this.aid = aid;
	}
	
	/**
	 * Returns the wrapper, so unboxing a null result into a boolean would throw
	 * NullPointerException.
	 */
	public Boolean getContacted() {
		return contacted;
	}

	public void setContacted(Boolean contacted) {
		this.contacted = contacted;
	}

	public AccountDTO getAccount() {
		return account;
	}

	public void setAccount(AccountDTO account) {
		this.account = account;
	}

	public TargetProfileCanvassNoteDTO getCanvassNote() {
		return canvassNote;
	}

	public void setCanvassNote(TargetProfileCanvassNoteDTO canvassNote) {
		this.canvassNote = canvassNote;
	}

	/**
	 * The live set is returned, so adding to it changes this profile.
	 */
	public Set<TargetProfileGroupDTO> getGroups() {
		return groups;
	}

	public void setGroups(Set<TargetProfileGroupDTO> groups) {
		this.groups = groups;
	}

	public TargetProfileVoterVaultDTO getVoterVault() {
		return voterVault;
	}

	public void setVoterVault(TargetProfileVoterVaultDTO voterVault) {
		this.voterVault = voterVault;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public AddressDTO getAddress() {
		return address;
	}

	public void setAddress(AddressDTO address) {
		this.address = address;
	}

	/**
	 * trash is a primitive and starts false.
	 */
	public boolean isTrash() {
		return trash;
	}

	public void setTrash(boolean trash) {
		this.trash = trash;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
