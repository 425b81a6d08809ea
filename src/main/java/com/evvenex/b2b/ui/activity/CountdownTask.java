package com.evvenex.b2b.ui.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * Each tick counts locateSecondsLeft down and sends what 1; at zero the failure handler checks for
 * a fix.
 */
class CountdownTask extends TimerTask {
	ChangeAddressActivity activity;

	CountdownTask(ChangeAddressActivity act) {
		this.activity = act;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		// The static counter is decremented off the UI thread.
		--ChangeAddressActivity.locateSecondsLeft;
		activity.locationFailHandler.sendMessage(message);

	}
}
