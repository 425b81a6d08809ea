/*
 * Negative button of the network-unavailable dialog. It opens the general system settings screen
 * without finishing the activity held by the location callback's host.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenSettingsListener implements DialogInterface.OnClickListener {
	final LocationResultCallback locationHost;

	OpenSettingsListener(LocationResultCallback locationHost) {
		this.locationHost = locationHost;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent in = new Intent(Settings.ACTION_SETTINGS);
		this.locationHost.locationHost.activity.startActivity(in);
	}
}
