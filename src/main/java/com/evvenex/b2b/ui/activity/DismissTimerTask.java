package com.evvenex.b2b.ui.activity;

import android.os.Handler;

/**
 * Waits out the timer panel's 500 ms slide-down, then has the handler close the popup.
 */
class DismissTimerTask implements Runnable {
	private final Handler handler;

	DismissTimerTask(CompleteOrderActivity activity, Handler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			// Meant to run off the UI thread, since sleeping there would freeze the screen. An
			// interrupt only ends the wait early; the popup still closes.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		handler.sendEmptyMessage(0);
	}
}
