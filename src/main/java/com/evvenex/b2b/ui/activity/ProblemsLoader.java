package com.evvenex.b2b.ui.activity;

import com.evvenex.b2b.model.AccountInfo;
import com.evvenex.b2b.net.RestClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the question and answer list, then always signals the handler with what 1 and the loaded
 * items, which the handler adds to the shown list on the UI thread.
 */
class ProblemsLoader implements Runnable {
	final ProblemsActivity activity;

	ProblemsLoader(ProblemsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		RestClient client = new RestClient();
		client.get("QAndA", null, null);
		JSONObject json = client.getResponseJson();
		ArrayList<AccountInfo> problems = new ArrayList<AccountInfo>();
		if (json != null) {
			try {
				if (json.has("Success") && json.getString("Success").equals("1")) {
					JSONArray jsonArray = json.getJSONArray("CallInfo");
					for (int i = 0; i < jsonArray.length(); i++) {
						AccountInfo problem = new AccountInfo();
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						problem.setQuestion(jsonObject.getString("q"));
						problem.setAnswer(jsonObject.getString("a"));
						// Items are collected on the worker thread; the handler adds them to the
						// adapter's list.
						problems.add(problem);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Sent even on a failure or JSON error so the loading dialog always closes.
		activity.handler.obtainMessage(1, problems).sendToTarget();
	}
}
