/*
 * Maps the active connection reported by ConnectivityManager onto small int codes: getNetworkState
 * classifies the transport, and getMobileNetworkType sorts the cellular subtype into generation
 * buckets. Both query the active network afresh on each call and keep no state, so callers compare
 * the returned ints directly, as ConnectionChangeReceiver does with -1.
 */
package com.evvenex.b2b.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {

	/**
	 * 当前网络状态: -1 no connection, 0 unknown, 1 Wi-Fi, 2 Bluetooth, 3 mobile.
	 */
	public static int getNetworkState(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// A network that exists but is still connecting counts the same as having none and returns
		// -1.
		if (info == null || !info.isConnected())
			return -1;
		switch (info.getType()) {
		case ConnectivityManager.TYPE_WIFI:
			return 1;
		case ConnectivityManager.TYPE_BLUETOOTH:
			return 2;
		case ConnectivityManager.TYPE_MOBILE:
			return 3;
		// Any transport type not listed above, for example TYPE_ETHERNET, yields 0.
		default:
			return 0;
		}
	}

	/**
	 * 移动网络类型: 1 2G, 2 3G, 3 4G, 0 other; read while the mobile network is the active one.
	 */
	public static int getMobileNetworkType(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// The subtype is the TelephonyManager network type of the active connection; for example
		// an HSPA+ link (NETWORK_TYPE_HSPAP) lands in the second group and returns 2.
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return 1;
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return 2;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return 3;
		// Any subtype not listed, such as NETWORK_TYPE_NR, returns 0 rather than 3.
		default:
			return 0;
		}
	}
}
