/*
 * Background loop that wakes every 500 ms until the activity is finishing. Each time the static
 * connected flag is set, it posts a PrinterStatusUpdater to the activity's handler.
 */
package com.evvenex.b2b.ui.activity;

/**
 * Polls about every 500 ms until its screen finishes.
 */
class BluetoothPollThread extends Thread {
	final BlueToothSettingActivity activity;

	BluetoothPollThread(BlueToothSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (!activity.isFinishing()) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (BlueToothSettingActivity.connected) {
				activity.handler.post(new PrinterStatusUpdater(this));
			}
		}
	}
}
