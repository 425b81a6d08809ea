package com.evvenex.b2b.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.common.util.ToastUtil;

/**
 * 远程请求取消订单后的处理handler
 *
 * 用于处理取消订单请求的结果，根据成功/失败显示不同的提示。
 */
class CancelOrderHandler extends Handler {
    /** 调用Handler的Listener */
    final CancelOrderListener listener;
    /** 取消订单对话框 */
    private final Dialog dialog;

    /**
     * 创建取消订单Handler
     *
     * @param listener 调用Handler的Listener，用于访问Activity
     * @param dialog 取消订单对话框
     */
    CancelOrderHandler(CancelOrderListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    /**
     * 流程
     * <ol>
     * <li>根据请求结果（Success/Failure）执行相应操作</li>
     * <li>成功后打开订单列表页面并关闭当前页面和对话框</li>
     * <li>失败后显示错误提示</li>
     * </ol>
     *
     * @param msg Handler消息对象，obj字段为请求结果字符串
     */
    @Override
    public void handleMessage(Message msg) {
        // Compares against the marker string CancelOrderTask puts in msg.obj.
        if ("Success".equals(msg.obj)) {
            ToastUtil.showToast(listener.activity.context, "取消订单成功");
            // 打开订单列表页面
            Intent myOrders = new Intent(listener.activity.context, MyOrderActivity.class);
            // A new order list is started so it shows fresh data after the cancellation.
            listener.activity.startActivity(myOrders);
            listener.activity.finish();
            listener.activity.loadingDialog.dismiss();
            this.dialog.dismiss();
        } else {
            // On failure the cancel dialog stays open so the user can try again.
            listener.activity.loadingDialog.dismiss();
            ToastUtil.showToast(listener.activity.context, "取消订单失败");
        }
    }
}
