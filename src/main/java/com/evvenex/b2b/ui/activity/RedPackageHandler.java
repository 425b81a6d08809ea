/*
 * Updates the voucher screen on the UI thread when VoucherLoader signals what 1. It reads the list
 * and the raw reply that the loader left on the activity. A non-empty list is shown after fixing
 * the list view height. An empty list shows the empty layout, unless the reply's Success is "-1",
 * in which case the handler asks whether to log in again.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvenex.b2b.common.util.ListViewUtil;

import org.json.JSONException;

class RedPackageHandler extends Handler {
	final RedPackageActivity activity;

	RedPackageHandler(RedPackageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.loadingDialog.dismiss();
			if (activity.redPackageList.size() > 0) {
				activity.emptyLayout.setVisibility(View.GONE);
				ListViewUtil.fixListViewHeight(activity.listView);
				activity.redPackageAdapter.notifyDataSetChanged();
			} else {
				try {
					if (activity.result != null
							&& activity.result.has("Success")
							&& activity.result.getString("Success")
							.equals("-1")) {
						// The session is marked inactive before the prompt, so it stays inactive
						// even when the user answers 否.
						MyApplication.sessionActive = false;
						new AlertDialog.Builder(activity)
						.setTitle("提示").setMessage("验证码失效，是否退出重新登陆？")
						.setPositiveButton("是", new LogoutClickListener(this))
						.setNegativeButton("否", new LogoutCancelListener(this))
						.show();
					} else {
						activity.listView.setVisibility(View.GONE);
						activity.emptyLayout.setVisibility(View.VISIBLE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
}
