/*
 * Requests the current user's top-up records from UserTopup on a worker thread. It sends the uid
 * with topupid "-1" and posts the parsed result to the given handler.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.net.RestClient;
import com.evvenex.b2b.common.util.BaseSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 请求充值纪录的线程
 */
class TopupRunnable implements Runnable {
	final MyRemainingDetailsActivity activity;
	private final Handler handler;

	TopupRunnable(MyRemainingDetailsActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		RestClient client = new RestClient();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		BaseSharedPreferences preferences = BaseSharedPreferences.getInstance(activity.context);
		params.add(new BasicNameValuePair("uid", preferences.getUserId() + ""));
		params.add(new BasicNameValuePair("topupid", "-1"));
		client.get("UserTopup", "", params);
		JSONObject res = client.getResponseJson();
		Message msg = new Message();
		// parseDetails runs here on the worker thread, so the handler receives its parsed result
		// rather than the raw JSON.
		msg.obj = activity.parseDetails(res);
		msg.setTarget(handler);
		handler.sendMessage(msg);
	}
}
