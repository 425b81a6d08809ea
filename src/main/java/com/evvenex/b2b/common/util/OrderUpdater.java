/*
 * Runs an order payment in two background steps. updateOrders shows a wait dialog and starts
 * TopupTask with the total, and OrderUpdateHandler checks the id it returns. onUpdateResult then
 * closes the dialog and starts WeixinPayTask, whose result goes to PayResultHandler. Each step
 * builds its Handler on the calling thread, so both calls need a thread with a Looper.
 */
package com.evvenex.b2b.common.util;

import android.content.Context;
import android.os.Handler;

public class OrderUpdater {

	Context context;
	int orderId;

	boolean paid = false;

	public OrderUpdater(Context context, int orderId) {
		this.context = context;
		this.orderId = orderId;
	}

	public void updateOrders(float total) {

		LoadingDialog progressDialog = new LoadingDialog(this.context, false,
				false);
		progressDialog.setMessage("正在更新订单...");
		progressDialog.show();

		Handler handler = new OrderUpdateHandler(this, progressDialog);
		Runnable task = new TopupTask(this, total, handler);
		Thread thread = new Thread(task);
		thread.start();
	}

	final void onUpdateResult(final String topupId,
			final LoadingDialog waitDialog) {
		waitDialog.dismiss();
		Handler handler = new PayResultHandler(this);
		Runnable payTask = new WeixinPayTask(this, topupId, handler);
		Thread thread = new Thread(payTask);
		thread.start();
	}

}
