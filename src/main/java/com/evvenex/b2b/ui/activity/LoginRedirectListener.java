/*
 * Opens the login screen when the dialog's button is pressed. The goods-details screen is not
 * finished, so going back from login returns to it.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LoginRedirectListener implements DialogInterface.OnClickListener {
	final GoodsDetailsActivity activity;

	LoginRedirectListener(GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, UserLoginActivity.class);
		activity.startActivity(intent);
	}
}
