/*
 * Raises the quantity field of the goods-details screen by one, up to 999. An empty field becomes
 * "0" without counting up, and a non-integer entry becomes "999".
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class IncrementClickListener implements View.OnClickListener {
	final GoodsDetailsActivity activity;

	IncrementClickListener(GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.quantityEdit.getText().toString().trim().equals("")) {
			activity.quantityEdit.setText("0");
		} else {
			// A number too long for an int is past the cap too.
			try {
				Integer.valueOf(activity.quantityEdit.getText().toString().trim());
			} catch (NumberFormatException e) {
				activity.quantityEdit.setText("999");
				return;
			}
			// Caps the quantity at 999.
			if (Integer.valueOf(activity.quantityEdit.getText().toString()
					.trim()) >= 999) {
				activity.quantityEdit.setText("999");
			} else {
				// currentCount is also updated, e.g. "998" becomes "999", for the add-to-cart
				// listener to read.
				activity.currentCount = (Integer.valueOf(activity.quantityEdit
						.getText().toString().trim()) + 1) + "";
				activity.quantityEdit.setText(activity.currentCount);
			}
		}
	}

}
