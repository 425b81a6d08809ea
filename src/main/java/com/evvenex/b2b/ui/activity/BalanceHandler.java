/*
 * Shows the result of a balance load on the UI thread. The worker posts an Integer code. Code 1
 * dismisses the loading dialog, sets the remaining text to the activity's balance plus "元" and
 * refreshes the detail list. Any code other than 1 or -1 opens a dialog to reload or cancel.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.common.util.LoadingAnimationDialog;

/**
 * 用户余额的Handler
 * 
 */
class BalanceHandler extends Handler {
	final MyRemainingDetailsActivity activity;
	private final LoadingAnimationDialog loadingDialog;

	BalanceHandler(MyRemainingDetailsActivity activity,
			LoadingAnimationDialog loadingDialog) {
		this.activity = activity;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj must hold an Integer. BalanceLoader always sends 1, 0 or -1, and a -1 passes
		// through both branches and changes nothing on screen.
		int result = (Integer) msg.obj;
		if (result == 1) {
			loadingDialog.dismiss();
			TextView remainTextView = (TextView) activity
					.findViewById(R.id.remaining_text);
			remainTextView.setText(activity.balance + "元");
			activity.detailAdapter.notifyDataSetChanged();
		} else {
			if (result != -1)
				new AlertDialog.Builder(activity.context).setTitle("提示")
						.setMessage("数据加载失败,是否重新加载?")
						.setPositiveButton("重新加载", new RetryClickListener(this))
						.setNegativeButton("取消", new CancelFinishListener(this))
						.show();
		}
	}
}
