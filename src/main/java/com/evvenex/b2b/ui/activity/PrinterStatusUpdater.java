/*
 * Runnable that shows the shared printer helper's status in the print activity's status text,
 * reaching that activity through the polling thread it was built with. Status 3 shows the
 * connected string and 2 the connecting string. Status 4 or 5 shows disconnected, clears
 * BlueToothSettingActivity.connected and brings the print settings screen forward. Any other value
 * shows disconnected only.
 */
package com.evvenex.b2b.ui.activity;

import android.content.Intent;

import com.evvenex.b2b.res.R;

class PrinterStatusUpdater implements Runnable {
	final BluetoothPollThread thread;

	PrinterStatusUpdater(BluetoothPollThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		// Nothing is updated while no printer helper exists or once the screen has finished.
		if (PrintActivity.printerHelper != null && !thread.activity.isFinishing()) {
			// getStatus is called once per comparison, so a status that changes between calls can
			// fall through to a later branch.
			if (PrintActivity.printerHelper.getStatus() == 3) {
				thread.activity.statusText.setText(thread.activity.getResources().getString(
						R.string.str_connected));
			} else if (PrintActivity.printerHelper.getStatus() == 2) {
				thread.activity.statusText.setText(thread.activity.getResources().getString(
						R.string.str_connecting));
			} else if (PrintActivity.printerHelper.getStatus() == 4
					|| PrintActivity.printerHelper.getStatus() == 5) {
				BlueToothSettingActivity.connected = false;
				thread.activity.statusText.setText(thread.activity.getResources().getString(
						R.string.str_disconnected));
				Intent in = new Intent();
				in.setClass(thread.activity, PrintSettingActivity.class);
				// FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing PrintSettingActivity forward
				// instead of stacking a new copy.
				in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				thread.activity.startActivity(in);
			} else {
				thread.activity.statusText.setText(thread.activity.getResources().getString(
						R.string.str_disconnected));
			}
		}
	}
}
