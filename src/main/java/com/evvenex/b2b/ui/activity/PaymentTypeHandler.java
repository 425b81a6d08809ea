/*
 * Dismisses the loading dialog and reads obj as a balance string. "-1" and "0" show a toast; any
 * other value is parsed as a Float and passed to showPayDialog.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

class PaymentTypeHandler extends Handler {
	private final com.evvenex.b2b.common.util.LoadingAnimationDialog progressDialog;
	final MyOrderDetailsActivity activity;

	PaymentTypeHandler(MyOrderDetailsActivity activity, com.evvenex.b2b.common.util.LoadingAnimationDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		progressDialog.dismiss();
		String result = (String) msg.obj;
		if ("-1".equals(result) || "0".equals(result)) {
			com.evvenex.b2b.common.util.ToastUtil.showToast(activity.context, "获取支付方式失败。");
		} else {
			// Only those exact strings are caught: "0.00" parses to 0.0 and opens the dialog,
			// while non-numeric text throws NumberFormatException.
			Float balance = Float.valueOf(result);
			activity.showPayDialog(balance);
		}
	}
}
