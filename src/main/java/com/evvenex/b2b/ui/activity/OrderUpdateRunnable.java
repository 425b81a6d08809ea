/*
 * Marks a paid order on the server from a worker thread. It sends a PUT with action pay, the
 * stored transaction id and an empty platformId to the given resource. The JSON reply goes to the
 * given handler as msg.obj, where OrderStatusUpdateHandler reads it.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.net.RestClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 订单更新的线程，更新充值记录和购物车订单
 * 
 */
class OrderUpdateRunnable implements Runnable {
	final PaySuccessActivity activity;
	private final String resource;
	private final Handler handler;

	OrderUpdateRunnable(PaySuccessActivity activity, String resource,
			Handler handler) {
		this.activity = activity;
		this.resource = resource;
		this.handler = handler;
	}

	@Override
	public void run() {
		RestClient client = new RestClient(activity.preferences.getUserId()
				+ "", activity.preferences.getUserPrivateKey());
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("action", "pay"));
		params.add(new BasicNameValuePair("transactionId",
				activity.preferences.getTransactionId()));
		params.add(new BasicNameValuePair("platformId", ""));
		int topupId = activity.preferences.getTopupId();
		// A non-zero top-up id takes priority over the order id. For example, top-up 12 and order
		// 40 update record 12, and the order id is used only when the top-up id is 0.
		int orderId = topupId != 0 ? topupId : activity.preferences
				.getOrderId();
		client.put(resource, orderId + "", null, params);
		JSONObject json = client.getResponseJson();
		Message msg = new Message();
		msg.obj = json;
		msg.setTarget(handler);
		handler.sendMessage(msg);
	}
}
