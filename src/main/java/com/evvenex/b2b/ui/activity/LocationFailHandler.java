/*
 * Reacts to countdown ticks sent as what 1. When locateSecondsLeft is exactly zero and latitude or
 * longitude is still zero, it stops locating and asks whether to retry; the retry button restarts
 * positioning.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class LocationFailHandler extends Handler {
	ChangeAddressActivity activity;

	LocationFailHandler(ChangeAddressActivity act) {
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// countdown ran out without a location fix
			if (ChangeAddressActivity.locateSecondsLeft == 0) {
				if (activity.latitude == 0 || activity.longitude == 0) {
					activity.stopLocating();
					new AlertDialog.Builder(activity).setTitle("提示")
							.setMessage("定位失败，是否重新定位")
							.setNegativeButton("取消", null)
							.setPositiveButton("重新定位", new LocationRetryListener(this))
							.show();
				}
			}
			break;
		}
	}

}
