/*
 * Receives the outcome of a record load and updates the buy-record screen to match. The message
 * carries an Integer. A value of 1 shows the list, refreshes the cart badge from the shared cart
 * count and redraws the adapter. Any other value opens a dialog whose retry button reloads through
 * RetryListener and whose cancel button closes the activity through CancelListener.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvenex.b2b.common.util.LoadingAnimationDialog;
import com.evvenex.b2b.common.util.ShoppingCart;

class BuyRecordHandler extends Handler {
	final BuyRecordActivity activity;
	private final LoadingAnimationDialog loadingDialog;

    BuyRecordHandler(BuyRecordActivity activity, LoadingAnimationDialog loadingDialog) {
		this.activity = activity;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must hold an Integer; any other payload fails this cast.
        int result = (Integer) msg.obj;
        // The loading dialog is dismissed before the branch, so it closes on success and on
        // failure alike.
        this.loadingDialog.dismiss();
        if (result == 1) {
            activity.recordListView.setVisibility(View.VISIBLE);
            BuyRecordActivity.updateCartBadge(ShoppingCart.getInstance().getItemCount());
            activity.recordAdapter.notifyDataSetChanged();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity.context);
            dialog.setTitle("提示").setMessage("数据加载失败,是否重新加载?").setNegativeButton("取消", new CancelListener(this))
                    .setPositiveButton("重新加载", new RetryListener(this)).show();
        }
    }
	
}
