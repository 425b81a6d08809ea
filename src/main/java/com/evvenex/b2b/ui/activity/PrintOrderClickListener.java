package com.evvenex.b2b.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evvenex.b2b.common.util.PrintHelper;

/**
 * Print button on the order details screen: lays out the order's receipt and hands it to the
 * Bluetooth printer screen, which sends it once the printer is connected.
 */
class PrintOrderClickListener implements View.OnClickListener {
	final MyOrderDetailsActivity activity;

	PrintOrderClickListener(MyOrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent in = new Intent(activity, BlueToothSettingActivity.class);
		// The receipt text is built at the moment of the click, so later changes to the order do
		// not reach the printout. The key must stay "PrintText", which BlueToothSettingActivity
		// reads.
		in.putExtra("PrintText", PrintHelper.buildReceiptText(activity.order, activity.goodsList, activity.order));
		activity.startActivity(in);
	}
}
