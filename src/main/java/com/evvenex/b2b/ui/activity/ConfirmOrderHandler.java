/*
 * Shows the result of an order confirmation on the UI thread. A "Success" string in msg.obj shows
 * a toast and finishes the details page; anything else shows a failure toast and leaves the page
 * open.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.common.util.ToastUtil;

/**
 * 远程请求确认订单返回后的处理handler
 *
 * 用于处理确认订单请求的结果，根据成功/失败显示不同的提示。
 */
class ConfirmOrderHandler extends Handler {
    /** 订单详情Activity引用 */
    final MyOrderDetailsActivity activity;

    /**
     * 创建确认订单Handler
     *
     * @param activity 订单详情Activity引用
     */
    ConfirmOrderHandler(MyOrderDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 流程
     * <ul>
     * <li>Success：显示成功提示，关闭Activity</li>
     * <li>Failure：显示错误提示</li>
     * </ul>
     *
     * @param msg Handler消息对象，obj字段为请求结果字符串
     */
    @Override
    public void handleMessage(Message msg) {
        // A null obj, or any other object, counts as failure.
        if ("Success".equals(msg.obj)) {
            ToastUtil.showToast(activity.context, "确认订单成功");
            activity.finish();
            activity.loadingDialog.dismiss();
        } else {
            // The loading dialog is dismissed in both branches.
            activity.loadingDialog.dismiss();
            ToastUtil.showToast(activity.context, "确认订单失败");
        }
    }
}
