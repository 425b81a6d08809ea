/*
 * Plus-button handler for NumberPickerDialog. It raises the shared count by one up to a cap of
 * 999.
 */
package com.evvenex.b2b.common.util;

import android.view.View;

class IncreaseListener implements View.OnClickListener {
	final NumberPickerDialog owner;

	IncreaseListener(NumberPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 空字符转化为0
		if (owner.currentCount.equals("")) {
			owner.countEditText.setText("0");
			// 删除购物车该产品
			owner.cart.removeItem(owner.product);
		} else {
			// "998" becomes "999", and "999" or more shows "999"; non-digits make Integer.valueOf
			// throw.
			if (Integer.valueOf(owner.currentCount) >= 999) {
				owner.countEditText.setText("999");
			} else {
				int i = Integer.valueOf(owner.currentCount);
				owner.currentCount = (i + 1) + "";
				owner.countEditText.setText(owner.currentCount);
			}
		}
	}

}
