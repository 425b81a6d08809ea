/*
 * Background job that sends a confirm action for the activity's orderId through the activity's
 * session. It reports the outcome to the given Handler as the string Success or Failure in the
 * message's obj.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class ConfirmOrderTask implements Runnable {
	private final Handler handler;
	final MyOrderDetailsActivity activity;

	ConfirmOrderTask(MyOrderDetailsActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		List<BasicNameValuePair> args = new ArrayList<BasicNameValuePair>();
		args.add(new BasicNameValuePair("action", "confirm"));
		activity.session.put("UserOrder", activity.orderId + "", null, args);
		JSONObject result = activity.session.getResponseJson();
		try {
			Message msg = new Message();
			// Only a Success value of "1" yields Success, and a null response or a missing field
			// yields Failure. If reading the field throws, the handler gets no message.
			if (result != null
					&& result.has("Success")
					&& result.getString("Success").equals("1")) {
				msg.obj = "Success";
			} else {
				msg.obj = "Failure";
			}
			msg.setTarget(handler);
			handler.sendMessage(msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
