/*
 * Serializable profile record gathering three contacts, a type string, a set of tagged profiles, a
 * description, a photo, custom fields and two parallel groups of address details, one for the main
 * address and one for the mailing address. Most members are plain accessors. getDescrStr reads
 * through the description, and getGeocode and setGeocode route by ProfileAddrType to the main or
 * mail geocode field. Contacts, strings and collections start non-null, while id, desc, photo and
 * every address-detail field start null.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.sh.da.model.shared.cmmn.GeocodeDTO;
import com.beldaro.sh.da.model.shared.cmmn.ProfileAddrType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ProfileDTO
	implements
		Serializable
{
	private static final long serialVersionUID = -1707079090597017659L;

	/**
	 * Null until setId is called, unlike the contacts and collections, which start with empty
	 * instances.
	 */
	private Long		id         = null;
  /**
   * Each of the three contacts starts as its own empty ContactDTO, so the getters return non-null
   * until a setter passes null.
   */
  private ContactDTO  accountingContact
  	                         = new ContactDTO();
  private ContactDTO  contact  = new ContactDTO();
  private ContactDTO  inspectionContact
  	                         = new ContactDTO();
  /**
   * type and rltnshpType start as empty strings, not null.
   */
  private String      type     = "";
  /**
   * A LinkedHashSet keeps tags in insertion order and drops duplicates by equals. ProfileDTO does
   * not override equals or hashCode, so a duplicate here means the very same object.
   */
  private Set<ProfileDTO> tags = new LinkedHashSet<ProfileDTO>();
  private ProfileDescDTO desc  = null;
  private PhotoDTO    photo    = null;
  private String      rltnshpType
  	                           = "";
  /**
   * A primitive boolean, so a profile is never in an unknown trash state.
   */
  private boolean     trash    = false;
  /**
   * Starts as an empty list, so custom fields can be appended through getCustomFields.
   */
  private List<FieldDTO> customFields
                               = new ArrayList<FieldDTO>();
  private boolean             containsFolder = false;
  /**
   * Main and mailing addresses each have a geocode, a street number, a route and a county, held in
   * separate fields rather than keyed by address type.
   */
  private GeocodeDTO mainAddrGeocode;
  private GeocodeDTO mailAddrGeocode;
  /**
   * Street numbers are Integer objects, so null stands for no value and only whole numbers fit.
   */
  private Integer 			mainAddr1StNbr;
  private String 			mainAddr1Route;
  private Integer 			mailAddr1StNbr;
  private String 			mailAddr1Route;
  private String 			mailCounty;
  private String 			mainCounty;

  public void setId(Long id)
  {
  	this.id = id;
  }

  public Long getId()
  {
  	return id;
  }

  public void setAccountingContact(ContactDTO accountingContact)
  {
  	this.accountingContact = accountingContact;
  }

  public ContactDTO getAccountingContact()
  {
  	return accountingContact;
  }

  public void setContact(ContactDTO contact)
  {
  	this.contact = contact;
  }

  public ContactDTO getContact()
  {
  	return contact;
  }

  public void setInspectionContact(ContactDTO inspectionContact)
  {
  	this.inspectionContact = inspectionContact;
  }

  public ContactDTO getInspectionContact()
  {
  	return inspectionContact;
  }

  public void setType(String type)
	{
		this.type = type;
	}

	public String getType()
	{
		return type;
	}

	/**
	 * Stores the caller's set itself in place of the LinkedHashSet, so ordering and duplicate
	 * rules then follow that set's class.
	 */
	public void setTags(Set<ProfileDTO> tags)
	{
		this.tags = tags;
	}

	public Set<ProfileDTO> getTags()
	{
		return tags;
	}

	public void setDesc(ProfileDescDTO desc)
	{
		this.desc = desc;
	}
	
	public ProfileDescDTO getDesc()
	{
		return desc;
	}
	
	/**
	 * Returns null when desc is null, otherwise whatever desc.getDescription returns, so callers
	 * need not check desc first.
	 */
	public String getDescrStr()
	{
		return
				desc == null
				?
				null
				:
				desc.getDescription()
			;
	}
	
	public String getRltnshpType()
	{
		return rltnshpType;
	}
	
	public void setRltnshpType(String rltnshpType)
	{
		this.rltnshpType = rltnshpType;
	}
	
	public void setTrash(boolean trash)
	{
		this.trash = trash;
	}
	
	public boolean isTrash()
	{
		return trash;
	}
	
	public boolean isContainsFolder()
	{
		return containsFolder;
	}
	
	public void setContainsFolder(boolean containsFolder)
	{
		this.containsFolder = containsFolder;
	}

	public void setPhoto(PhotoDTO photo)
	{
		this.photo = photo;
	}
	
	public PhotoDTO getPhoto()
	{
		return photo;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through getCustomFields.
	 */
	public void setCustomFields(List<FieldDTO> customFields)
	{
		this.customFields = customFields;
	}

	public List<FieldDTO> getCustomFields()
	{
		return customFields;
	}

	public GeocodeDTO getMainAddrGeocode() {
		return mainAddrGeocode;
	}

	public void setMainAddrGeocode(GeocodeDTO mainAddrGeocode) {
		this.mainAddrGeocode = mainAddrGeocode;
	}

	public GeocodeDTO getMailAddrGeocode() {
		return mailAddrGeocode;
	}

	public void setMailAddrGeocode(GeocodeDTO mailAddrGeocode) {
		this.mailAddrGeocode = mailAddrGeocode;
	}

	/**
	 * Calls equals on the argument, so a null profileAddrType throws NullPointerException before
	 * any branch. Any value other than MAIN or MAIL raises AssertionError naming it.
	 */
	public GeocodeDTO getGeocode(ProfileAddrType profileAddrType)
	{
		GeocodeDTO geocode;

		if(profileAddrType.equals(ProfileAddrType.MAIN))
			geocode    = mainAddrGeocode;
		else
		if(profileAddrType.equals(ProfileAddrType.MAIL))
			geocode    = mailAddrGeocode;
		else
			throw new AssertionError("Unhandled profileAddrType: " + profileAddrType.name());

		return geocode;
	}

	/**
	 * Uses the same dispatch as getGeocode but writes through the two geocode setters, so any
	 * logic added to those setters also applies here. Null and unknown types fail as in
	 * getGeocode.
	 */
	public void setGeocode(ProfileAddrType profileAddrType, GeocodeDTO geocode)
	{
		if(profileAddrType.equals(ProfileAddrType.MAIN))
			setMainAddrGeocode(geocode);
		else
		if(profileAddrType.equals(ProfileAddrType.MAIL))
			setMailAddrGeocode(geocode);
		else
			throw new AssertionError("Unhandled profileAddrType: " + profileAddrType.name());
	}
	public Integer getMainAddr1StNbr() {
		return mainAddr1StNbr;
	}
	public void setMainAddr1StNbr(Integer mainAddr1StNbr) {
		this.mainAddr1StNbr = mainAddr1StNbr;
	}
	public String getMainAddr1Route() {
		return mainAddr1Route;
	}
	public void setMainAddr1Route(String mainAddr1Route) {
		this.mainAddr1Route = mainAddr1Route;
	}
	public Integer getMailAddr1StNbr() {
		return mailAddr1StNbr;
	}
	public void setMailAddr1StNbr(Integer mailAddr1StNbr) {
		this.mailAddr1StNbr = mailAddr1StNbr;
	}
	public String getMailAddr1Route() {
		return mailAddr1Route;
	}
	public void setMailAddr1Route(String mailAddr1Route) {
		this.mailAddr1Route = mailAddr1Route;
	}

	public String getMailCounty() {
		return mailCounty;
	}

	public void setMailCounty(String mailCounty) {
		this.mailCounty = mailCounty;
	}

	public String getMainCounty() {
		return mainCounty;
	}

	public void setMainCounty(String mainCounty) {
		this.mainCounty = mainCounty;
	}
}
