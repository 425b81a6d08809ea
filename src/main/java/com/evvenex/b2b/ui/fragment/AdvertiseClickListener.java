/*
 * Opens the first banner item's link in AdvertiseWebView, passing its URL and name as extras. A
 * click does nothing when that URL is null or empty.
 */
package com.evvenex.b2b.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evvenex.b2b.ui.activity.AdvertiseWebView;

class AdvertiseClickListener implements View.OnClickListener {

	final HomeFragment fragment;

	AdvertiseClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// This is always item 0, whatever banner page is showing.
		String url = fragment.bannerItems.get(0).getUrl();
		if (url == null || url.isEmpty() || "".equals(url)) {
			return;
		} else {
			Intent intent = new Intent(fragment.context, AdvertiseWebView.class);
			intent.putExtra("Url", url);
			intent.putExtra("title", fragment.bannerItems.get(0).getName());
			fragment.startActivity(intent);
		}
	}
}
