/*
 * Serializable, mobile-client-tagged definition of a form. It holds a name, a list of pages, an
 * allowRespLocal flag, optional email, PDF form and cdaBFMap settings, two template flags, and a
 * version that starts at 1. lighten0 drops the email, PDF form and cdaBFMap links and lightens the
 * page list in place, which leaves the form with its pages.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.PdfFormDTO;
import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@IMobileClientModel
public class F0FormDTO implements Serializable {

    private static final long serialVersionUID = 8388592166609136865L;

    /**
     * Starts at -1 until an id is set.
     */
    private Long id = -1L;

    private String name = "";
    
    /**
     * Starts as an empty list, so getPages is non-null unless setPages(null) is called.
     */
    private List<F0PageDTO> pages = new ArrayList<F0PageDTO>();

    private boolean allowRespLocal;

    private F0FormEmailDTO formEmail;

    private PdfFormDTO pdfForm;

    private F0FormCdaBFMapDTO cdaBFMap;

    /**
     * template and templatePublished are independent booleans here; F0FormFilterCriteriaDTO
     * filters on the same two flags.
     */
    private boolean template;

    private boolean templatePublished;

    /**
     * Version counting starts at 1, not 0.
     */
    private long ver = 1L;

    /**
     * Null is ignored. After this call getFormEmail, getPdfForm and getCdaBFMap return null on
     * this instance. The pages are passed to F0PageDTO.lighten0 as the same list object.
     */
    public static void lighten0(F0FormDTO obj) {
        if (obj != null) {
            obj.setFormEmail(null);
            obj.setPdfForm(null);
            obj.setCdaBFMap(null);
            F0PageDTO.lighten0(obj.getPages());
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<F0PageDTO> getPages() {
        return pages;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getPages.
     */
    public void setPages(List<F0PageDTO> pages) {
        this.pages = pages;
    }

    public F0FormEmailDTO getFormEmail() {
        return formEmail;
    }

    public void setFormEmail(F0FormEmailDTO formEmail) {
        this.formEmail = formEmail;
    }

    public PdfFormDTO getPdfForm() {
        return pdfForm;
    }

    public void setPdfForm(PdfFormDTO pdfForm) {
        this.pdfForm = pdfForm;
    }

    public boolean isTemplate() {
        return template;
    }

    public void setTemplate(boolean template) {
        this.template = template;
    }

    public boolean isTemplatePublished() {
        return templatePublished;
    }

    public void setTemplatePublished(boolean templatePublished) {
        this.templatePublished = templatePublished;
    }

    /**
     * @return the allowRespLocal
     */
    public boolean isAllowRespLocal() {
        return allowRespLocal;
    }

    /**
     * @param allowRespLocal the allowRespLocal to set
     */
    public void setAllowRespLocal(boolean allowRespLocal) {
        this.allowRespLocal = allowRespLocal;
    }

    /**
     * @return the cdaBFMap
     */
    public F0FormCdaBFMapDTO getCdaBFMap() {
        return cdaBFMap;
    }

    /**
     * @param cdaBFMap the cdaBFMap to set
     */
    public void setCdaBFMap(F0FormCdaBFMapDTO cdaBFMap) {
        this.cdaBFMap = cdaBFMap;
    }

	/**
	 * @return the ver
	 */
	public long getVer() {
		return ver;
	}

	/**
	 * @param ver the ver to set
	 */
	public void setVer(long ver) {
		this.ver = ver;
	}

}
