/*
 * Positive-button handler for DetailsLoadHandler's failure dialog; it starts the activity's load
 * again through loadDetails.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class DetailsRetryListener implements DialogInterface.OnClickListener {
	final DetailsLoadHandler handler;

	DetailsRetryListener(DetailsLoadHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.loadDetails();
	}
}
