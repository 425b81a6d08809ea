/*
 * Loads the user's vouchers from UserVoucherList on a worker thread. It keeps the raw reply in the
 * activity's result and appends one Voucher per CallInfo entry to the activity's redPackageList.
 * It always ends by signalling the handler with what 1, and RedPackageHandler uses that signal to
 * choose between the list, the empty layout and the re-login prompt.
 */
package com.evvenex.b2b.ui.activity;

import com.evvenex.b2b.model.Voucher;
import com.evvenex.b2b.net.RestClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载红包的线程
 * 
 */
class VoucherLoader implements Runnable {
	final RedPackageActivity activity;

	VoucherLoader(RedPackageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		RestClient client = new RestClient(activity.preferences.getUserId()
				+ "", activity.preferences.getUserPrivateKey());
		client.get("UserVoucherList", null, null);
		// The reply is stored even when it is a failure, because RedPackageHandler reads its
		// Success value when the list is empty.
		activity.result = client.getResponseJson();
		try {
			if (activity.result != null && activity.result.has("Success")
					&& activity.result.getString("Success").equals("1")) {
				JSONArray jsonArray = new JSONArray(
						activity.result.getString("CallInfo"));
				if (jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						Voucher voucher = new Voucher();
						// Numeric fields arrive as strings. Integer.valueOf throws
						// NumberFormatException, not JSONException, on text that is not numeric,
						// so the catch below does not cover it.
						voucher.setId(Integer.valueOf(jsonObject
								.getString("id")));
						voucher.setUserId(Integer.valueOf(jsonObject
								.getString("userid")));
						voucher.setType(Integer.valueOf(jsonObject
								.getString("type")));
						voucher.setStatus(Integer.valueOf(jsonObject
								.getString("status")));
						voucher.setTitle(jsonObject.getString("title"));
						voucher.setLimit(Integer.valueOf(jsonObject
								.getString("limit")));
						voucher.setDiscount(Integer.valueOf(jsonObject
								.getString("discount")));
						voucher.setStart(jsonObject.getString("start"));
						voucher.setExpired(jsonObject.getString("expired"));
						// Vouchers are appended directly to the shared list, so entries parsed
						// before a JSONException stay in it.
						activity.redPackageList.add(voucher);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.handler.sendEmptyMessage(1);
	}
}
