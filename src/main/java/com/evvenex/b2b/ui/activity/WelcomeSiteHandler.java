/*
 * Handles the site-list result from SiteListTask. On 1 with at least one community, it resets the
 * site, distributer and brand preferences, saves the first community as the current site and opens
 * the home page. Otherwise it offers a reload or a cancel.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.common.util.BaseSharedPreferences;

class WelcomeSiteHandler extends Handler {
	final WelcomeActivity activity;

	WelcomeSiteHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int result = (Integer) msg.obj;
		// The progress dialog is dismissed before the branch, so it closes on every result.
		activity.progressDialog.dismiss();

		// The size check guards get(0) below.
		if (result == 1 && activity.communities.size() > 0) {
			// Earlier selections are cleared before the new site is saved, so no distributer or
			// brand from another site remains.
			activity.prefs.clearPreferences(BaseSharedPreferences.sitePreferenceName);
			activity.prefs.clearPreferences(BaseSharedPreferences.distributerPreferenceName);
			activity.prefs.clearPreferences(BaseSharedPreferences.selectedBrandPreferenceName);
			activity.prefs.saveSite(activity.communities.get(0).getSiteId(),
					activity.communities.get(0).getSiteName());
			Intent in = new Intent(activity, HomePageActivity.class);
			activity.startActivity(in);
			activity.finish();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					activity);
			builder.setTitle("提示")
					.setMessage("获取附近小区失败,是否重新加载?")
					.setNegativeButton("取消",
							new CancelReloadListener(this))
					.setPositiveButton("重新加载", new ReloadListener(this))
					.show();
		}
	}
}
