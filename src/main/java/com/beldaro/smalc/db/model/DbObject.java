/*
 * Model base class with one lazy-load flag, false until set, for example by newLazyInstance.
 */
package com.beldaro.smalc.db.model;

public class DbObject {

    private boolean lazyLoad = false;

    public void setLazyLoad( boolean lazyLoad ) {
        this.lazyLoad = lazyLoad;
    }

    public boolean isLazyLoad() {
        return lazyLoad;
    }

}
