/*
 * Lowers the quantity field of the goods-details screen by one and never goes below 0. An empty
 * field becomes "0", and a non-integer entry shows the 999 limit toast.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

import com.evvenex.b2b.common.util.ToastUtil;

class DecrementClickListener implements View.OnClickListener {
	final GoodsDetailsActivity activity;

	DecrementClickListener(GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.quantityEdit.getText().toString().trim().equals("")) {
			activity.quantityEdit.setText("0");
		} else {
			// A number too long for an int is past the 999 limit.
			try {
				Integer.valueOf(activity.quantityEdit.getText().toString().trim());
			} catch (NumberFormatException e) {
				ToastUtil.showToast(activity, "每个单品最多限购999件");
				return;
			}
			if (Integer.valueOf(activity.quantityEdit.getText().toString()
					.trim()) <= 0) {
				// Zero and negatives both become "0", so "-3" turns into "0".
				activity.quantityEdit.setText("0");
			} else {
				// currentCount is also updated, e.g. "5" becomes "4", for the add-to-cart listener
				// to read.
				activity.currentCount = (Integer.valueOf(activity.quantityEdit
						.getText().toString().trim()) - 1) + "";
				activity.quantityEdit.setText(activity.currentCount);
			}
		}
	}

}
