/*
 * Handles the pay confirmation after closing the choice dialog. It blocks WeChat pay when no
 * WeChat client is found and settles a balance payment directly. For other pay types it runs
 * MyOrderDetailsPrepayTask on a worker thread, whose PrepayHandler starts the third-party payment.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Dialog;
import android.view.View;

import com.evvenex.b2b.common.util.OrderUpdater;
import com.evvenex.b2b.common.util.ToastUtil;
import com.evvenex.b2b.common.util.WeChatChecker;

/**
 * 支付确认按钮点击监听器
 * <p>
 * 用于处理支付对话框中"确认支付"按钮的点击事件：
 * <ul>
 * <li>关闭支付选择对话框</li>
 * <li>微信支付时检查微信客户端是否安装</li>
 * <li>余额支付：直接提交订单金额并关闭页面</li>
 * <li>微信支付和淘宝支付：调用prepay接口获取流水号</li>
 * </ul>
 */
class MyOrderDetailsPayListener implements View.OnClickListener {
    /** 订单详情Activity引用 */
    final MyOrderDetailsActivity activity;
    /** 支付选择对话框，用于确认后关闭 */
    private final Dialog dialog;

    /**
     * 创建支付确认按钮点击监听器
     *
     * @param activity 订单详情Activity引用
     * @param dialog 支付选择对话框
     */
    MyOrderDetailsPayListener(MyOrderDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * 点击确认支付按钮
     *
     * @param v 被点击的View（确认支付按钮）
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The client check only matters when payType is "wxapp". Other pay types pass even without
        // WeChat installed.
        if (!WeChatChecker.isWeChatAvailable(activity.context) && "wxapp".equals(activity.payType)) {
            ToastUtil.showToast(activity.context, "您未安装微信客户端");
        } else {
            // Any payType other than "remaining", including null, goes to the prepay branch.
            if ("remaining".equals(activity.payType)) { // 余额支付
                OrderUpdater orderUpdater = new OrderUpdater(activity.context, activity.orderId);
                // The page finishes straight after updateOrders is called, and no result is shown
                // here.
                orderUpdater.updateOrders(activity.payAmount);
                activity.finish();
            } else { // 微信支付和淘宝支付
                PrepayHandler handler = new PrepayHandler(this, dialog);
                activity.loadingDialog.show();
                new Thread(new MyOrderDetailsPrepayTask(this, handler)).start();
            }
        }
    }
}
