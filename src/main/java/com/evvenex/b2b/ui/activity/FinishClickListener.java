/*
 * Click listener that finishes the shopping-cart activity it holds, closing the cart screen when
 * the bound view is tapped.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ShopCartActivity activity;

	FinishClickListener(ShopCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
