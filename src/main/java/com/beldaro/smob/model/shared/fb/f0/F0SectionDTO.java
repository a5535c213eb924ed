/*
 * Serializable form section holding an ordered list of F0ComponentDTO and a reference to its
 * F0PageDTO. When called from F0PageDTO.lighten0, lighten0 is the middle step of the walk: it
 * clears each section's page and passes the section's components to F0ComponentDTO.lighten0.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One section of a page, holding its components in order.
 */
@IMobileClientModel
public class F0SectionDTO implements Serializable {

    private static final long serialVersionUID = 5147893355370390297L;

    private Long id = -1L;

    private F0PageDTO page;

    private String title = "";

    private String description = "";

    /**
     * A boxed Integer, null until set; it is not used to order the components list here.
     */
    private Integer position;

    /**
     * Starts as an empty ArrayList; getComponents returns the live list, so adding to it changes
     * this section, and setComponents may store null.
     */
    private List<F0ComponentDTO> components = new ArrayList<F0ComponentDTO>();

    /**
     * Drops the link back to the page and lightens each component. A null list is ignored.
     */
    public static void lighten0(List<F0SectionDTO> objs) {
        // A null list returns at once and null entries are skipped; for [s1, null] only s1 has its
        // page cleared and its components passed on.
        if (objs != null) {
            for (F0SectionDTO obj : objs) {
                if (obj != null) {
                    // Clears the upward link first, so afterwards the section no longer reaches
                    // its page while its components still hang below it.
                    obj.setPage(null);
                    F0ComponentDTO.lighten0(obj.getComponents());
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

    public F0PageDTO getPage() {
        return page;
    }

    public void setPage(F0PageDTO page) {
        this.page = page;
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

    public List<F0ComponentDTO> getComponents() {
        return components;
    }

    public void setComponents(List<F0ComponentDTO> components) {
        this.components = components;
    }

}
