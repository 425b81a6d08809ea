/*
 * Dialog click listener that opens the user login screen from the shopping-cart activity. It
 * reaches that activity through the checkout click listener that created it.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class CartLoginRedirectListener implements DialogInterface.OnClickListener {
    final ShopCartActivity.CheckoutClickListener checkoutClickListener;

    CartLoginRedirectListener(ShopCartActivity.CheckoutClickListener checkoutClickListener) {
        this.checkoutClickListener = checkoutClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cart activity is not finished here, so it stays on the back stack behind the login
        // screen.
        Intent in = new Intent(checkoutClickListener.activity, UserLoginActivity.class);
        checkoutClickListener.activity.startActivity(in);
    }
}
