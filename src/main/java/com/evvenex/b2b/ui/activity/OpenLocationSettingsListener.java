/*
 * Positive button of the GPS-disabled dialog. It opens the system location source settings without
 * finishing the activity, so the activity stays on the back stack behind the settings screen.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OpenLocationSettingsListener implements DialogInterface.OnClickListener {
	final LocationResultCallback locationHost;

	OpenLocationSettingsListener(LocationResultCallback locationHost) {
		this.locationHost = locationHost;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent in = new Intent(
				"android.settings.LOCATION_SOURCE_SETTINGS");
		this.locationHost.locationHost.activity.startActivity(in);
	}
}
