/*
 * Holds two per-session lists: the app feature list and the notification ids used by the APK
 * download service. Both are plain fields with getters and setters.
 */
package com.beldaro.smob.android.app;

import com.beldaro.smob.model.shared.SAppFtr;

import java.util.ArrayList;
import java.util.List;

public class SessionData
{
	private List<SAppFtr> appFeatureList;
	private List<Integer> apkDloadServiceNotificationIds;

	public List<Integer> getApkDloadServiceNotificationIds()
	{
		return apkDloadServiceNotificationIds;
	}

	/**
	 * Creates and stores an empty list on first use, so later calls, and the plain getter, return
	 * that same list instead of null.
	 */
	public List<Integer> getApkDloadServiceNotificationIdsNullSafe()
	{
		if(apkDloadServiceNotificationIds == null)
		{
			apkDloadServiceNotificationIds = new ArrayList<Integer>();
		}
		return apkDloadServiceNotificationIds;
	}

	public void setApkDloadServiceNotificationIds(List<Integer> apkDloadServiceNotificationIds)
	{
		this.apkDloadServiceNotificationIds = apkDloadServiceNotificationIds;
	}

	public List<SAppFtr> getAppFeatureList()
	{
		return appFeatureList;
	}

	public void setAppFeatureList(List<SAppFtr> appFeatureList)
	{
		this.appFeatureList = appFeatureList;
	}

}
