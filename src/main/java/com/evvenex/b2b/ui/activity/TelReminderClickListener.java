/*
 * Click listener that calls the order details activity's callService for any clicked view.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class TelReminderClickListener implements View.OnClickListener {
	final MyOrderDetailsActivity activity;

	TelReminderClickListener(MyOrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.callService();
	}
}
