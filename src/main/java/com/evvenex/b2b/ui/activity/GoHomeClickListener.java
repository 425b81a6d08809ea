/*
 * Returns from the cart to a fresh home page. It finishes the existing home instance, starts a new
 * one, clears the selected-brand preferences and closes the cart.
 */
package com.evvenex.b2b.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evvenex.b2b.common.util.BaseSharedPreferences;

class GoHomeClickListener implements View.OnClickListener {
	final ShopCartActivity activity;

	GoHomeClickListener(ShopCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The static HomePageActivity.instance must be non-null when this click arrives.
		HomePageActivity.instance.finish();
		BaseSharedPreferences prefs = BaseSharedPreferences
				.getInstance(ShopCartActivity.instance);
		Intent homeInt = new Intent(activity, HomePageActivity.class);
		activity.startActivity(homeInt);
		prefs.clearPreferences(BaseSharedPreferences.selectedBrandPreferenceName);
		activity.finish();
	}
}
