/*
 * When the retry button of the fail handler's dialog is pressed, restarts positioning through the
 * activity that the handler holds.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class LocationRetryListener implements DialogInterface.OnClickListener {
	LocationFailHandler handler;

	public LocationRetryListener(LocationFailHandler ha) {
		this.handler = ha;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.startPositioning();
	}
}
