/*
 * Background job that requests UserOrderDetails for the activity's orderId. It forwards the
 * response object to the given Handler unchanged and leaves every success or null check to that
 * handler.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class LoadOrderDetailsTask implements Runnable {
	private final Handler handler;
	final MyOrderDetailsActivity activity;

	LoadOrderDetailsTask(MyOrderDetailsActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		activity.session.get("UserOrderDetails", activity.orderId + "", null);
		JSONObject result = activity.session.getResponseJson();
		Message msg = new Message();
		msg.obj = result;
		msg.setTarget(handler);
		handler.sendMessage(msg);
	}
}
