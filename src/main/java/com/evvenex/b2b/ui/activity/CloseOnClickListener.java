package com.evvenex.b2b.ui.activity;

import android.view.View;

/**
 * Closes the AdvertiseWebView it was built with.
 */
class CloseOnClickListener implements View.OnClickListener {
	final AdvertiseWebView webView;

	CloseOnClickListener(AdvertiseWebView activity) {
		webView = activity;
	}

	@Override
	public void onClick(View paramView) {
		webView.finish();
	}
}
