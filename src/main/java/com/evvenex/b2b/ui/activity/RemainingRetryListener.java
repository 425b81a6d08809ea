/*
 * Reload-button handler for RemainingDataHandler's failure dialog; it restarts the activity's load
 * through refreshRemaining.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class RemainingRetryListener implements DialogInterface.OnClickListener {
	final RemainingDataHandler handler;

	RemainingRetryListener(RemainingDataHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.refreshRemaining();
	}
}
