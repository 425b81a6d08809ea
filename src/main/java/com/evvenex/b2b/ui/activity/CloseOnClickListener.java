/*
 * Finishes the AdvertiseWebView activity passed in whenever the view this listener is attached to
 * is clicked.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class CloseOnClickListener implements View.OnClickListener {
	final AdvertiseWebView activity;

	CloseOnClickListener(AdvertiseWebView activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
