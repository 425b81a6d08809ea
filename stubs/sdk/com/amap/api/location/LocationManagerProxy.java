/*
 * Stand-in for the AMap location SDK's LocationManagerProxy (com.amap.api.location): hands the
 * requests on to Android's own LocationManager, so a run sets the position there, and calls back
 * with each fix as an AMapLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

	private final Context context;
	private final LocationManager manager;
	private final Map<AMapLocationListener, LocationListener> bridges = new HashMap<AMapLocationListener, LocationListener>();
	private boolean gpsEnable;

	private LocationManagerProxy(Context context) {
		this.context = context;
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}


	/** Whether GPS is asked as well as the provider a request names. */
	public void setGpsEnable(boolean enable) {
		gpsEnable = enable;
	}


	/** A negative minTime asks a single fix. */
	public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
		LocationListener bridge = new Bridge(listener);
		bridges.put(listener, bridge);
		request(provider, minTime, minDistance, bridge);
		if (gpsEnable && !LocationManager.GPS_PROVIDER.equals(provider)) {
			request(LocationManager.GPS_PROVIDER, minTime, minDistance, bridge);
		}
	}


	public void removeUpdates(AMapLocationListener listener) {
		LocationListener bridge = bridges.remove(listener);
		if (bridge != null) {
			manager.removeUpdates(bridge);
		}
	}


	public void destroy() {
		for (LocationListener bridge : bridges.values()) {
			manager.removeUpdates(bridge);
		}
		bridges.clear();
	}


	private void request(String provider, long minTime, float minDistance, LocationListener bridge) {
		if (minTime < 0) {
			manager.requestSingleUpdate(provider, bridge, Looper.getMainLooper());
		} else {
			manager.requestLocationUpdates(provider, minTime, minDistance, bridge, Looper.getMainLooper());
		}
	}

	/** Passes Android's fixes on as AMapLocation. */
	private class Bridge implements LocationListener {
		private final AMapLocationListener listener;

		Bridge(AMapLocationListener listener) {
			this.listener = listener;
		}

		@Override
		public void onLocationChanged(Location location) {
			listener.onLocationChanged(new AMapLocation(context, location));
		}
	}
}
