/*
 * Finishes the goods-details screen when the negative button of the load-failure dialog is
 * pressed.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

	final ProductDetailsHandler parent;

	FinishOnClickListener(ProductDetailsHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.finish();
	}
}
