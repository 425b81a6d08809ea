/*
 * Receives an Integer load result on the handler's thread for MyRemainingDetailsActivity. On 1 it
 * passes the still-open loading dialog on to fetchDetails; any other value closes that dialog and
 * asks whether to reload or cancel.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class DetailsLoadHandler extends Handler {
	private final com.evvenex.b2b.common.util.LoadingAnimationDialog progressDialog;
	final MyRemainingDetailsActivity activity;

	DetailsLoadHandler(MyRemainingDetailsActivity activity, com.evvenex.b2b.common.util.LoadingAnimationDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj must be an Integer; null or any other type fails here.
		int resultCode = (Integer) msg.obj;
		if (resultCode == 1) {
			activity.fetchDetails(progressDialog);
		} else {
			// The retry makes its own dialog, so this load's closes here.
			progressDialog.dismiss();
			// 加载出错对话框
			new AlertDialog.Builder(activity.context)
					.setTitle("提示")
					.setMessage("数据加载失败,是否重新加载?")
					.setPositiveButton("重新加载", new DetailsRetryListener(this))
					.setNegativeButton("取消", new DetailsCancelListener(this))
					.show();
		}
	}
}
