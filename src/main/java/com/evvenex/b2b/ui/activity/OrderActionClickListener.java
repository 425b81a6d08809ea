/*
 * Click listener bound to one action string; it dispatches to the matching MyOrderDetailsActivity
 * method by exact, case-sensitive comparison.
 */
package com.evvenex.b2b.ui.activity;

import android.util.Log;
import android.view.View;

class OrderActionClickListener implements View.OnClickListener {
	private final String action;
	final MyOrderDetailsActivity activity;

	OrderActionClickListener(MyOrderDetailsActivity activity, String action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		if ("cancel".equals(action)) {
			activity.showCancelDialog();
		} else if ("again".equals(action)) {
			activity.backToHome();
		} else if ("telreminder".equals(action)) {
			activity.callService();
		} else if ("confirm".equals(action)) {
			activity.submitConfirm();
		} else if("promptlypay".equals(action)) {
			activity.loadBalance();
		} else if("againpurchase".equals(action)) {
			activity.backToHome();
		} else {
			Log.v("TAG", "found unknown action :" + action);
		}
	}
}
