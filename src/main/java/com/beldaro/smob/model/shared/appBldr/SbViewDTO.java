/*
 * Serializable node of a view tree: each node holds a view type, a configuration, an action and a
 * list of child nodes of the same class. The tree is walked downward through getChildren, and a
 * node has no field linking back to its parent. It also implements SbViewConstants, so those names
 * are in scope.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One view of the app builder: a screen or an item on a screen. The cfg says how it is shown,
 * the action what a click on it does, and a screen holds its items as children.
 */
public class SbViewDTO implements Serializable, SbViewConstants {
    private static final long serialVersionUID = 8213337502440951166L;

    /**
     * An id of -1 marks a view not yet persisted.
     */
    private Long id = -1L;
    private SbViewTypeDTO viewType;
    private SbViewCfgDTO cfg;
    private SbViewActionDTO action;
    /**
     * Starts as an empty ArrayList, so a new node has no children and getChildren is non-null;
     * getChildren returns the live list, so adding to it changes this node, and setChildren may
     * store null.
     */
    private List<SbViewDTO> children = new ArrayList<SbViewDTO>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public SbViewTypeDTO getViewType() {
        return viewType;
    }

    public void setViewType(SbViewTypeDTO viewType) {
        this.viewType = viewType;
    }

    public SbViewCfgDTO getCfg() {
        return cfg;
    }

    public void setCfg(SbViewCfgDTO cfg) {
        this.cfg = cfg;
    }

    public SbViewActionDTO getAction() {
        return action;
    }

    public void setAction(SbViewActionDTO action) {
        this.action = action;
    }

    public List<SbViewDTO> getChildren() {
        return children;
    }

    public void setChildren(List<SbViewDTO> children) {
        this.children = children;
    }
}
