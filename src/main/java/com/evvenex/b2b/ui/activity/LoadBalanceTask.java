/*
 * Background job that fetches the current user's UserInfo record through the order activity's
 * session. It reports the balance to the given Handler as a string in obj. Each run sends exactly
 * one message, whatever the outcome.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.common.util.BaseSharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

class LoadBalanceTask implements Runnable {
	private final Handler handler;
	final MyOrderDetailsActivity activity;

	LoadBalanceTask(MyOrderDetailsActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		activity.session.get("UserInfo", BaseSharedPreferences.getInstance(
				activity.context).getUserId()
				+ "", null);
		JSONObject result = activity.session.getResponseJson();
		// Stays "0" when the response is null, unsuccessful, or throws while parsing; Success "-1"
		// gives "-1".
		String price = "0";
		try {
			if (result != null && result.has("Success") && result.getString("Success").equals("1")) {
				// CallInfo and its User field are themselves JSON text, so each is parsed again.
				// For example, a User whose balance is "12.5" sends "12.5".
				JSONObject callInfo = new JSONObject(
						result.getString("CallInfo"));
				JSONObject data = new JSONObject(callInfo.getString("User"));
				price = data.getString("balance");
			} else if (result != null && result.has("Success") && result.getString("Success").equals("-1")) {
				price = "-1";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.obj = price;
		msg.setTarget(handler);
		handler.sendMessage(msg);
	}
}
