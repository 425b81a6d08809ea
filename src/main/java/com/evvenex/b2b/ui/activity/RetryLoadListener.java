/*
 * Reload-button handler for LoadRemainingResultHandler's failure dialog; it restarts loading
 * through the activity's refreshRemaining.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class RetryLoadListener implements DialogInterface.OnClickListener {
	final LoadRemainingResultHandler handler;

	RetryLoadListener(LoadRemainingResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.refreshRemaining();
	}
}
