/*
 * Opens the system location source settings screen from a dialog button, starting it from the
 * activity held by the click handler; the dialog and button arguments are ignored.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsListener implements DialogInterface.OnClickListener {
	ChangeAddressActivity.ClickHandler clickHandler;

	LocationSettingsListener(ChangeAddressActivity.ClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		clickHandler.activity.startActivity(intent);
	}
}
