/*
 * Confirm button of the store-switch dialog: it empties the cart, then applies the chosen merchant
 * the same way StoreItemClickListener does for an immediate switch.
 */
package com.evvenex.b2b.ui.fragment;

import android.content.DialogInterface;

import com.evvenex.b2b.ui.activity.HomePageActivity;
import com.evvenex.b2b.model.Merchant;
import com.evvenex.b2b.common.util.ShoppingCart;

class SwitchStoreConfirmListener implements DialogInterface.OnClickListener {

	final StoreItemClickListener clickListener;
	private final int position;

	SwitchStoreConfirmListener(StoreItemClickListener clickListener, int position) {
		this.clickListener = clickListener;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ShoppingCart.getInstance().clear();
		// position is the raw list row, so the same -1 offset applies; HomeFragment.shopId was
		// already set before the dialog opened.
		Merchant merch = clickListener.fragment.merchants.get(position - 1);

		HomeFragment.shopName = merch.getShopName();
		HomeFragment.minOrderAmount = merch.getMinAmount();
		
		((HomePageActivity) clickListener.fragment.getActivity()).switchTab(2);
		clickListener.fragment.prefs.saveShopId(merch.getId());
	}
}
