/*
 * Serializable view action that links a view to what it triggers: another view, or an app record
 * such as an external link, text message action, form, content page, map entry, launcher, phone
 * dialer or email compose shortcut, or web feed. The class is a plain bean that stores each
 * reference as given and does no checking between them, so callers decide which target fields to
 * fill.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.appBldr.AppExtLinkDTO;
import com.beldaro.smob.model.client.appBldr.AppTxtMsgActionDTO;
import com.beldaro.smob.model.client.helper.ModelHelper;

import java.io.Serializable;

public class SbViewActionDTO implements Serializable {
    private static final long serialVersionUID = -8955149763321937402L;

    /**
     * -1 until a persistent id is assigned; isHasPersistentId passes the judgement to
     * ModelHelper.isPersistentId.
     */
    private Long id = -1L;
    /**
     * Has the same type as view below but is a separate property, named by
     * SbViewActionConstants.FIELD_SCREEN_VIEW.
     */
    private SbViewDTO screenView;

    /**
     * Each target reference starts null; each has a name string in SbViewActionConstants, such as
     * FIELD_EXT_LINK for extLink.
     */
    private SbViewDTO view;
    private AppExtLinkDTO extLink;
    private AppTxtMsgActionDTO txtMsgAction;
    private AppF0FormDTO appF0Form;
    private AppContentPageDTO contentPage;
    private AppFndOnMapEntryDTO fndOnMapEntry;
    private AppFacebookLnchrDTO facebookLnchr;
    /**
     * Spelled phoneDailerAction here, in its getter and setter, and in the
     * FIELD_PHONE_DIALER_ACTION value, while its type is spelled AppPhoneDialerActionDTO.
     */
    private AppPhoneDialerActionDTO phoneDailerAction;
    private AppEmailComposeActionDTO emailComposeAction;
    private AppWebFeedDTO webFeed;
    private AppSehcF0FormLnkDTO sehcF0FormLnk;

    /**
     * Uses ModelHelper.isPersistentId, as SbScrnDTO and SbViewCfgDTO do, so all three share one
     * rule for which ids count as persistent.
     */
    public boolean isHasPersistentId() {
        return ModelHelper.isPersistentId(id);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public SbViewDTO getView() {
        return view;
    }

    public void setView(SbViewDTO view) {
        this.view = view;
    }

    public AppExtLinkDTO getExtLink() {
        return extLink;
    }

    public void setExtLink(AppExtLinkDTO extLink) {
        this.extLink = extLink;
    }

    public AppTxtMsgActionDTO getTxtMsgAction() {
        return txtMsgAction;
    }

    public void setTxtMsgAction(AppTxtMsgActionDTO txtMsgAction) {
        this.txtMsgAction = txtMsgAction;
    }

    public SbViewDTO getScreenView() {
        return screenView;
    }

    public void setScreenView(SbViewDTO screenView) {
        this.screenView = screenView;
    }

    public AppF0FormDTO getAppF0Form() {
        return appF0Form;
    }

    public void setAppF0Form(AppF0FormDTO appF0Form) {
        this.appF0Form = appF0Form;
    }

    public AppContentPageDTO getContentPage() {
        return contentPage;
    }

    public void setContentPage(AppContentPageDTO contentPage) {
        this.contentPage = contentPage;
    }

    public AppFndOnMapEntryDTO getFndOnMapEntry() {
        return fndOnMapEntry;
    }

    public void setFndOnMapEntry(AppFndOnMapEntryDTO fndOnMapEntry) {
        this.fndOnMapEntry = fndOnMapEntry;
    }

    public AppFacebookLnchrDTO getFacebookLnchr() {
        return facebookLnchr;
    }

    public void setFacebookLnchr(AppFacebookLnchrDTO facebookLnchr) {
        this.facebookLnchr = facebookLnchr;
    }

    public AppPhoneDialerActionDTO getPhoneDailerAction() {
        return phoneDailerAction;
    }

    public void setPhoneDailerAction(AppPhoneDialerActionDTO phoneDailerAction) {
        this.phoneDailerAction = phoneDailerAction;
    }

    public AppEmailComposeActionDTO getEmailComposeAction() {
        return emailComposeAction;
    }

    public void setEmailComposeAction(AppEmailComposeActionDTO emailComposeAction) {
        this.emailComposeAction = emailComposeAction;
    }

    public AppWebFeedDTO getWebFeed() {
        return webFeed;
    }

    public void setWebFeed(AppWebFeedDTO webFeed) {
        this.webFeed = webFeed;
    }

    public AppSehcF0FormLnkDTO getSehcF0FormLnk() {
        return sehcF0FormLnk;
    }

    public void setSehcF0FormLnk(AppSehcF0FormLnkDTO sehcF0FormLnk) {
        this.sehcF0FormLnk = sehcF0FormLnk;
    }
}
