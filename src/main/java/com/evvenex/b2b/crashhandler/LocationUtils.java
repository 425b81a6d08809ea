package com.evvenex.b2b.crashhandler;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {

	/**
	 * 位置服务是否打开: true when the GPS or the network provider is enabled.
	 */
	public static boolean isLocationEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Either provider being on is enough; whether a location fix is available is not checked.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}
