/*
 * Stores a set of column positions as Strings, one per record field (names, mailing address parts,
 * county, phone, party and the hhrec, hhm and rncid fields), plus one Identifier constant from
 * TargetProfileVoterVaultConstants. The class only stores and returns these values and does no
 * checking of its own. Any field that is never set stays null.
 */
package com.tellanor.sehc.da.model.shared;

import com.tellanor.sehc.da.model.shared.TargetProfileVoterVaultConstants.Identifier;

import java.io.Serializable;

public class TargetProfileVoterVaultXlsFieldMapDTO implements Serializable
{
	/**
	 * This serial version is fixed, so instances written earlier can still be read back as long as
	 * the field layout stays compatible. Changing the number makes earlier serialized instances
	 * unreadable.
	 */
	private static final long									serialVersionUID			= -9051753766331961981L;

	/**
	 * Column positions are Strings rather than ints, so no range is enforced. An unmapped column
	 * is null rather than a numeric sentinel such as -1, and callers must parse or match the text
	 * themselves.
	 */
	private String												lastNameColIndex;

	private String												firstNameColIndex;

	private String												middleNameColIndex;

	private String												mailingAddrLine1ColIndex;

	private String												mailingAddrLine2ColIndex;

	private String												mailingAddrCityColIndex;

	private String												mailingAddrStateColIndex;

	private String												mailingAddrZipColIndex;

	private String												countyColIndex;

	private String												phoneNumberColIndex;

	/**
	 * This single name position is kept apart from the first, middle and last name positions. The
	 * class does not tie them together, so a caller may set either form, both or neither.
	 */
	private String												nameColIndex;

	private String												hhrecColIndex;

	private String												hhmColIndex;

	private String												partyColIndex;

	private String												rncidColIndex;

	/**
	 * Unlike the column fields, this holds a TargetProfileVoterVaultConstants.Identifier constant
	 * rather than a position string. It stays null until setIdentifier is called.
	 */
	private Identifier											identifier;

	public String getLastNameColIndex()
	{
		return this.lastNameColIndex;
	}

	public void setLastNameColIndex(String lastNameColIndex)
	{
		this.lastNameColIndex = lastNameColIndex;
	}

	public String getFirstNameColIndex()
	{
		return this.firstNameColIndex;
	}

	public void setFirstNameColIndex(String firstNameColIndex)
	{
		this.firstNameColIndex = firstNameColIndex;
	}

	public String getMiddleNameColIndex()
	{
		return this.middleNameColIndex;
	}

	public void setMiddleNameColIndex(String middleNameColIndex)
	{
		this.middleNameColIndex = middleNameColIndex;
	}

	public String getMailingAddrLine1ColIndex()
	{
		return this.mailingAddrLine1ColIndex;
	}

	public void setMailingAddrLine1ColIndex(String mailingAddrLine1ColIndex)
	{
		this.mailingAddrLine1ColIndex = mailingAddrLine1ColIndex;
	}

	public String getMailingAddrLine2ColIndex()
	{
		return this.mailingAddrLine2ColIndex;
	}

	public void setMailingAddrLine2ColIndex(String mailingAddrLine2ColIndex)
	{
		this.mailingAddrLine2ColIndex = mailingAddrLine2ColIndex;
	}

	public String getMailingAddrCityColIndex()
	{
		return this.mailingAddrCityColIndex;
	}

	public void setMailingAddrCityColIndex(String mailingAddrCityColIndex)
	{
		this.mailingAddrCityColIndex = mailingAddrCityColIndex;
	}

	public String getMailingAddrStateColIndex()
	{
		return this.mailingAddrStateColIndex;
	}

	public void setMailingAddrStateColIndex(String mailingAddrStateColIndex)
	{
		this.mailingAddrStateColIndex = mailingAddrStateColIndex;
	}

	public String getMailingAddrZipColIndex()
	{
		return this.mailingAddrZipColIndex;
	}

	public void setMailingAddrZipColIndex(String mailingAddrZipColIndex)
	{
		this.mailingAddrZipColIndex = mailingAddrZipColIndex;
	}

	public String getCountyColIndex()
	{
		return this.countyColIndex;
	}

	public void setCountyColIndex(String countyColIndex)
	{
		this.countyColIndex = countyColIndex;
	}

	public String getPhoneNumberColIndex()
	{
		return this.phoneNumberColIndex;
	}

	public void setPhoneNumberColIndex(String phoneNumberColIndex)
	{
		this.phoneNumberColIndex = phoneNumberColIndex;
	}

	public String getNameColIndex()
	{
		return this.nameColIndex;
	}

	public void setNameColIndex(String nameColIndex)
	{
		this.nameColIndex = nameColIndex;
	}

	public String getHhrecColIndex()
	{
		return this.hhrecColIndex;
	}

	public void setHhrecColIndex(String hhrecColIndex)
	{
		this.hhrecColIndex = hhrecColIndex;
	}

	public String getHhmColIndex()
	{
		return this.hhmColIndex;
	}

	public void setHhmColIndex(String hhmColIndex)
	{
		this.hhmColIndex = hhmColIndex;
	}

	public String getPartyColIndex()
	{
		return this.partyColIndex;
	}

	public void setPartyColIndex(String partyColIndex)
	{
		this.partyColIndex = partyColIndex;
	}

	public String getRncidColIndex()
	{
		return this.rncidColIndex;
	}

	public void setRncidColIndex(String rncidColIndex)
	{
		this.rncidColIndex = rncidColIndex;
	}

	public Identifier getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier(Identifier identifier)
	{
		this.identifier = identifier;
	}

}
