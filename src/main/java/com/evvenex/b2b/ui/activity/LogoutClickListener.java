/*
 * Logs the user out from RedPackageHandler's re-login prompt. It clears the user preferences,
 * marks the session inactive, opens the login screen and finishes the current activity.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvenex.b2b.common.util.BaseSharedPreferences;

class LogoutClickListener implements DialogInterface.OnClickListener {
	final RedPackageHandler handler;

	LogoutClickListener(RedPackageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.preferences
		.clearPreferences(BaseSharedPreferences.userPreferenceName);
		// RedPackageHandler has already cleared this flag before showing the prompt, so the flag
		// ends false whichever button is pressed.
		MyApplication.sessionActive = false;
		Intent intent = new Intent(handler.activity,
				UserLoginActivity.class);
		handler.activity.startActivity(intent);
		handler.activity.finish();
	}
}
