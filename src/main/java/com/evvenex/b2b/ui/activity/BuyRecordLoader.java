/*
 * Fetches the user's purchase history on a worker thread, using a RestClient built from the stored
 * user id and private key. It passes the reply to the activity's parseRecords and posts the parsed
 * result to the given handler.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.net.RestClient;

import org.json.JSONObject;

class BuyRecordLoader implements Runnable {

	BuyRecordActivity activity;
	private final Handler handler;

	BuyRecordLoader(BuyRecordActivity act, Handler han) {
		this.activity = act;
		this.handler = han;
	}

	@Override
	public void run() {
		BaseSharedPreferences preferences = BaseSharedPreferences
				.getInstance(activity.context);
		RestClient client = new RestClient(String.valueOf(preferences.getUserId()), preferences.getUserPrivateKey());
		client.get("UserHistorySkus", "", null);
		JSONObject response = client.getResponseJson();
		Message msg = new Message();
		msg.obj = activity.parseRecords(response);
		msg.setTarget(handler);
		handler.sendMessage(msg);
	}

}
