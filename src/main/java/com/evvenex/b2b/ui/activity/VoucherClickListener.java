/*
 * Toggles a single voucher in CompleteOrderActivity's voucher list. Choosing one stores its id,
 * highlights the row and shows the total less the voucher amount. Tapping again clears the id and
 * restores the full total.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evvenex.b2b.res.R;

import java.math.BigDecimal;

class VoucherClickListener implements AdapterView.OnItemClickListener {

	final CompleteOrderActivity activity;

	VoucherClickListener(CompleteOrderActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int j = 0;
		// Rows before the tapped one are set to white. If the tap selects, the loop stops at the
		// tapped row; if it deselects, the loop continues and whitens the rest.
		while (j < parent.getCount()) {
			View v = parent.getChildAt(j);
			if (position == j) {
				// With no voucher chosen yet, this tap selects it;
				// otherwise this tap deselects.
				if (activity.noVoucherChosen) {
					activity.voucherId = (activity.redpackageList.get(
							position).getId() + "");
					view.setBackgroundColor(activity.getResources().getColor(
							R.color.welcome_bg));
					// The total is rounded half-up to 2 places, e.g. customerPrice 50 minus amount
					// 10 shows "¥ 40.00元".
					BigDecimal cutPrice = new BigDecimal(activity.customerPrice
							- activity.redpackageList.get(position).getAmount())
							.setScale(2, BigDecimal.ROUND_HALF_UP);
					activity.totalText.setText("¥ " + cutPrice + "元");
					activity.redpackagePrice.setText("-¥ "
							+ activity.redpackageList.get(position).getAmount()
							+ "元");
					activity.noVoucherChosen = false;
					// Returning here leaves the rows after the selected one as they were.
					return;
				} else {
					activity.voucherId = ("");
					view.setBackgroundColor(activity.getResources().getColor(
							R.color.color_white));
					activity.totalText.setText("¥ " + activity.customerPrice
							+ "元");
					activity.redpackagePrice.setText("-¥ " + "0" + "元");
					activity.noVoucherChosen = true;
				}
			} else {
				v.setBackgroundColor(activity.getResources().getColor(
						R.color.color_white));
			}
			j++;
		}
	}
}
