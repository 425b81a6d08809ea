/*
 * Handles a tap on a merchant row. When the chosen shop differs from the saved one and the cart
 * holds items, a dialog asks first and SwitchStoreConfirmListener does the switch. Otherwise the
 * switch happens at once: it sets HomeFragment's static shop name and minimum amount, moves
 * HomePageActivity to tab 2 and saves the shop id.
 */
package com.evvenex.b2b.ui.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.evvenex.b2b.ui.activity.HomePageActivity;
import com.evvenex.b2b.model.Merchant;
import com.evvenex.b2b.common.util.ShoppingCart;

class StoreItemClickListener implements AdapterView.OnItemClickListener {

	final HomeFragment fragment;

	StoreItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

		// The merchant index is position - 1, so row 0 maps to no merchant. shopId is written
		// before the check, even if the dialog is later cancelled.
		HomeFragment.shopId = fragment.merchants.get(position - 1).getId();
		if (HomeFragment.shopId != fragment.prefs.getShopId()) {
			if (ShoppingCart.getInstance().getItemCount() > 0) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.context).setTitle("提示").setMessage("切换店铺将清空购物车！！！")
						.setNegativeButton("取消", new CancelDialogListener(this)).setPositiveButton("确定", new SwitchStoreConfirmListener(this, position));
				dialog.show();
			} else {
				// Different shop but an empty cart, so the switch happens without a prompt.
				Merchant merch = fragment.merchants.get(position - 1);

				HomeFragment.shopName = merch.getShopName();
				HomeFragment.minOrderAmount = merch.getMinAmount();
				
				((HomePageActivity) fragment.getActivity()).switchTab(2);
				fragment.prefs.saveShopId(merch.getId());
			}
		} else {
			// Same shop as the saved one: switch without asking, whatever the cart holds.
			Merchant merch = fragment.merchants.get(position - 1);

			HomeFragment.shopName = merch.getShopName();
			HomeFragment.minOrderAmount = merch.getMinAmount();

			((HomePageActivity) fragment.getActivity()).switchTab(2);
			fragment.prefs.saveShopId(merch.getId());
		}
	}
}
