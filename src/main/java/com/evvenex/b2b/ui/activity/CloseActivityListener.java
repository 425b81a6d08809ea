/*
 * Positive button of the network-unavailable dialog. It finishes the activity held by the location
 * callback's host, two references away.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class CloseActivityListener implements DialogInterface.OnClickListener {
	final LocationResultCallback locationHost;

	CloseActivityListener(LocationResultCallback locationHost) {
		this.locationHost = locationHost;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.locationHost.locationHost.activity.finish();
	}
}
