/*
 * Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location): the android Location
 * that Android's LocationManager gave, with its result code and the place Android's Geocoder
 * names for it.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.amap.api.location.core.AMapLocException;

import java.io.IOException;
import java.util.List;

public class AMapLocation extends Location {

	private final AMapLocException exception;
	private Address address;

	/** Android delivers only fixes, so the result code is 0. */
	AMapLocation(Context context, Location location) {
		super(location);
		exception = new AMapLocException(0);
		try {
			List<Address> found = new Geocoder(context).getFromLocation(getLatitude(), getLongitude(), 1);
			if (found != null && !found.isEmpty()) {
				address = found.get(0);
			}
		} catch (IOException e) {
			// no place name: the city and address stay null
		}
	}

	public AMapLocException getAMapException() {
		return exception;
	}

	/** The city, or null when the Geocoder names none. */
	public String h() {
		return address == null ? null : address.getLocality();
	}

	/** The address line, or null when the Geocoder names none. */
	public String l() {
		return address == null ? null : address.getAddressLine(0);
	}
}
