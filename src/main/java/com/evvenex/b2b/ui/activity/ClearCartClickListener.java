/*
 * Asks for confirmation before emptying the cart. Only the positive button acts, through
 * ClearCartConfirmListener; the negative button just closes the dialog.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class ClearCartClickListener implements View.OnClickListener {
	final ShopCartActivity activity;

	ClearCartClickListener(ShopCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("是否清空购物车?")
				.setNegativeButton("否", null).setPositiveButton("是", new ClearCartConfirmListener(this))
				.show();
	}
}
