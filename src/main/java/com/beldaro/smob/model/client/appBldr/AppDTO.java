/*
 * Serializable description of one built app: its owning profile and account, template and
 * platform, name and version, images, app data, publishing state, build flags and optional
 * features with their per-feature config. Most fields are plain properties; lighten0 strips
 * referenced and bulky parts so a smaller object can be sent, after which those getters return
 * null. Several fields start non-null (profile, appData, dateCreated, feature list, config map,
 * add-ons) so a fresh instance can be filled in without null checks. isIconImageDefault and
 * isSplashScreenImageDefault compare the stored images' ids against fixed system image ids.
 */
package com.beldaro.smob.model.client.appBldr;

import com.beldaro.smob.model.client.AccountDTO;
import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.client.SysImageId;
import com.beldaro.smob.model.client.helper.ModelHelper;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;
import com.beldaro.smob.model.shared.appBldr.AppConfigAddOnDTO;
import com.extjs.gxt.ui.client.data.BeanModelTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AppDTO implements Serializable, BeanModelTag {

	public static final int APP_NAME_MAX_SIZE = 50;
	/**
	 * One or more ASCII letters, digits or spaces, e.g. "My App 2" matches while "" and "App-1" do
	 * not; length is not part of the pattern, see APP_NAME_MAX_SIZE.
	 */
	public static final String APP_NAME_REGEX = "^[0-9a-zA-Z ]+$";
	public static final String APP_NAME_REGEX_MSG = "Must be alphanumeric.";
	public static final int APP_VERSION_INIT_NUM = 0;

	private static final long serialVersionUID = -4749432836121672773L;

	// Clears references and heavy data so the object is cheaper to transfer
	public static void lighten0(AppDTO obj) {
		// Mutates the given object in place; a null argument is ignored. id, appName, appVersion,
		// the flags, optionalFeatures, iosBldResArchUrl and apprnc are kept, and the four images
		// stay attached but are passed to ImageDTO.lighten0 instead of being nulled.
		if (obj != null) {
			obj.setAccount(null);
			obj.setAppCdashAccess(null);
			obj.setAppData(null);
			obj.setAppPlatform(null);
			obj.setAppPublishRequest(null);
			obj.setAppTmpl(null);
			obj.setCdaMap(null);
			// dateCreated is nulled too, so code reading it after lightening must expect null.
			obj.setDateCreated(null);
			obj.setProfile(null);
			obj.setPublishStatus(null);
			obj.setBasePackageNameSpace(null);
			obj.setAddOns(null);
			obj.setOptFtrCfgs(null);
			ImageDTO.lighten0(obj.getIconImage());
			ImageDTO.lighten0(obj.getSplashScreenImage());
			ImageDTO.lighten0(obj.getApprncBckgrndImg());
			ImageDTO.lighten0(obj.getApprncBttnBckgrndImg());
		}
	}

	/**
	 * Starts at -1L; isHasPersistentId hands it to ModelHelper to decide whether it counts as
	 * persistent.
	 */
	private Long id = -1L;

	/**
	 * Created eagerly, so getProfile is non-null on a new instance until setProfile(null) or
	 * lighten0 runs.
	 */
	private ProfileDTO profile = new ProfileDTO();
	private AppPlatformDTO appPlatform;
	private AppTmplDTO appTmpl;
	private AccountDTO account;
	private String appName = "";
	private int appVersion = APP_VERSION_INIT_NUM; // App's are created
																									// with
																									// this
																									// version
																									// number
	private ImageDTO iconImage;
	private ImageDTO splashScreenImage;
	private ImageDTO apprncBckgrndImg;
	private ImageDTO apprncBttnBckgrndImg;
	/**
	 * Set to the time this object is constructed.
	 */
	private Date dateCreated = new Date();
	private AppDataDTO appData = new AppDataDTO();
	private AppPublishStatus publishStatus;
	private AppPublishRequestDTO appPublishRequest;
	/**
	 * New apps start enabled, not marked build-dirty and not in trash.
	 */
	private boolean enabled = true;
	private boolean buildDirty = false;
	private boolean trash = false;

	private AppCdaMapDTO cdaMap;
	private AppCdashAccessDTO appCdashAccess;
	// See AppFeature for list of features
	private List<AppFeature> optionalFeatures = new ArrayList<AppFeature>();
	/**
	 * Config for each optional feature, keyed by the enum; it is kept apart from optionalFeatures,
	 * so a feature can appear in one without the other.
	 */
	private HashMap<AppFeature, AppFtrCfgDTO> optFtrCfgs = new HashMap<AppFeature, AppFtrCfgDTO>();
	private String iosBldResArchUrl;
  private String basePackageNameSpace;
  /**
   * Add-ons start as an empty list; lighten0 replaces it with null.
   */
  private List<AppConfigAddOnDTO> addOns = new ArrayList<AppConfigAddOnDTO>();
  private AppApprncDTO apprnc;
	public AppDTO() {
	}

	public boolean isHasPersistentId() {
		return ModelHelper.isPersistentId(id);
	}

	public Long getId() {
		return id;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public int getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(int appVersion) {
		this.appVersion = appVersion;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public ProfileDTO getProfile() {
		return profile;
	}

	public void setProfile(ProfileDTO profile) {
		this.profile = profile;
	}

	public AppPlatformDTO getAppPlatform() {
		return appPlatform;
	}

	public void setAppPlatform(AppPlatformDTO appPlatform) {
		this.appPlatform = appPlatform;
	}

	public AppTmplDTO getAppTmpl() {
		return appTmpl;
	}

	public void setAppTmpl(AppTmplDTO appTmpl) {
		this.appTmpl = appTmpl;
	}

	public AccountDTO getAccount() {
		return account;
	}

	public void setAccount(AccountDTO account) {
		this.account = account;
	}

	public ImageDTO getIconImage() {
		return iconImage;
	}

	public void setIconImage(ImageDTO iconImage) {
		this.iconImage = iconImage;
	}

	public AppDataDTO getAppData() {
		return appData;
	}

	public void setAppData(AppDataDTO appData) {
		this.appData = appData;
	}

	public AppPublishStatus getPublishStatus() {
		return publishStatus;
	}

	public void setPublishStatus(AppPublishStatus publishStatus) {
		this.publishStatus = publishStatus;
	}

	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	public AppPublishRequestDTO getAppPublishRequest() {
		return appPublishRequest;
	}

	public void setAppPublishRequest(AppPublishRequestDTO appPublishRequest) {
		this.appPublishRequest = appPublishRequest;
	}

	/**
	 * Requires iconImage and its id to be non-null; a new AppDTO has no icon image, so calling
	 * this before setIconImage throws NullPointerException.
	 */
	public boolean isIconImageDefault() {
		return iconImage.getId().equals(SysImageId.ID_APP_ICON_DEFAULT);
	}

	/**
	 * Same precondition for splashScreenImage, which is also null on a new instance.
	 */
	public boolean isSplashScreenImageDefault() {
		return splashScreenImage.getId().equals(SysImageId.ID_APP_SPLASHSCREEN_DEFAULT);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setBuildDirty(boolean dirty) {
		this.buildDirty = dirty;
	}

	public boolean isBuildDirty() {
		return buildDirty;
	}

	public boolean isTrash() {
		return trash;
	}

	public void setTrash(boolean trash) {
		this.trash = trash;
	}

	/**
	 * Returns the live list; AppFeature.contains gives a null-safe membership test on it.
	 */
	public List<AppFeature> getOptionalFeatures() {
		return optionalFeatures;
	}

	public void setOptionalFeatures(List<AppFeature> optionalFeatures) {
		this.optionalFeatures = optionalFeatures;
	}

	public void setCdaMap(AppCdaMapDTO map) {
		this.cdaMap = map;
	}

	public AppCdaMapDTO getCdaMap() {
		return cdaMap;
	}

	public ImageDTO getSplashScreenImage() {
		return splashScreenImage;
	}

	public void setSplashScreenImage(ImageDTO splashScreenImage) {
		this.splashScreenImage = splashScreenImage;
	}

	public AppCdashAccessDTO getAppCdashAccess() {
		return appCdashAccess;
	}

	public void setAppCdashAccess(AppCdashAccessDTO appCdashAccess) {
		this.appCdashAccess = appCdashAccess;
	}

	/**
	 * Declared as HashMap rather than Map, so callers must pass that concrete type.
	 */
	public HashMap<AppFeature, AppFtrCfgDTO> getOptFtrCfgs() {
		return optFtrCfgs;
	}

	public void setOptFtrCfgs(HashMap<AppFeature, AppFtrCfgDTO> optFtrCfgs) {
		this.optFtrCfgs = optFtrCfgs;
	}

  public String getBasePackageNameSpace() {
    return basePackageNameSpace;
  }

  public void setBasePackageNameSpace(String basePackageNameSpace) {
    this.basePackageNameSpace = basePackageNameSpace;
  }

  public List<AppConfigAddOnDTO> getAddOns() {
    return addOns;
  }

  public void setAddOns(List<AppConfigAddOnDTO> addOns) {
    this.addOns = addOns;
  }

  public ImageDTO getApprncBckgrndImg() {
    return apprncBckgrndImg;
  }

  public void setApprncBckgrndImg(ImageDTO apprncBckgrndImg) {
    this.apprncBckgrndImg = apprncBckgrndImg;
  }

  public ImageDTO getApprncBttnBckgrndImg() {
    return apprncBttnBckgrndImg;
  }

  public void setApprncBttnBckgrndImg(ImageDTO apprncBttnBckgrndImg) {
    this.apprncBttnBckgrndImg = apprncBttnBckgrndImg;
  }

  public String getIosBldResArchUrl() {
    return iosBldResArchUrl;
  }

  public void setIosBldResArchUrl(String iosBldResArchUrl) {
    this.iosBldResArchUrl = iosBldResArchUrl;
  }

  public AppApprncDTO getApprnc() {
    return apprnc;
  }

  public void setApprnc(AppApprncDTO apprnc) {
    this.apprnc = apprnc;
  }

}
