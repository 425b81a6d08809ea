/*
 * Handles the Integer code from a top-up request. On 1 it moves on to fetchPayConfig with the
 * loading dialog still showing; -1 just dismisses the dialog; any other code dismisses it and
 * shows a failure alert.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class TopupResultHandler extends Handler {
	final MyRemainingActivity activity;

	TopupResultHandler(MyRemainingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int topupResult = (Integer) msg.obj;
		if (topupResult == 1) {
			activity.fetchPayConfig();
		} else if (topupResult == -1) {
			activity.loadingDialog.dismiss();
		} else {
			activity.loadingDialog.dismiss();
			new AlertDialog.Builder(activity.context).setTitle("提示")
					.setMessage("提交失败！！！").setNegativeButton("确定", null)
					.show();
		}
	}
}
