package com.beldaro.smob.model.shared;

/**
 * Phone number kinds, each carrying the display label that getUserFriendlyString returns, such as
 * Mobile for MOBILE.
 */
public enum SPhoneNbrType {
    HOME("Home"),
    MOBILE("Mobile"),
    OFFICE("Office");


    private String entity;

    SPhoneNbrType(String entity) {
        this.entity = entity;
    }

    public String getUserFriendlyString() {
        return entity;
    }
}
