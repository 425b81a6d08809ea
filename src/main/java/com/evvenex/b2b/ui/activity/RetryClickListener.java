/*
 * Reload button of BalanceHandler's failure dialog. It calls the activity's loadDetails through
 * the handler's activity reference.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
	final BalanceHandler handler;

	RetryClickListener(BalanceHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.loadDetails();
	}
}
