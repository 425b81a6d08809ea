/*
 * Dialog button that finishes the activity held by the given RedPackageHandler. It is the 否 answer
 * to that handler's re-login prompt.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
	final RedPackageHandler handler;

	LogoutCancelListener(RedPackageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}
