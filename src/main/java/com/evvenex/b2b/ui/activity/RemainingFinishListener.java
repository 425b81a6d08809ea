/*
 * Cancel-button handler for RemainingDataHandler's retry dialog; it finishes the
 * MyRemainingActivity held by that handler.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class RemainingFinishListener implements DialogInterface.OnClickListener {
	final RemainingDataHandler handler;

	RemainingFinishListener(RemainingDataHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}
