/*
 * Receives location events for the activity reached through its WelcomeAnimationListener host and
 * turns them into actions or dialogs. A successful fix stores latitude and longitude on the
 * activity and then loads nearby communities; a failed fix offers a retry or a return home.
 * Disabled GPS prompts the user to open location settings or go home. An unavailable network shows
 * a toast plus a dialog offering system settings or closing the activity. Each dialog listener
 * holds this callback and reaches the activity through it.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.widget.Toast;

class LocationResultCallback implements com.evvenex.b2b.common.util.LocationHelper.LocationCallback {
	final WelcomeAnimationListener locationHost;

	LocationResultCallback(WelcomeAnimationListener locationHost) {
		this.locationHost = locationHost;
	}

	@Override
	public void onLocated(boolean success, double latitude, double longitude) {
		if (success) {
			// The coordinates are set before the community load is started, so they are already in
			// place when it runs.
			this.locationHost.activity.latitude = latitude;
			this.locationHost.activity.longitude = longitude;
			this.locationHost.activity.loadNearbyCommunities();
		} else {
			// Cancel leads to OpenHomeDialogListener and the retry button to
			// RetryLocationListener.
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this.locationHost.activity);
			builder.setTitle("提示")
					.setMessage("定位失败，是否重新定位")
					.setNegativeButton("取消",
							new OpenHomeDialogListener(this))
					.setPositiveButton("重新定位", new RetryLocationListener(this))
					.show();
		}
	}

	@Override
	public void onLocatingStarted(boolean isGpsEnabled) {
		// Nothing is shown when GPS is enabled.
		if (!isGpsEnabled) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this.locationHost.activity);
			builder.setTitle(
					"提示")
					.setMessage(
							"检测到您未打开位置服务，不能定位，是否立即打开位置服务?")
					.setNegativeButton("取消",
							new GoHomeSettingsListener(this))
					.setPositiveButton("去打开",
							new OpenLocationSettingsListener(this))
					.show();
		}
	}

	@Override
	public void onLoadingChanged(boolean isNetvaible) {
		// An available network produces no dialog here.
		if (!isNetvaible) {
			Toast.makeText(this.locationHost.activity.context, "网络不可用，请检查网络连接...",
					Toast.LENGTH_LONG).show();
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this.locationHost.activity /* context */);
			// setCancelable(false) keeps the dialog open until a button is chosen. The negative
			// button opens system settings, and the positive button finishes the activity.
			builder.setTitle("提示")
					.setMessage("网络不可用,是否设置网络?")
					.setCancelable(false)
					.setNegativeButton("去设置",
							new OpenSettingsListener(this))
					.setPositiveButton("取消",
							new CloseActivityListener(this))
					.show();
		}
	}
}
