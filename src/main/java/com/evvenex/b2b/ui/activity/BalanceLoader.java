/*
 * Fetches the signed-in user's record from the UserInfo resource on a worker thread. It copies the
 * record's balance into the activity's balance field and then sends an Integer result code as
 * msg.obj to the given handler. BalanceHandler decodes that code on the UI thread.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.net.RestClient;
import com.evvenex.b2b.common.util.BaseSharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载用户余额的线程
 * 
 */
class BalanceLoader implements Runnable {
	final MyRemainingDetailsActivity activity;
	private final Handler handler;

	BalanceLoader(MyRemainingDetailsActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		BaseSharedPreferences preferences = BaseSharedPreferences
				.getInstance(activity.context);
		// The client is signed with the stored user id and private key, and the same id also names
		// the UserInfo record requested.
		RestClient client = new RestClient(preferences.getUserId() + "",
				preferences.getUserPrivateKey());
		client.get("UserInfo", preferences.getUserId() + "",
				null);
		JSONObject responseJsonobject = client.getResponseJson();
		// Stays 0 unless the response reports Success "1" and parses (1) or "-1" (-1), so a null
		// response or a JSON error also reaches the handler as 0.
		int result = 0;
		try {
			if (responseJsonobject != null
					&& responseJsonobject.has("Success")
					&& responseJsonobject.getString("Success").equals("1")) {
				JSONObject callInfoJsonobject = new JSONObject(
						responseJsonobject.getString("CallInfo"));
				JSONObject userJsonobject = new JSONObject(
						callInfoJsonobject.getString("User"));
				// The balance is written before the message is sent, so the UI thread finds it
				// already set when it handles code 1.
				activity.balance = userJsonobject.getString("balance");
				result = 1;

			} else {
				if (responseJsonobject != null
						&& responseJsonobject.has("Success")
						&& responseJsonobject.getString("Success").equals("-1"))
					result = -1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.obj = result;
		msg.setTarget(handler);
		handler.sendMessage(msg);
	}

}
