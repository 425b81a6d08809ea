/*
 * Click listener that delegates to the order details activity's handleBack, whichever view was
 * clicked.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class OrderDetailsClickListener implements View.OnClickListener {
	final MyOrderDetailsActivity activity;

	OrderDetailsClickListener(MyOrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handleBack();
	}
}
