/*
 * Serializable appearance settings for one app, holding an id, the owning app and a label color
 * that starts at the shared default.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.appBldr.AppDTO;

import java.io.Serializable;

public class AppApprncDTO implements Serializable {
    private static final long serialVersionUID = -7549180571107079356L;

    /**
     * -1 marks an object that has not yet been given a persistent id.
     */
    private Long id = -1L;
    private AppDTO app;

    private String sbvCfgType2Color0 = AppApprncConsts.DEF_SBV_CFG_TYPE_2_COLOR_0;

    /**
     * False for a null id or -1; any other value, including 0, counts as persistent.
     */
    public boolean isHasPersistentId() {
        return id != null && id != -1;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public AppDTO getApp() {
        return app;
    }

    public void setApp(AppDTO app) {
        this.app = app;
    }

    public String getSbvCfgType2Color0() {
        return sbvCfgType2Color0;
    }

    public void setSbvCfgType2Color0(String sbvCfgType2Color0) {
        this.sbvCfgType2Color0 = sbvCfgType2Color0;
    }
}
