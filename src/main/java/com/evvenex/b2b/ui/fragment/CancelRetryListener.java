/*
 * Cancel button of DataLoadHandler's load-failure dialog: instead of retrying, it shows
 * HomeFragment's empty layout and hides the content layout.
 */
package com.evvenex.b2b.ui.fragment;

import android.content.DialogInterface;
import android.view.View;

class CancelRetryListener implements DialogInterface.OnClickListener {

	final DataLoadHandler handler;

	CancelRetryListener(DataLoadHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.fragment.emptyLayout.setVisibility(View.VISIBLE);
		handler.fragment.contentLayout.setVisibility(View.GONE);
	}
}
