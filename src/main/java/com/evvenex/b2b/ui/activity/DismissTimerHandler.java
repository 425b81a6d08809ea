/*
 * Closes CompleteOrderActivity's timerPopup whenever any message reaches this handler; the
 * message's contents are ignored.
 */
package com.evvenex.b2b.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class DismissTimerHandler extends Handler {
    final CompleteOrderActivity activity;

    DismissTimerHandler(CompleteOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        activity.timerPopup.dismiss();
    }
}
