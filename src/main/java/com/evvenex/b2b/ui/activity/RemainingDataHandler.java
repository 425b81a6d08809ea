/*
 * Final step of the MyRemainingActivity load; it dismisses loadingDialog for every code. On
 * success it fills the screen from the activity's balance, remainingList and adapter.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvenex.b2b.common.util.ListViewUtil;

/**
 * After the top-up rules load, shows the balance and the rules on code 1; -1 just closes the
 * dialog; other codes offer retry.
 */
class RemainingDataHandler extends Handler {
	final MyRemainingActivity activity;

	RemainingDataHandler(MyRemainingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int loadcode = (Integer) msg.obj;
		activity.loadingDialog.dismiss();
		if (loadcode == 1) {
			// With no rules, agreed is cleared and the confirm button is updated with false before
			// the empty list is shown.
			if (activity.remainingList == null
					|| activity.remainingList.size() == 0) {
				activity.agreed = false;
				activity.updateConfirmButton(false);
			}
			activity.layout.setVisibility(View.VISIBLE);
			activity.remainingText.setText(activity.balance + "元");
			// The list height is fixed for the current items before the adapter is told that its
			// data changed.
			ListViewUtil.fixListViewHeight(activity.listView);
			activity.adapter.notifyDataSetChanged();
		} else if (loadcode != -1) {
			// 加载出错对话框
			new AlertDialog.Builder(activity.context)
					.setTitle("提示")
					.setMessage("数据加载失败,是否重新加载?")
					.setNegativeButton("取消", new RemainingFinishListener(this))
					.setPositiveButton("重新加载", new RemainingRetryListener(this))
					.show();
		}
	}
}
