/*
 * Dialog button that finishes the activity held by the given BalanceHandler. BalanceHandler uses
 * it as the 取消 choice of its reload prompt.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnClickListener {
	final BalanceHandler handler;

	CancelFinishListener(BalanceHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}
