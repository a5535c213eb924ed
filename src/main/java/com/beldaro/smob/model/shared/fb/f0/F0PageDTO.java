/*
 * Serializable form page holding an ordered list of F0SectionDTO and a reference to its F0FormDTO.
 * The static lighten0 walks a list of pages and cuts the upward links level by level: it clears
 * each page's form, then passes the page's sections to F0SectionDTO.lighten0, which clears each
 * section's page and passes its components on to F0ComponentDTO.lighten0.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a form, holding its sections in order.
 */
@IMobileClientModel
public class F0PageDTO implements Serializable {

    private static final long serialVersionUID = -2254372095566338166L;

    private Long id = -1L;

    private F0FormDTO form;

    private String title = "";

    private String description = "";

    /**
     * A boxed Integer, null until set; the sections list keeps the order it was filled in, and
     * position is not used to sort it here.
     */
    private Integer position;

    /**
     * Starts as an empty ArrayList; getSections returns the live list, so adding to it changes
     * this page, and setSections may store null.
     */
    private List<F0SectionDTO> sections = new ArrayList<F0SectionDTO>();

    /**
     * Drops the link back to the form and lightens each section. A null list is ignored.
     */
    public static void lighten0(List<F0PageDTO> objs) {
        if (objs != null) {
            for (F0PageDTO obj : objs) {
                if (obj != null) {
                    // Clearing form cuts the page-to-form link; together with
                    // F0SectionDTO.lighten0 clearing each section's page, only the downward links
                    // from page to sections remain.
                    obj.setForm(null);
                    // A page whose sections were set to null is handled, since
                    // F0SectionDTO.lighten0 ignores a null list.
                    F0SectionDTO.lighten0(obj.getSections());
                }
            }
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public F0FormDTO getForm() {
        return form;
    }

    public void setForm(F0FormDTO form) {
        this.form = form;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public List<F0SectionDTO> getSections() {
        return sections;
    }

    public void setSections(List<F0SectionDTO> sections) {
        this.sections = sections;
    }

}
