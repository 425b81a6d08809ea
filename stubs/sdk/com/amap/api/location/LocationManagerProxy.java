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

	private LocationManagerProxy(Context context) {
		this.context = context;
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	/** The callers ask the network provider alone. */
	public void setGpsEnable(boolean enable) {
	}

	/** The callers ask a single fix (minTime -1). */
	public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
		// minTime and minDistance are ignored, and only one fix is asked for. The SDK repeats
		// fixes for a positive minTime.
		LocationListener bridge = new Bridge(listener);
		bridges.put(listener, bridge);
		manager.requestSingleUpdate(provider, bridge, Looper.getMainLooper());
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
