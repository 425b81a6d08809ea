/*
 * Reloads the product details when the reload button of the load-failure dialog is pressed.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class RetryOnClickListener implements DialogInterface.OnClickListener {
	final ProductDetailsHandler parent;

	RetryOnClickListener(ProductDetailsHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.loadProduct();
	}
}
