/*
 * Runs on the UI thread, posted by PrintStatusThread, and turns the shared printer helper's status
 * code into the status text. Code 3 also sets the static connected flag, stops polling and
 * finishes the screen. Codes 7 and 8 rebuild the device list, and 8 also hides the scan layout.
 * Code 2 changes only the text, and every other code shows the disconnected text.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

import com.evvenex.b2b.res.R;

class PrintStatusRunnable implements Runnable {
	final PrintStatusThread thread;

	PrintStatusRunnable(PrintStatusThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		if (PrintActivity.printerHelper != null) {
			if (PrintActivity.printerHelper.getStatus() == 3) {
				// STATE_CONNECTED 3
				thread.activity.statusText.setText(thread.activity
						.getResources().getString(R.string.str_connected));
				BlueToothSettingActivity.connected = true;
				// Clearing polling ends PrintStatusThread's loop at its next check, so no more
				// status updates are queued for the closed screen.
				thread.activity.polling = false;
				thread.activity.finish();
			} else if (PrintActivity.printerHelper.getStatus() == 2) {
				// STATE_CONNECTING 2
				thread.activity.statusText.setText(thread.activity
						.getResources().getString(R.string.str_connecting));
			} else if (PrintActivity.printerHelper.getStatus() == 8) {
				// STATE_SCANOVER 8
				thread.activity.statusText.setText(thread.activity
						.getResources().getString(R.string.str_scanover));
				thread.activity.scanLayout.setVisibility(View.GONE);
				thread.activity.initAdapter();
			} else if (PrintActivity.printerHelper.getStatus() == 7) {
				// STATE_SCANING 7
				thread.activity.statusText.setText(thread.activity
						.getResources().getString(R.string.str_scaning));
				thread.activity.initAdapter();
			} else {
				PrintActivity.printerHelper.getStatus();
				thread.activity.statusText.setText(thread.activity
						.getResources().getString(R.string.str_disconnected));
			}
		}
	}
}
