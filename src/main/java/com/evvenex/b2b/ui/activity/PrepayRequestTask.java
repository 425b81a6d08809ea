package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Sends the prepay request off the main thread and posts the JSON reply, possibly null, to the
 * handler.
 */
class PrepayRequestTask implements Runnable {
	private final Handler resultHandler;
	final CompleteOrderActivity activity;

	PrepayRequestTask(CompleteOrderActivity activity, Handler handler) {
		this.activity = activity;
		this.resultHandler = handler;
	}

	@Override
	public void run() {
		ArrayList pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("action", "prepay"));
		pairs.add(new BasicNameValuePair("platform", activity.payChannel));
		// The order id is sent as a string id in the UserOrder call along with the action and
		// platform pairs.
		activity.restClient.put("UserOrder", String.valueOf(activity.orderId), null, pairs);
		JSONObject object = activity.restClient.getResponseJson();
		Message message = new Message();
		message.obj = object;
		message.setTarget(this.resultHandler);
		this.resultHandler.sendMessage(message);
	}
}
