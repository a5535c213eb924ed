/*
 * Extends SAppFtr with one url field and chains field loading: the static load handles the url key
 * itself and hands every other key to the parent's static loader.
 */
package com.beldaro.smob.model.shared;

/**
 * The MAKE_SEP_PAYMENT feature: an app feature with the URL of the payment page.
 */
public class SPaymentFtr extends SAppFtr {
    public static final String FIELD_URL = "url";

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads url here and leaves the other fields to SAppFtr.load.
     */
    public static void load(SPaymentFtr obj, String methodName, String strVal) {
        // Matching ignores case, so "URL" or "Url" also sets url; methodName must not be null, or
        // the call throws.
        if(methodName.equalsIgnoreCase(FIELD_URL)) {
            obj.setUrl(strVal);
        } else {
            SAppFtr.load(obj, methodName, strVal);
        }
    }
}
