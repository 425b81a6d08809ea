/*
 * Cancel choice of the nearby-site reload prompt. It clears the stored site preferences, opens the
 * home page and then finishes the welcome activity.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvenex.b2b.common.util.BaseSharedPreferences;

class CancelReloadListener implements DialogInterface.OnClickListener {
	final WelcomeSiteHandler welcomeHost;

	CancelReloadListener(WelcomeSiteHandler welcomeHost) {
		this.welcomeHost = welcomeHost;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The site preferences are emptied before the home page is started.
		welcomeHost.activity.prefs.clearPreferences(BaseSharedPreferences.sitePreferenceName);
		Intent in = new Intent(welcomeHost.activity, HomePageActivity.class);
		welcomeHost.activity.startActivity(in);
		welcomeHost.activity.finish();
	}
}
