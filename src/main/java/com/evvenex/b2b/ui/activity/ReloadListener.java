/*
 * Retry button of the nearby-site failure dialog. It starts the community load again on the
 * welcome activity.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class ReloadListener implements DialogInterface.OnClickListener {
	final WelcomeSiteHandler welcomeHost;

	ReloadListener(WelcomeSiteHandler welcomeHost) {
		this.welcomeHost = welcomeHost;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		welcomeHost.activity.loadNearbyCommunities();
	}
}
