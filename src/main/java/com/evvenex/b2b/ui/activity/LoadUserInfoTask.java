/*
 * Runs off the UI thread for MyRemainingActivity and queries UserInfo for the stored user id,
 * using a RestClient built from that id and the private key. It writes the parsed balance straight
 * into activity.balance and then posts the code as an Integer in obj to the given Handler.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.net.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the balance and reports 1 for success, -1 for a server error, 0 otherwise.
 */
class LoadUserInfoTask implements Runnable {
	private final Handler handler;
	final MyRemainingActivity activity;

	LoadUserInfoTask(MyRemainingActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		int loadcode = 0;
		RestClient restClient = new RestClient(activity.preferences.getUserId()
				+ "", activity.preferences.getUserPrivateKey());
		restClient.get("UserInfo", activity.preferences.getUserId() + "", null);
		JSONObject result = restClient.getResponseJson();
		try {
			if (result != null && result.has("Success") && result.getString("Success").equals("1")) {
				// Set before parsing, so a later JSONException still sends 1 while balance keeps
				// its old value.
				loadcode = 1;
				// CallInfo and User arrive as JSON text and are parsed in turn. For example, a
				// User whose balance is "30" leaves activity.balance as "30".
				JSONObject callInfo = new JSONObject(
						result.getString("CallInfo"));
				JSONObject userJson = new JSONObject(callInfo.getString("User"));
				activity.balance = userJson.getString("balance");
			} else if (result != null && result.has("Success") && result.getString("Success").equals("-1")) {
				loadcode = -1;
			} else {
				loadcode = 0;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.obj = loadcode;
		msg.setTarget(handler);
		handler.sendMessage(msg);
	}
}
