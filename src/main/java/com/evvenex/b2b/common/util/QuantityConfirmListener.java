/*
 * Applies the count typed into a NumberPickerDialog to the shared cart when the confirm button is
 * clicked, reading and writing that dialog's fields. A positive count sets the product's quantity,
 * zero removes the product and a blank count resets the text to 1. After any of these it refreshes
 * the price and badges, dismisses the dialog and re-enables the trigger view.
 */
package com.evvenex.b2b.common.util;

import android.app.Dialog;
import android.view.View;

import com.evvenex.b2b.ui.activity.BuyRecordActivity;
import com.evvenex.b2b.ui.activity.HomePageActivity;
import com.evvenex.b2b.ui.activity.ShopCartActivity;

class QuantityConfirmListener implements View.OnClickListener {
	final NumberPickerDialog holder;
	private final Dialog dialog;

	QuantityConfirmListener(NumberPickerDialog holder, Dialog dialog) {
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		holder.currentCount = holder.countEditText.getText().toString().trim();
		// A product not yet in the cart is refused once the cart holds 999 distinct lines, and the
		// dialog stays open; products already in the cart can still be changed.
		if (holder.cart.getItemCount() >= 999
				&& !holder.cart.containsItem(holder.product)) {
			ToastUtil.showToast(holder.context, "购物车已被塞满"
					+ holder.cart.getItemCount() + "件");
		} else {
			// A number too long for an int is past the 999 limit; the dialog stays open.
			try {
				if (!holder.currentCount.equals(""))
					Integer.valueOf(holder.currentCount);
			} catch (NumberFormatException e) {
				ToastUtil.showToast(holder.context, "每个单品最多限购999件");
				return;
			}
			// A blank count only resets the text field to 1 and leaves the cart as it was, but the
			// dialog still closes below.
			if (holder.currentCount.equals("")) {
				holder.countEditText.setText("1");
			} else if (Integer.valueOf(holder.currentCount) > 0) {
				// For onsale 1 items a count above getSaleAmount() is clamped to getSaleAmount(), which is
				// the limit the cart itself enforces.
				if (holder.product.getOnSale() == 1
						&& Integer.valueOf(holder.currentCount) > holder.product.getSaleAmount()) {
					int count = holder.product.getSaleAmount();
					// addItem runs first so that a new product gets its cart line before
					// updateQuantity sets the count; for an existing line, the increment is
					// overwritten.
					holder.cart.addItem(holder.product);
					ToastUtil.showToast(holder.context, "因此产品为促销产品,限购"
							+ holder.product.getSaleAmount() + "件");
					holder.cart.updateQuantity(holder.product, count);
					holder.countView.setText(String.valueOf(count));
					holder.container.setVisibility(View.VISIBLE);
					HomePageActivity.updateCartBadge(holder.cart
							.getItemCount());
				} else {
					holder.cart.addItem(holder.product);
					holder.cart.updateQuantity(holder.product,
							Integer.valueOf(holder.currentCount));
					holder.countView.setText(holder.currentCount);
					holder.container.setVisibility(View.VISIBLE);
				}
			} else if (Integer.valueOf(holder.currentCount) == 0) {
				// One removeItem lowers the count by one. If a count remains, it is set to 1 and
				// decremented again, which drops the line whenever updateQuantity accepts the 1.
				holder.cart.removeItem(holder.product);
				if (holder.cart.getQuantity(holder.product) > 0) {
					holder.container.setVisibility(View.VISIBLE);
					holder.cart.updateQuantity(holder.product,
							1);
					holder.cart.removeItem(holder.product);
				}
				holder.countView.setText(String.valueOf(holder.cart.getQuantity(holder.product)));
				if (holder.cart.getQuantity(holder.product) > 0) {
					holder.container.setVisibility(View.VISIBLE);
				} else if (holder.cart.getQuantity(holder.product) <= 0) {
					holder.container.setVisibility(View.GONE);
				}
			} else {
				// Negative counts end here, leaving the cart unchanged and the dialog open.
				return;
			}
			// Static hooks refresh only the activities that currently exist; the home badge is
			// updated either way.
			if (ShopCartActivity.instance != null) {
				ShopCartActivity.updatePrice(holder.cart.getTotalPrice());
			}
			if (BuyRecordActivity.current != null) {
				BuyRecordActivity.updateCartBadge(holder.cart.getItemCount());
			}
			HomePageActivity.updateCartBadge(holder.cart.getItemCount());
			dialog.dismiss();
			holder.triggerView.setEnabled(true);
		}
	}
}
