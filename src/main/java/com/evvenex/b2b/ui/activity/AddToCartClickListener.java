/*
 * Handles the add-to-cart button in the goods-details quantity dialog. It reads the typed quantity
 * from activity.quantityEdit and checks the cart's limit of distinct items. It then adds, caps,
 * updates or removes activity.product in activity.cart and refreshes the quantity text and cart
 * badges. The dialog is dismissed only when the entry was empty or the cart change went through.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Dialog;
import android.view.View;

import com.evvenex.b2b.common.util.ToastUtil;

class AddToCartClickListener implements View.OnClickListener {

	private final Dialog dialog;

	final GoodsDetailsActivity activity;

	AddToCartClickListener(GoodsDetailsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// currentCount is read before the empty check, so an empty field leaves it as "" and takes
		// the branch that only writes "0" back.
		activity.currentCount = activity.quantityEdit.getText().toString()
				.trim();

		// At most 5 distinct items may be in the cart, but a product already in it can still have
		// its quantity changed when the cart is full.
		if (activity.cart.getItemCount() >= 5
				&& !activity.cart.containsItem(activity.product)) {
			ToastUtil.showToast(activity, "购物车已被塞满" + activity.cart.getItemCount()
					+ "件");
			return;
		}

		if (activity.quantityEdit.getText().toString().trim().equals("")) {
			activity.quantityEdit.setText("0");
		} else {
			// A number too long for an int is past the 999 limit; the dialog stays open.
			try {
				Integer.valueOf(activity.currentCount);
			} catch (NumberFormatException e) {
				ToastUtil.showToast(activity, "每个单品最多限购999件");
				return;
			}
			if (Integer.valueOf(activity.currentCount) > 0) {
				// addItem runs before updateQuantity so the product has an entry whose quantity
				// can then be set.
				activity.cart.addItem(activity.product);

				// Promotional items, onsale 1, are capped at the sale amount, e.g. a request for 8
				// with a limit of 3 stores 3.
				if (activity.product.getOnSale() == 1
						&& Integer.valueOf(activity.currentCount) > activity.product
								.getSaleAmount()) {
					activity.quantity = activity.product
							.getSaleAmount();
					ToastUtil.showToast(activity, "因此产品为促销产品,限购"
							+ activity.product.getSaleAmount() + "件");
					activity.cart.updateQuantity(activity.product,
							activity.quantity);

					activity.productNumText.setText(activity.quantity + "");

					activity.cartBadge.setVisibility(View.VISIBLE);
					activity.cartCountText.setText(activity.cart.getItemCount()
							+ "");
				} else {
					activity.cart.updateQuantity(activity.product,
							Integer.valueOf(activity.currentCount));

					activity.productNumText.setText(activity.cart
							.getQuantity(activity.product) + "");

					activity.cartBadge.setVisibility(View.VISIBLE);
					activity.cartCountText.setText(activity.cart.getItemCount()
							+ "");
				}
				// Also refreshes the home screen's badge, so both screens show the same item
				// count.
				HomePageActivity.updateCartBadge(activity.cart.getItemCount());

			} else if (Integer.valueOf(activity.currentCount) == 0) {
				// The quantity is set to 1 before removeItem, and only when the product is in the
				// cart with a positive quantity.
				if (activity.cart.getQuantity(activity.product) > 0) {
					activity.cart.updateQuantity(activity.product, 1);
					activity.cart.removeItem(activity.product);
				}

				if (activity.cart.getItemCount() <= 0) {
					activity.cartBadge.setVisibility(View.GONE);
				} else {
					activity.cartCountText.setText(activity.cart.getItemCount()
							+ "");
				}

				activity.productNumText.setText(activity.cart
						.getQuantity(activity.product) + "");
			} else {
				// A negative count, such as "-2", returns with the dialog still open and the cart
				// unchanged.
				return;
			}
		}

		dialog.dismiss();
	}

}
