/*
 * Serializable, mobile-client-tagged definition of one form component. It holds a type, label,
 * required flag, position, optional text-input settings and option list, optional PDF form field
 * name and format, and searchable and cnfdntl flags. The two lighten0 helpers change instances in
 * place: they null the section back-reference and pass the input text and option list to those
 * types' own lighten0. This shrinks the object graph reachable from the component.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

import java.io.Serializable;
import java.util.List;

@IMobileClientModel
public class F0ComponentDTO implements Serializable {

    private static final long serialVersionUID = -497023121906048729L;

    /**
     * Starts at -1 until an id is set.
     */
    private Long id = -1L;

    /**
     * Parent section; lighten0 sets it to null.
     */
    private F0SectionDTO section;

    private F0ComponentDtoConstants.Type type;

    private String label = "";

    private boolean required;

    /**
     * Boxed, so a component may have no position (null), unlike the primitive flags below.
     */
    private Integer position;

    private F0ComponentInputTextDTO inputText;

    /**
     * No default list, so this is null until set, unlike the pages list in F0FormDTO.
     */
    private List<F0ComponentOptionDTO> options;

    /**
     * F0ComponentDtoConstants declares limits of 100 for this name and 50 for the format, but
     * nothing in this class checks them.
     */
    private String xfdfFieldName;

    private String xfdfFieldFormat;

    private boolean searchable;
    
    private boolean cnfdntl;
    
    // ---------------------------------------------
    // Utils
    // ---------------------------------------------
    public static void lighten0(F0ComponentDTO obj) {
        // Null is ignored. Only the section reference is dropped here; the input text and options
        // stay attached and are lightened by their own types.
        if (obj != null) {
            obj.setSection(null);
            F0ComponentInputTextDTO.lighten0(obj.getInputText());
            F0ComponentOptionDTO.lighten0(obj.getOptions());
        }
    }

    /**
     * Lightens each element in place. A null list is ignored, and a null element goes to the
     * single-object overload, which ignores it.
     */
    public static void lighten0(List<F0ComponentDTO> objs) {
        if (objs != null) {
            for (F0ComponentDTO obj : objs) {
                lighten0(obj);
            }
        }
    }

    // ---------------------------------------------
    // Accessors
    // ---------------------------------------------
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public F0SectionDTO getSection() {
        return section;
    }

    public void setSection(F0SectionDTO section) {
        this.section = section;
    }

    public F0ComponentDtoConstants.Type getType() {
        return type;
    }

    public void setType(F0ComponentDtoConstants.Type type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public F0ComponentInputTextDTO getInputText() {
        return inputText;
    }

    public void setInputText(F0ComponentInputTextDTO inputText) {
        this.inputText = inputText;
    }

    public List<F0ComponentOptionDTO> getOptions() {
        return options;
    }

    public void setOptions(List<F0ComponentOptionDTO> options) {
        this.options = options;
    }

    public String getXfdfFieldName() {
        return xfdfFieldName;
    }

    public void setXfdfFieldName(String xfdfFieldName) {
        this.xfdfFieldName = xfdfFieldName;
    }

    public String getXfdfFieldFormat() {
        return xfdfFieldFormat;
    }

    public void setXfdfFieldFormat(String xfdfFieldFormat) {
        this.xfdfFieldFormat = xfdfFieldFormat;
    }

    /**
     * @return the searchable
     */
    public boolean isSearchable() {
        return searchable;
    }

    /**
     * @param searchable the searchable to set
     */
    public void setSearchable(boolean searchable) {
        this.searchable = searchable;
    }

	/**
	 * @return the cnfdntl
	 */
	public boolean isCnfdntl() {
		return cnfdntl;
	}

	/**
	 * @param cnfdntl the cnfdntl to set
	 */
	public void setCnfdntl(boolean cnfdntl) {
		this.cnfdntl = cnfdntl;
	}

}
