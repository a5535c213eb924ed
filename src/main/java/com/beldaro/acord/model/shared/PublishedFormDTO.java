package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.Date;

/** Represents metadata about a published form.
 *
 */
public class PublishedFormDTO implements Serializable {

	private static final long serialVersionUID = 6065195585356245132L;

	/**
	 * Defaults to -1 rather than null, so getId returns a non-null value until setId is passed
	 * null.
	 */
	private Long id = -1L;
	/**
	 * Both file metadata fields start as empty objects, so their getters return non-null until a
	 * setter is given null.
	 */
	private FileMetadataDTO publishedForm = new FileMetadataDTO(); // the form definition
	private Date publishedDate;
	private FileMetadataDTO targetFolder = new FileMetadataDTO(); // the folder where form definition file is placed
	private String viewUrl;
	private Date deactivatedDate; // if not null, this form has been deactivated
	private String linkText; // the text to display for the link to the form
	/**
	 * Defaults to an empty string rather than null.
	 */
	private String toAddresses = "";
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public FileMetadataDTO getPublishedForm() {
		return publishedForm;
	}
	public void setPublishedForm(FileMetadataDTO publishedForm) {
		this.publishedForm = publishedForm;
	}
	public FileMetadataDTO getTargetFolder() {
		return targetFolder;
	}
	public void setTargetFolder(FileMetadataDTO targetFolder) {
		this.targetFolder = targetFolder;
	}
	public Date getPublishedDate() {
		return publishedDate;
	}
	public void setPublishedDate(Date publishedDate) {
		this.publishedDate = publishedDate;
	}
	public Date getDeactivatedDate() {
		return deactivatedDate;
	}
	public void setDeactivatedDate(Date deactivatedDate) {
		this.deactivatedDate = deactivatedDate;
	}
	public String getViewUrl() {
		return viewUrl;
	}
	public void setViewUrl(String viewUrl) {
		this.viewUrl = viewUrl;
	}
	public String getLinkText() {
		return linkText;
	}
	public void setLinkText(String linkText) {
		this.linkText = linkText;
	}
	public String getToAddresses() {
		return toAddresses;
	}
	public void setToAddresses(String toAddresses) {
		this.toAddresses = toAddresses;
	}
}
