/*
 * Receives the order reply posted as msg.obj, dismisses the progress dialog and lets the
 * activity's parseOrderInfo decide the outcome. A result of 1 shows the content and refreshes the
 * time and pay adapters, and -1 does nothing more. Any other value opens a reload dialog that
 * calls loadOrder again.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.json.JSONObject;

import com.evvenex.b2b.common.util.LoadingAnimationDialog;

class OrderLoadHandler extends Handler {

	CompleteOrderActivity activity;
	private final LoadingAnimationDialog progress;

	OrderLoadHandler(CompleteOrderActivity act, LoadingAnimationDialog progress) {
		this.activity = act;
		this.progress = progress;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		progress.dismiss();
		JSONObject response = (JSONObject) msg.obj;
		int state = activity.parseOrderInfo(response);
		if (state == 1) {
			activity.bgLayout.setVisibility(View.VISIBLE);
			activity.timeAdapter.notifyDataSetChanged();
			activity.payAdapter.notifyDataSetChanged();
		} else if (state == -1) {

		} else {
			new AlertDialog.Builder(activity.context)
					.setTitle("提示")
					.setMessage("数据加载失败,是否重新加载?")
					.setNegativeButton("取消", null)
					.setPositiveButton("重新加载", new OrderReloadListener(this))
					.show();
		}

	}
}
