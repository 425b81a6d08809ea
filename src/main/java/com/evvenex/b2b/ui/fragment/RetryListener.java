/*
 * Reload button of DataLoadHandler's load-failure dialog; it asks HomeFragment to load the
 * merchant list again.
 */
package com.evvenex.b2b.ui.fragment;

import android.content.DialogInterface;

class RetryListener implements DialogInterface.OnClickListener {

	final DataLoadHandler handler;

	RetryListener(DataLoadHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.fragment.loadMerchants();
	}
}
