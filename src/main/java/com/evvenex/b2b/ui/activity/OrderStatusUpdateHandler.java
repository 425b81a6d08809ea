/*
 * Handles, on the UI thread, the JSON reply that OrderUpdateRunnable posts as msg.obj after a
 * payment. A stored top-up id of 0 marks a cart order, and any other value marks a top-up. That
 * choice, combined with whether Success is "1", picks one of four outcomes. They are: show the
 * PayResultStr extra, call goToRemaining, or toast an error and call goToOrders or goToRemaining.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvenex.b2b.common.util.LoadingDialog;
import com.evvenex.b2b.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付操作完成后更新订单和更新订单返回之后的实际操作 （充值：转到详情页面；购物车：支付成功页面）
 * 
 */
class OrderStatusUpdateHandler extends Handler {
	final PaySuccessActivity activity;
	private final LoadingDialog loadingDialog;

	OrderStatusUpdateHandler(PaySuccessActivity activity,
			LoadingDialog loadingDialog) {
		this.activity = activity;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The dialog is dismissed before any check, so it closes for every reply, including a null
		// one.
		loadingDialog.dismiss();
		JSONObject json = (JSONObject) msg.obj;
		try {
			if (json != null && json.has("Success")
					&& json.getString("Success").equals("1")) {
				// 订单更新成功
				if (activity.preferences.getTopupId() == 0) {
					activity.resultText.setText(activity.getIntent()
							.getStringExtra("PayResultStr"));
					activity.successLayout.setVisibility(View.VISIBLE);
				} else
					activity.goToRemaining();
			} else {
				// 订单更新失败
				if (activity.preferences.getTopupId() == 0) {
					ToastUtil
							.showToast(activity.context, "更新订单状态失败，请联系客服！！！");
					activity.goToOrders();
				} else {
					ToastUtil.showToast(activity.context, "充值失败，请联系客服！！！");
					activity.goToRemaining();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
