/*
 * Receives the question list loaded off the UI thread and adds it to the shown list. If the shown
 * list is still empty afterwards, a dialog offers to load again through ProblemsRetryListener.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.model.AccountInfo;

import java.util.ArrayList;

/**
 * On what 1, clears the running load and adds the loaded questions to the list.
 */
class ProblemsHandler extends Handler {
	final ProblemsActivity activity;

	ProblemsHandler(ProblemsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.loadThread = null;
			activity.problemList.addAll((ArrayList<AccountInfo>) msg.obj);
			activity.problemAdapter.notifyDataSetChanged();
			activity.loadingDialog.dismiss();
			// The check is on the whole shown list, not this batch, so an empty reply after
			// earlier data shows no dialog.
			if (activity.problemList.isEmpty())
				new AlertDialog.Builder(activity).setTitle("提示")
						.setMessage("数据加载失败,是否重新加载?")
						.setNegativeButton("取消", null)
						.setPositiveButton("重新加载", new ProblemsRetryListener(this))
						.show();
			break;
		}
	}
}
