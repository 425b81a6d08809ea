package com.evvenex.b2b.ui.activity;

import android.view.View;

class DecrementClickListener implements View.OnClickListener {
	final GoodsDetailsActivity activity;

	DecrementClickListener(GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Empty input resets to 0; the quantity never goes below 0.
		if (activity.quantityEdit.getText().toString().trim().equals("")) {
			activity.quantityEdit.setText("0");
		} else {
			if (Integer.valueOf(activity.quantityEdit.getText().toString()
					.trim()) <= 0) {
				activity.quantityEdit.setText("0");
			} else {
				activity.productTitle = (Integer.valueOf(activity.quantityEdit
						.getText().toString().trim()) - 1) + "";
				activity.quantityEdit.setText(activity.productTitle);
			}
		}
	}

}
