/*
 * Holds the ColIndex string chosen for each person and address value in an import. These cover a
 * single name; split last, first and middle names; five mailing address parts; phone; county; and
 * the hhrec, hhm, rncid and party values that PProfileVoterVaultDTO keeps. Every entry is a String
 * that starts null and is stored and returned unchanged, so the class does no parsing or range
 * checking. Whatever reads the map decides what each entry means and how to treat a null one.
 * Being Serializable, it travels inside PJobImportProfileVoterVaultDTO as that class's fieldMap.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political;

import java.io.Serializable;

public class PXls2ProfileVoterVaultFieldMapDTO implements Serializable {

	private static final long serialVersionUID = -9051753766331961981L;
	
	/**
	 * Entries are kept as text rather than numbers, so each holds exactly the string a caller
	 * sets. The single name entry sits beside the split last, first and middle entries, and any
	 * mix of them can be set at once.
	 */
	private String nameColIndex;
	private String lastNameColIndex;
	private String firstNameColIndex;
	private String middleNameColIndex;
	private String mailingAddrLine1ColIndex;
	private String mailingAddrLine2ColIndex;
	private String mailingAddrCityColIndex;
	private String mailingAddrStateColIndex;
	private String mailingAddrZipColIndex;
	private String phoneNumberColIndex;
	private String countyColIndex;
	/**
	 * These four entries match the hhrec, hhm, rncid and party fields of PProfileVoterVaultDTO,
	 * whose size limits are in PProfileVoterVaultDtoConstants.
	 */
	private String hhrecColIndex;
	private String hhmColIndex;
	private String rncidColIndex;
	private String partyColIndex;
	
	/**
	 * Each accessor reads or writes a single field, with no copying, checks or side effects, so
	 * setting one entry never changes another.
	 */
	public String getLastNameColIndex() {
		return lastNameColIndex;
	}
	public void setLastNameColIndex(String lastNameColIndex) {
		this.lastNameColIndex = lastNameColIndex;
	}
	public String getFirstNameColIndex() {
		return firstNameColIndex;
	}
	public void setFirstNameColIndex(String firstNameColIndex) {
		this.firstNameColIndex = firstNameColIndex;
	}
	public String getMiddleNameColIndex() {
		return middleNameColIndex;
	}
	public void setMiddleNameColIndex(String middleNameColIndex) {
		this.middleNameColIndex = middleNameColIndex;
	}
	public String getMailingAddrLine1ColIndex() {
		return mailingAddrLine1ColIndex;
	}
	public void setMailingAddrLine1ColIndex(String mailingAddrLine1ColIndex) {
		this.mailingAddrLine1ColIndex = mailingAddrLine1ColIndex;
	}
	public String getMailingAddrLine2ColIndex() {
		return mailingAddrLine2ColIndex;
	}
	public void setMailingAddrLine2ColIndex(String mailingAddrLine2ColIndex) {
		this.mailingAddrLine2ColIndex = mailingAddrLine2ColIndex;
	}
	public String getMailingAddrCityColIndex() {
		return mailingAddrCityColIndex;
	}
	public void setMailingAddrCityColIndex(String mailingAddrCityColIndex) {
		this.mailingAddrCityColIndex = mailingAddrCityColIndex;
	}
	public String getMailingAddrStateColIndex() {
		return mailingAddrStateColIndex;
	}
	public void setMailingAddrStateColIndex(String mailingAddrStateColIndex) {
		this.mailingAddrStateColIndex = mailingAddrStateColIndex;
	}
	public String getMailingAddrZipColIndex() {
		return mailingAddrZipColIndex;
	}
	public void setMailingAddrZipColIndex(String mailingAddrZipColIndex) {
		this.mailingAddrZipColIndex = mailingAddrZipColIndex;
	}
	public String getCountyColIndex() {
		return countyColIndex;
	}
	public void setCountyColIndex(String countyColIndex) {
		this.countyColIndex = countyColIndex;
	}
	public String getPhoneNumberColIndex() {
		return phoneNumberColIndex;
	}
	public void setPhoneNumberColIndex(String phoneNumberColIndex) {
		this.phoneNumberColIndex = phoneNumberColIndex;
	}
	public String getNameColIndex() {
		return nameColIndex;
	}
	public void setNameColIndex(String nameColIndex) {
		this.nameColIndex = nameColIndex;
	}
	public String getHhrecColIndex() {
		return hhrecColIndex;
	}
	public void setHhrecColIndex(String hhrecColIndex) {
		this.hhrecColIndex = hhrecColIndex;
	}
	public String getHhmColIndex() {
		return hhmColIndex;
	}
	public void setHhmColIndex(String hhmColIndex) {
		this.hhmColIndex = hhmColIndex;
	}
	public String getPartyColIndex() {
		return partyColIndex;
	}
	public void setPartyColIndex(String partyColIndex) {
		this.partyColIndex = partyColIndex;
	}
	public String getRncidColIndex() {
		return rncidColIndex;
	}
	public void setRncidColIndex(String rncidColIndex) {
		this.rncidColIndex = rncidColIndex;
	}
	
}
