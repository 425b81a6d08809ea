/*
 * Click listener on the buy-record screen that opens the shopping cart. The record screen stays on
 * the back stack beneath it.
 */
package com.evvenex.b2b.ui.activity;

import android.content.Intent;
import android.view.View;

class OpenCartListener implements View.OnClickListener {
	final BuyRecordActivity activity;

	OpenCartListener(BuyRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, ShopCartActivity.class);
		activity.startActivity(intent);
	}
}
