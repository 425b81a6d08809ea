/*
 * Fetches one product's details on a background thread and hands the JSON reply to the UI thread.
 * It posts the reply, which may be null, as msg.obj to activity.handler.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Message;

import com.evvenex.b2b.net.RestClient;

import org.json.JSONObject;

class ProductDetailsTask implements Runnable {

	final GoodsDetailsActivity activity;

	ProductDetailsTask(GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	// The actions to carry out in the background
	public void run() {
		// A new RestClient is created for each run, so repeated loads do not share response state.
		RestClient restClient = new RestClient();
		// productId is sent as the path argument of the UserProductDetails call.
		restClient.get("UserProductDetails", activity.productId + "", null);

		// Fetch the response
		JSONObject response = restClient.getResponseJson();

		Message msg = new Message();
		msg.obj = response;
		msg.setTarget(activity.handler);
		activity.handler.sendMessage(msg);
	}
}
