/*
 * Minus-button handler for NumberPickerDialog. It lowers the shared count by one and never lets it
 * go below 0.
 */
package com.evvenex.b2b.common.util;

import android.view.View;

class DecreaseListener implements View.OnClickListener {
	final NumberPickerDialog owner;

	DecreaseListener(NumberPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.currentCount.equals("")) {
			owner.countEditText.setText("0");
		} else {
			// Integer.valueOf throws NumberFormatException on non-digits. A count of "3" becomes
			// "2"; "0" stays "0". The empty case shows "0" but leaves currentCount empty.
			if (Integer.valueOf(owner.currentCount) <= 0) {
				owner.countEditText.setText("0");
			} else {
				int i = Integer.valueOf(owner.currentCount);
				owner.currentCount = (i - 1) + "";
				owner.countEditText.setText(owner.currentCount);
			}
		}
	}
}
