/*
 * Stand-in for the AMap location SDK's AMapLocationListener (com.amap.api.location): the callback
 * that LocationManagerProxy calls with each fix, beside Android's own LocationListener methods.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
