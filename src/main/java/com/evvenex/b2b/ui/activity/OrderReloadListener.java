/*
 * When the reload button of the load-failure dialog is pressed, reloads the order through the
 * handler's activity.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class OrderReloadListener implements DialogInterface.OnClickListener {

	OrderLoadHandler parent;

	OrderReloadListener(OrderLoadHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.loadOrder();
	}

}
