/*
 * Reacts to the merchant-load outcome: it closes the loading dialog and offers a retry dialog on
 * failure. Otherwise it shows either the empty layout or the first merchant's shop. For a shop, it
 * saves that merchant's id in preferences and copies its id, name and minimum order amount into
 * HomeFragment's static fields before loading goods.
 */
package com.evvenex.b2b.ui.fragment;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvenex.b2b.ui.activity.HomePageActivity;

class DataLoadHandler extends Handler {

	final HomeFragment fragment;

	DataLoadHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		fragment.loadingDialog.dismiss();
		// msg.obj must be a non-null Boolean, where true means failure; a null value throws on
		// unboxing.
		if ((Boolean) msg.obj) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getActivity()).setTitle("提示")
					.setMessage("数据加载失败,是否重新加载?").setNegativeButton("取消", new CancelRetryListener(this))
					.setPositiveButton("重新加载", new RetryListener(this));
			dialog.show();
		} else if (fragment.merchants.isEmpty()) {
			fragment.emptyLayout.setVisibility(View.VISIBLE);
			fragment.contentLayout.setVisibility(View.GONE);
			fragment.prefs.saveShopId(0);
			String sitename = fragment.prefs.getSiteName();
			// An empty saved site name shows the placeholder text instead.
			if ("".equals(sitename)) {
				HomePageActivity.addressText.setText("[切换地址]");
			} else {
				HomePageActivity.addressText.setText(sitename);
			}
		} else {
			HomePageActivity.addressText.setText(fragment.prefs.getSiteName());
			fragment.emptyLayout.setVisibility(View.GONE);
			fragment.contentLayout.setVisibility(View.VISIBLE);
			fragment.prefs.saveShopId(fragment.merchants.get(0).getId());

			HomeFragment.shopId = fragment.merchants.get(0).getId();
			HomeFragment.shopName = fragment.merchants.get(0).getShopName();
			HomeFragment.minOrderAmount = fragment.merchants.get(0).getMinAmount();

			fragment.refreshGoods();
			fragment.bannerPager.setVisibility(View.VISIBLE);
		}
	}
}
