package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * Fetches the pre-submit order data in the background and hands the JSON to the activity's
 * handler.
 */
class PreSubmitOrderTask implements Runnable {
	/** Instance of the enclosing activity */
	final CompleteOrderActivity activity;

	private final Handler handler;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            the calling activity
	 * @param handler
	 *            the activity's handler for processing the request response
	 */
	PreSubmitOrderTask(CompleteOrderActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	// The actions to carry out in the background
	public void run() {
		// Blocking network call, so this must run off the UI thread; the order id is sent as the path
		// argument.
		activity.restClient.get("UserOrderPreSubmit", activity.orderId + "",
				null);

		// Fetch the response
		JSONObject response = activity.restClient.getResponseJson();

		// Return the response to the UI thread via its handler
		Message msg = new Message();
		// The response may be null; the handler treats null as a failed request.
		msg.obj = response;
		msg.setTarget(handler);
		handler.sendMessage(msg);
	}
}
