/*
 * Shows the payment result: the Integer state in msg.obj sets the shared OrderUpdater's paid flag,
 * then PaySuccessActivity starts with that flag and a result text.
 */
package com.evvenex.b2b.common.util;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.ui.activity.PaySuccessActivity;

class PayResultHandler extends Handler {
    final OrderUpdater updater;

    PayResultHandler(final OrderUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String payResultStr = "";
        // Needs an Integer such as WeixinPayTask posts; only 1 counts as paid, and -1 or any other
        // value gives the same failure text.
        int state = (Integer) msg.obj;
        if (state == 1) {
            updater.paid = true;
            payResultStr = "付款成功啦！";
        } else if (state == -1) {
            updater.paid = false;
            payResultStr = "付款失败！";
        } else {
            updater.paid = false;
            payResultStr = "付款失败！";
        }
        Intent intent = new Intent(updater.context, PaySuccessActivity.class);
        intent.putExtra("PayState", updater.paid);
        intent.putExtra("PayResultStr", payResultStr);
        intent.putExtra("ActionPay", false);
        updater.context.startActivity(intent);
    }

}
