/*
 * Cancel-button handler for the retry dialog raised by LoadRemainingResultHandler; it finishes the
 * MyRemainingActivity that handler holds.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnClickListener {
	final LoadRemainingResultHandler handler;

	FinishOnCancelListener(LoadRemainingResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}
