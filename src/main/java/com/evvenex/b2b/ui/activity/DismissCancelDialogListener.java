package com.evvenex.b2b.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭对话框按钮监听器
 *
 * 用于处理对话框"取消"按钮的点击事件，关闭当前显示的对话框。
 */
class DismissCancelDialogListener implements View.OnClickListener {
    /** 订单详情Activity引用 */
    final MyOrderDetailsActivity activity;
    /** 待关闭的对话框 */
    private final Dialog dialog;

    /**
     * 创建关闭对话框按钮监听器
     *
     * @param activity 订单详情Activity引用
     * @param dialog 待关闭的对话框
     */
    DismissCancelDialogListener(MyOrderDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        // Each listener is tied to one dialog instance, so every dialog shown needs its own
        // listener.
        this.dialog = dialog;
    }

    /**
     * 点击取消按钮时，关闭对话框
     *
     * @param v 被点击的View（取消按钮）
     */
    @Override
    public void onClick(View v) {
        // Only closes the dialog; no request is made.
        this.dialog.dismiss();
    }
}
