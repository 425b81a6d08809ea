package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

/**
 * 取消重新登录监听器
 *
 * 当验证码失效时，用户点击"否"后直接关闭订单列表Activity。
 */
class MyOrderLogoutCancelListener implements DialogInterface.OnClickListener {
    /** 所属的消息处理器 */
    final MyOrderHandler handler;

    /**
     * 创建取消重新登录监听器
     *
     * @param handler 所属的消息处理器，用于访问Activity
     */
    MyOrderLogoutCancelListener(MyOrderHandler handler) {
        this.handler = handler;
    }

    /**
     * 取消重新登录，直接关闭订单列表Activity
     *
     * @param dialog AlertDialog对象
     * @param which 被点击的按钮ID
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The login state was already reset by MyOrderHandler; this only leaves the page.
        handler.activity.finish();
    }
}
