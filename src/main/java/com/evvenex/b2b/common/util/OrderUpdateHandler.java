/*
 * Receives a top-up id string from the top-up thread. "-1" or "0" dismisses the dialog and shows a
 * failure toast. Any other value, null included, goes to OrderUpdater.onUpdateResult, which closes
 * the dialog itself and starts the payment step.
 */
package com.evvenex.b2b.common.util;

import android.os.Handler;
import android.os.Message;

class OrderUpdateHandler extends Handler {

    final OrderUpdater updater;
    private final LoadingDialog waitDialog;

    OrderUpdateHandler(OrderUpdater updater,
                       final LoadingDialog progressDialog) {
        super();
        this.updater = updater;
        waitDialog = progressDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String topupId = (String) msg.obj;
        if ("-1".equals(topupId)||"0".equals(topupId)) {
            waitDialog.dismiss();
            ToastUtil.showToast(updater.context, "余额支付失败");
        } else {
            updater.onUpdateResult(topupId, waitDialog);
        }
    }

}
