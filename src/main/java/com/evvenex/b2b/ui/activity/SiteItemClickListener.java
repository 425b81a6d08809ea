/*
 * Switches to a site picked from the search results. It first adds the site to the saved history
 * when it is new, then does the same home-page restart and cart and preference reset as a
 * saved-site pick.
 */
package com.evvenex.b2b.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.ShoppingCart;

class SiteItemClickListener implements AdapterView.OnItemClickListener {
	ChangeAddressActivity activity;

	SiteItemClickListener(ChangeAddressActivity act) {
		this.activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// record the chosen site only if it is not among the saved ones yet
		boolean isChange = false;
		// The loop ends with isChange true only when no saved record has the same site id, and
		// with no records at all the site is inserted directly. For example, with saved ids 5 and
		// 8, tapping 8 gives false and tapping 9 gives true.
		if (activity.recordItems.size() > 0) {
			for (int isTag = 0; isTag < activity.recordItems.size(); isTag++) {
				// Sites are matched by site id.
				if (activity.recordItems.get(isTag).getSiteId() == activity.searchItems
						.get(position).getSiteId()) {
					isChange = false;
					break;
				} else {
					isChange = true;
				}
			}
			if (isChange) {
				activity.recordManager.insertRecord(activity.searchItems.get(position).getSiteId(), 
						activity.searchItems.get(position).getSiteName(), activity.searchItems.get(position).getAddress());
			}
		} else {
			activity.recordManager.insertRecord(activity.searchItems.get(position).getSiteId(), 
					activity.searchItems.get(position).getSiteName(), activity.searchItems.get(position).getAddress());
		}
		HomePageActivity.instance.finish();
		BaseSharedPreferences sp = BaseSharedPreferences.getInstance(activity.context);
		// The site is stored from searchItems, the same list the tap position indexes.
		sp.saveSite(activity.searchItems.get(position).getSiteId(), activity.searchItems.get(position).getSiteName());
		Intent i = new Intent(activity, HomePageActivity.class);
		activity.startActivity(i);
		ShoppingCart.getInstance().clear();
		sp.clearPreferences(BaseSharedPreferences.shopPreferenceName);
		sp.clearPreferences(BaseSharedPreferences.distributerPreferenceName);
		sp.clearPreferences(BaseSharedPreferences.selectedBrandPreferenceName);
		activity.finish();
	}
}
