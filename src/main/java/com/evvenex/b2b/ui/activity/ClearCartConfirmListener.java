/*
 * Empties the cart after confirmation. It swaps the cart list for the empty layout, clears the
 * shared static cart, refreshes the adapter and recomputes the price.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.view.View;

class ClearCartConfirmListener implements DialogInterface.OnClickListener {
    final ClearCartClickListener clearCartHost;

    ClearCartConfirmListener(ClearCartClickListener clearCartHost) {
        this.clearCartHost = clearCartHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        clearCartHost.activity.emptyLayout.setVisibility(View.VISIBLE);
        clearCartHost.activity.shopCartList.setVisibility(View.GONE);
        // The cart is cleared before notifyDataSetChanged so the adapter redraws from the emptied
        // data, and updatePrice runs last, once the cart is empty.
        ShopCartActivity.shopCart.clear();
        clearCartHost.activity.shopCartAdapter.notifyDataSetChanged();
        ShopCartActivity.updatePrice();
    }
}
