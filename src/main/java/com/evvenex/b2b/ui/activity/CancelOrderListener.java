/*
 * Starts an order cancellation when the confirm button is clicked. It shows the activity's loading
 * dialog and runs CancelOrderTask on a new thread, and that task reports back to a
 * CancelOrderHandler built on the UI thread.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * 取消订单确认按钮监听器
 *
 * 用于处理取消订单对话框中"确认"按钮的点击事件，启动取消订单请求。
 */
class CancelOrderListener implements View.OnClickListener {
    /** 订单详情Activity引用 */
    final MyOrderDetailsActivity activity;
    /** 取消订单对话框 */
    private final Dialog dialog;
    /** 取消原因输入框 */
    private final EditText editText;

    /**
     * 创建取消订单确认按钮监听器
     *
     * @param activity 订单详情Activity引用
     * @param dialog 取消订单对话框
     * @param editText 取消原因输入框
     */
    CancelOrderListener(MyOrderDetailsActivity activity, Dialog dialog, EditText editText) {
        this.activity = activity;
        this.dialog = dialog;
        this.editText = editText;
    }

    /**
     * 点击确定取消订单按钮时，启动异步任务请求取消订单
     *
     * @param v 被点击的View（确认按钮）
     */
    @Override
    public void onClick(View v) {
        // The handler is built here on the UI thread, so the task's message is handled on that
        // thread. Each click makes a new handler and a new thread.
        CancelOrderHandler handler = new CancelOrderHandler(this, dialog);
        activity.loadingDialog.show();
        new Thread(new CancelOrderTask(this, editText, handler)).start();
    }
}
