/*
 * Negative-button handler for DetailsLoadHandler's failure dialog; it finishes the details
 * activity that handler holds.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class DetailsCancelListener implements DialogInterface.OnClickListener {
	final DetailsLoadHandler handler;

	DetailsCancelListener(DetailsLoadHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}
