/*
 * Starts a fresh device scan through the shared printer helper. It clears the old device list and
 * the adapter, and opens the helper first if it is not open. It shows the scan layout, scans, then
 * stores the helper's device list and rebuilds the activity's adapter from it.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class PrintSettingClickListener implements View.OnClickListener {
	final PrintSettingActivity activity;

	PrintSettingClickListener(PrintSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (PrintSettingActivity.deviceList != null)
			PrintSettingActivity.deviceList.clear();
		if (!PrintActivity.printerHelper.isOpen()) {
			PrintActivity.printerHelper.init(activity.context);
		}
		activity.scanLayout.setVisibility(View.VISIBLE);
		PrintSettingActivity.deviceAdapter.clear();
		PrintActivity.printerHelper.scan();
		PrintSettingActivity.deviceList = PrintActivity.printerHelper.getDevices();
		activity.initAdapter();
	}
}
