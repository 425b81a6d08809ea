/*
 * Switches to a site picked from the saved history. It finishes the current home page, stores the
 * site's id and name, and starts a new home page. It then empties the shopping cart and the shop,
 * distributer and selected-brand preferences before closing this screen.
 */
package com.evvenex.b2b.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.ShoppingCart;

class SavedSiteClickListener implements AdapterView.OnItemClickListener {

	ChangeAddressActivity activity;

	SavedSiteClickListener(ChangeAddressActivity act) {
		this.activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		HomePageActivity.instance.finish();
		BaseSharedPreferences sp = BaseSharedPreferences
				.getInstance(activity.context);
		// The tap position indexes recordItems, the saved list, so that list must match the
		// adapter's rows.
		sp.saveSite(activity.recordItems.get(position).getSiteId(), activity.recordItems
				.get(position).getSiteName());
		Intent i = new Intent(activity, HomePageActivity.class);
		activity.startActivity(i);
		ShoppingCart.getInstance().clear();
		sp.clearPreferences(BaseSharedPreferences.shopPreferenceName);
		sp.clearPreferences(BaseSharedPreferences.distributerPreferenceName);
		sp.clearPreferences(BaseSharedPreferences.selectedBrandPreferenceName);
		activity.finish();
	}

}
