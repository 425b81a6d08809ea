/*
 * Retry button of the location-failed dialog. It restarts the activity's location helper so that a
 * new fix can be reported.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class RetryLocationListener implements DialogInterface.OnClickListener {
	final LocationResultCallback locationHost;

	RetryLocationListener(LocationResultCallback locationHost) {
		this.locationHost = locationHost;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.locationHost.locationHost.activity.locationHelper.start();
	}
}
