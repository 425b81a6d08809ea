/*
 * Finishes the buy-record activity it holds whenever the view this listener is attached to is
 * clicked.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class BuyRecordCloseListener implements View.OnClickListener {
	final BuyRecordActivity activity;

	BuyRecordCloseListener(BuyRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
