/*
 * Background job that asks UserTopupRole for the current user's top-up rules. It uses a RestClient
 * made with the no-argument constructor, unlike the tasks that pass the user id and private key.
 * It hands the response to the activity's parseRemainingList and sends the code that method
 * returns to the given Handler.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.net.RestClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 后台线程，执行加载充值规则的任务
 */
class LoadTopupRoleTask implements Runnable {
	private final Handler handler;
	final MyRemainingActivity activity;

	LoadTopupRoleTask(MyRemainingActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		RestClient restClient = new RestClient();
		List<BasicNameValuePair> args = new ArrayList<BasicNameValuePair>();
		args.add(new BasicNameValuePair("uid", activity.preferences.getUserId()
				+ ""));
		// roleid is fixed at -1 for every request.
		args.add(new BasicNameValuePair("roleid", "-1"));
		restClient.get("UserTopupRole", "", args);
		JSONObject result = restClient.getResponseJson();
		Message msg = new Message();
		msg.obj = activity.parseRemainingList(result);
		msg.setTarget(handler);
		handler.sendMessage(msg);
	}
}
