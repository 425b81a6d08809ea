package com.evvenex.b2b.ui.activity;

/**
 * Polls the printer status about every 200 ms while the activity's polling flag is set.
 */
class PrintStatusThread extends Thread {
	final PrintSettingActivity activity;

	PrintStatusThread(PrintSettingActivity activity) {
		this.activity = activity;
	}

	// 蓝牙状态更新的线程
	@Override
	public void run() {
		while (activity.polling) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// UI updates are posted to the status view so they run on the UI thread.
			activity.statusText.post(new PrintStatusRunnable(this));
		}
	}
}
