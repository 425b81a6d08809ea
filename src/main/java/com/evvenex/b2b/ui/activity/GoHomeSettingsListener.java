package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvenex.b2b.common.util.BaseSharedPreferences;

/**
 * Cancel button of the location-services prompt. Instead of opening settings, it clears the stored
 * site preferences, opens the home page and finishes the activity held by the location callback's
 * host.
 */
class GoHomeSettingsListener implements DialogInterface.OnClickListener {
	final LocationResultCallback locationHost;

	GoHomeSettingsListener(LocationResultCallback locationHost) {
		this.locationHost = locationHost;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The site preferences are cleared before the home page is started.
		this.locationHost.locationHost.activity.prefs
				.clearPreferences(BaseSharedPreferences.sitePreferenceName);
		Intent in = new Intent(this.locationHost.locationHost.activity,
				HomePageActivity.class);
		this.locationHost.locationHost.activity.startActivity(in);
		this.locationHost.locationHost.activity.finish();
	}
}
