/*
 * Handles the Integer code from the balance load. Success moves on to fetchRemainingData while the
 * activity's loadingDialog stays open. Every other code, including -1, dismisses that dialog and
 * then shows the retry-or-close prompt.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

/**
 * After the balance loads, fetches the top-up rules on 1, otherwise offers retry or close.
 */
class LoadRemainingResultHandler extends Handler {
	final MyRemainingActivity activity;

	LoadRemainingResultHandler(MyRemainingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// A non-Integer obj throws here.
		int topupResult = (Integer) msg.obj;
		if (topupResult == 1) {
			activity.fetchRemainingData();
		} else {
			activity.loadingDialog.dismiss();
			new AlertDialog.Builder(activity.context)
					.setTitle("提示")
					.setMessage("数据加载失败,是否重新加载?")
					.setNegativeButton("取消",
							new FinishOnCancelListener(this))
					.setPositiveButton("重新加载",
							new RetryLoadListener(this))
					.show();
		}
	}
}
