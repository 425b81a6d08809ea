/*
 * Cancel button of the store-switch dialog; it does nothing, so the cart is kept and no tab switch
 * happens.
 */
package com.evvenex.b2b.ui.fragment;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final StoreItemClickListener clickListener;

	CancelDialogListener(StoreItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
