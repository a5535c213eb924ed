/*
 * Serializable external link belonging to an app's data: display text, URL, a group from
 * AppExtLinkConstants.GroupId, an ordering number and whether it opens inside the app.
 */
package com.beldaro.smob.model.client.appBldr;

import com.beldaro.smob.model.shared.appBldr.AppExtLinkConstants;

import java.io.Serializable;

public class AppExtLinkDTO implements Serializable {
  private static final long serialVersionUID = -3868195461196725686L;
  
  /**
   * Length limits for webText and webUrl and a count limit for links; none of them is checked by
   * the setters here.
   */
  public static final int APP_WEB_TEXT_MAX_SIZE = 100; 
  public static final int APP_WEB_URL_MAX_SIZE = 300; 
  public static final int EXT_LINK_LIMIT = 20;
  
  private Long id = -1L;
  private AppDataDTO appData;
  private String webText = "";
  private String webUrl = "";
  private AppExtLinkConstants.GroupId groupId;
  /**
   * No default, so orderNum and groupId are null until set; unboxing a null orderNum throws
   * NullPointerException.
   */
  private Integer orderNum;
  /**
   * Links open in the app unless this is set to false.
   */
  private boolean openInApp = true;
 
  public AppExtLinkDTO() {
    super();
  }
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }
  public AppDataDTO getAppData() {
    return appData;
  }
  public void setAppData(AppDataDTO appData) {
    this.appData = appData;
  }
  public String getWebText() {
    return webText;
  }
  public void setWebText(String webText) {
    this.webText = webText;
  }
  public String getWebUrl() {
    return webUrl;
  }
  public void setWebUrl(String webUrl) {
    this.webUrl = webUrl;
  }
  public AppExtLinkConstants.GroupId getGroupId() {
    return groupId;
  }
  public void setGroupId(AppExtLinkConstants.GroupId groupId) {
    this.groupId = groupId;
  }
  public Integer getOrderNum() {
    return orderNum;
  }
  public void setOrderNum(Integer orderNum) {
    this.orderNum = orderNum;
  }
  public boolean isOpenInApp() {
    return openInApp;
  }
  public void setOpenInApp(boolean openInApp) {
    this.openInApp = openInApp;
  }
  
}
