/*
 * Reports whether wifi or mobile data is connected by asking the connectivity service about each
 * network type and logging every flag at debug level. Only the two connected flags decide the
 * result.
 */
package com.beldaro.alc.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtil {

	private static String TAG = NetworkUtil.class.getCanonicalName();
		
	public static boolean isDataConnectionAvailable(Context context) {
		// The validity flags and the availability flags are only logged and never change the
		// result.
		boolean isNetworkTypeValidMobile = ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_MOBILE);
		boolean isNetworkTypeValidWifi = ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_WIFI);		
		NetworkInfo mNetworkInfo = null;
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// When the info for a type is null, both of that type's flags stay false.
		mNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isWifiAvail = false;
		boolean isWifiConn = false;
		if (mNetworkInfo != null) {
			isWifiAvail = mNetworkInfo.isAvailable();
			isWifiConn = mNetworkInfo.isConnected();
		}

		mNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean isMobileAvail = false;
		boolean isMobileConn = false;
		if (mNetworkInfo != null) {
			isMobileAvail = mNetworkInfo.isAvailable();
			isMobileConn = mNetworkInfo.isConnected(); 
		}		
		Log.d(TAG, "isNetworkTypeValidMobile=" + isNetworkTypeValidMobile);
		Log.d(TAG, "isMobileAvail=" + isMobileAvail);
		Log.d(TAG, "isMobileConn=" + isMobileConn);
		Log.d(TAG, "isNetworkTypeValidWifi=" + isNetworkTypeValidWifi);
		Log.d(TAG, "isWifiAvail=" + isWifiAvail);
		Log.d(TAG, "isWifiConn=" + isWifiConn);

		// The result is false only when neither wifi nor mobile is connected; a network that is
		// available but not connected does not count.
		boolean result = true;
		if (!isMobileConn && !isWifiConn) {
			result = false;
		}
		Log.d(TAG, "isDataConnectionAvailable=" + result);
		return result;
	}

	
}
