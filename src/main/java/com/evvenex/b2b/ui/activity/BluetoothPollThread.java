package com.evvenex.b2b.ui.activity;

/**
 * Busy-loops forever; it sleeps only while connected, so a disconnected state spins without
 * pausing.
 */
class BluetoothPollThread extends Thread {
	final BlueToothSettingActivity activity;

	BluetoothPollThread(BlueToothSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (true) {
			if (BlueToothSettingActivity.connected) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException ee) {
					ee.printStackTrace();
				}
				// Posts a status refresh to the UI thread about every 500 ms while connected.
				activity.handler.post(new PrinterStatusUpdater(this));
			}
		}
	}
}
