/*
 * Closes the dialog it was built with and leaves the cart, the quantity and the screen as they
 * are.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	private final Dialog dialog;

	final GoodsDetailsActivity activity;

	DismissDialogListener(GoodsDetailsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
