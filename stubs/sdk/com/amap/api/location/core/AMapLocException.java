/*
 * Stand-in for the AMap location SDK's AMapLocException (com.amap.api.location.core): the result
 * code of a location, 0 for a fix.
 */
package com.amap.api.location.core;

public class AMapLocException {

	private final int errorCode;

	public AMapLocException(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

}
