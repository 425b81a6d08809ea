/*
 * Handles the prepay reply on the handler's thread and first dismisses the activity's loading
 * dialog. When Success is "1", it reads CallInfo.transaction_id, saves it in preferences, clears
 * the top-up preferences and starts WxPayTask for the wxapp channel or TaobaoPayTask for any other
 * channel. It uses the amount given at construction. On a null or unsuccessful reply it shows a
 * toast, opens MyOrderActivity with the PaySuccessIntent extra and finishes.
 */
package com.evvenex.b2b.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.ui.taobaopay.TaobaoPayTask;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.ToastUtil;
import com.evvenex.b2b.ui.wxpay.WxPayTask;

import org.json.JSONException;
import org.json.JSONObject;

class PrepayResultHandler extends Handler {
	private final float amount;
	final CompleteOrderActivity activity;

	PrepayResultHandler(CompleteOrderActivity activity, float amount) {
		this.activity = activity;
		this.amount = amount;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		JSONObject response = (JSONObject) msg.obj;
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		// A JSONException, such as a missing CallInfo object or transaction_id, only prints its
		// trace: the dialog is already gone and no toast or navigation follows.
		try {
			if ((response != null)
					&& (response.has("Success"))
					&& (response.getString("Success").equals("1"))) {
				String transactionId = response.getJSONObject("CallInfo")
						.getString("transaction_id");
				// An empty id stops here after the toast; nothing is saved and the activity stays
				// open.
				if (("".equals(transactionId)) || (transactionId.isEmpty())) {
					ToastUtil.showToast(activity.context,
							"\u83b7\u53d6transactionId\u5931\u8d25,\u8bf7\u91cd\u65b0\u63d0\u4ea4\uff01");
					return;
				}
				activity.preferences.saveTransactionId(transactionId);
				// A top-up id left by an unfinished recharge must not make PaySuccessActivity confirm a top-up.
				activity.preferences.clearPreferences(BaseSharedPreferences.topupPreferenceName);
				// Only the wxapp branch finishes this activity right after starting payment; the
				// other branch leaves it open.
				if ("wxapp".equals(activity.payChannel)) {
					new WxPayTask(activity.context, this.amount + "", transactionId).pay();
					activity.finish();
				} else {
					new TaobaoPayTask(activity.context, "\u793a\u4f8b\u5546\u57ce\u8ba2\u5355", "\u6d4b\u8bd5\u5546\u54c1",
							this.amount + "", transactionId).pay();
				}
			} else {
				ToastUtil.showToast(activity.context, "\u9884\u652f\u4ed8\u5931\u8d25\u3002");
				Intent intent = new Intent(activity.context,
						MyOrderActivity.class);
				intent.putExtra("PaySuccessIntent", "PaySuccess");
				activity.startActivity(intent);
				activity.finish();
			}
			return;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
