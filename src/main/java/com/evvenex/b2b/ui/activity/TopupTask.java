/*
 * Background job that creates a top-up for the rule at position in the activity's remainingList.
 * It posts that rule's type, expenditure and referId, plus a fixed title, to UserTopup using the
 * user's credentials. On success it stores the returned topupid in preferences for a later prepay
 * and sends 1; a Success of -1 sends -1, and anything else sends 0.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.net.RestClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class TopupTask implements Runnable {
	private final int position;
	private final Handler handler;
	final MyRemainingActivity activity;

	TopupTask(MyRemainingActivity activity, int position, Handler handler) {
		this.activity = activity;
		this.position = position;
		this.handler = handler;
	}

	@Override
	public void run() {
		RestClient restClient = new RestClient(activity.preferences.getUserId()
				+ "", activity.preferences.getUserPrivateKey());
		List<BasicNameValuePair> args = new ArrayList<BasicNameValuePair>();
		// position must index an existing item of remainingList, or get throws before any request
		// is sent.
		args.add(new BasicNameValuePair("type", activity.remainingList.get(
				position).getType()
				+ ""));
		args.add(new BasicNameValuePair("expenditure", activity.remainingList
				.get(position).getExpenditure()
				+ ""));
		args.add(new BasicNameValuePair("title", "余额充值"));
		args.add(new BasicNameValuePair("referid", activity.remainingList.get(
				position).getReferId()
				+ ""));
		restClient.post("UserTopup", "", null, args);
		JSONObject result = restClient.getResponseJson();
		int topupResult = 0;
		try {
			if (result != null && result.has("Success")
					&& result.getString("Success").equals("1")) {
				JSONObject callInfo = new JSONObject(
						result.getString("CallInfo"));
				String topupId = callInfo.getString("topupid");
				// An empty topupid leaves the code at 0. A non-numeric one throws
				// NumberFormatException, which the JSONException catch does not handle, so no
				// message is sent.
				if (!"".equals(topupId)) {
					activity.preferences.saveTopupId(Integer
							.valueOf(topupId).intValue());
					topupResult = 1;
				}
			} else if (result != null && result.has("Success") && result.getString("Success").equals("-1")) {
				topupResult = -1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.obj = topupResult;
		msg.setTarget(handler);
		handler.sendMessage(msg);
	}
}
