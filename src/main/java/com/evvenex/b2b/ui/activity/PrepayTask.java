/*
 * Background job that sends a prepay action for the saved top-up id, with the activity's payType
 * as platform. It uses a RestClient built from the user id and private key and posts what
 * parsePayResult returns to the given Handler.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.net.RestClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class PrepayTask implements Runnable {
	private final Handler handler;
	final MyRemainingActivity activity;

	PrepayTask(MyRemainingActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		RestClient restClient = new RestClient(activity.preferences.getUserId()
				+ "", activity.preferences.getUserPrivateKey());
		List<BasicNameValuePair> args = new ArrayList<BasicNameValuePair>();
		args.add(new BasicNameValuePair("action", "prepay"));
		args.add(new BasicNameValuePair("platform", activity.payType));
		// getTopupId reads the value TopupTask stores through saveTopupId, so a prepay depends on
		// a successful top-up first.
		restClient.put("UserTopup", activity.preferences.getTopupId() + "",
				null, args);
		JSONObject result = restClient.getResponseJson();
		Message msg = new Message();
		msg.obj = activity.parsePayResult(result);
		msg.setTarget(handler);
		handler.sendMessage(msg);
	}
}
