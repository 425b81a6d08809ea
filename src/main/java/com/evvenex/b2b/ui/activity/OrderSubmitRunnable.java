/*
 * Builds an order from the static shop cart on a worker thread. It posts the order to UserOrder
 * with the site id and an Android channel tag. It stores the reply in the activity's orderJson and
 * then signals submitHandler with what 1.
 */
package com.evvenex.b2b.ui.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class OrderSubmitRunnable implements Runnable {
	final ShopCartActivity activity;

	OrderSubmitRunnable(ShopCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String productList = "";
		int shopId = 0;
		// Each item with a non-zero quantity appends "goodsId,quantity;". For example, goods 5 ×2
		// and goods 9 ×1 give "5,2;9,1;".
		for (int i = 0; i < ShopCartActivity.shopCart.getItemCount(); i++) {
			// shopId is reassigned on every pass, so the value sent is the last item's shop, or 0
			// for an empty cart.
			shopId = ShopCartActivity.shopCart.getItem(i).getShopId();
			int productId = ShopCartActivity.shopCart.getItem(i).getGoodsId();
			int quantity = ShopCartActivity.shopCart.getQuantity(ShopCartActivity.shopCart
					.getItem(i));
			if (quantity != 0) {
				productList += productId + "," + quantity + ";";
			}
		}
		// Drops the trailing ";"; with all-zero quantities the list is sent empty.
		if (productList.length() > 0)
			productList = productList.substring(0, productList.length() - 1);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("siteId",activity.prefs.getSiteId()+""));
		// orderList has the form shopId:list, for example "3:5,2;9,1".
		params.add(new BasicNameValuePair("orderList", shopId + ":"
				+ productList));
		params.add(new BasicNameValuePair("channel", "Android"));
		activity.order.post("UserOrder", null, null, params);
		activity.orderJson = activity.order.getResponseJson();
		activity.submitHandler.sendEmptyMessage(1);
	}
}
