/*
 * Opens the clicked carousel ad in AdvertiseWebView, passing its URL and name.
 */
package com.evvenex.b2b.u.viewpager;

import android.content.Intent;
import android.view.View;

import com.evvenex.b2b.ui.activity.AdvertiseWebView;

class AdClickListener implements View.OnClickListener {
    final ViewPagerAdapter adapter;
    private final int position;

    AdClickListener(final ViewPagerAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The raw pager position runs far past the list, so modulo maps it back, e.g. position 7
        // with 3 ads picks ad 1. An empty or null URL opens nothing.
        String adLink = adapter.adList.get(position%adapter.adList.size()).getUrl();
        if("".equals(adLink)||null==adLink||"".equals(adLink))
            return;
        Intent intent = new Intent(adapter.context,AdvertiseWebView.class);
        intent.putExtra("Url", adLink);
        intent.putExtra("title",adapter.adList.get(position%adapter.adList.size()).getName());
        adapter.context.startActivity(intent);
    }

}
