/*
 * Click listener that marks the remaining-balance radio as selected and records "remaining" as the
 * activity's payType.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class RemainingPaymentClickListener implements View.OnClickListener {
	final MyOrderDetailsActivity activity;

	RemainingPaymentClickListener(MyOrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectRadio(activity.radioRemaining);
		activity.payType = "remaining";
	}
}
