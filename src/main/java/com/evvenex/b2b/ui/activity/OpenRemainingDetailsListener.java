/*
 * Click listener that opens MyRemainingDetailsActivity from the order details screen and then
 * dismisses the given dialog. The dialog closes only after the start of the new screen has been
 * requested.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenRemainingDetailsListener implements View.OnClickListener {
	private final Dialog dialog;
	final MyOrderDetailsActivity activity;

	OpenRemainingDetailsListener(MyOrderDetailsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				MyRemainingDetailsActivity.class);
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
