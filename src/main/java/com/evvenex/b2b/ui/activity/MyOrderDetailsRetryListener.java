package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

/**
 * 重新加载监听器
 *
 * 用于处理订单详情数据加载失败时的重试操作，
 * 重新调用加载订单方法。
 */
class MyOrderDetailsRetryListener implements DialogInterface.OnClickListener {
    /** 所属的消息处理器 */
    final MyOrderDetailsHandler handler;

    /**
     * 创建重新加载监听器
     *
     * @param handler 所属的消息处理器，用于访问Activity
     */
    MyOrderDetailsRetryListener(MyOrderDetailsHandler handler) {
        this.handler = handler;
    }

    /**
     * 点击重试按钮时，重新加载订单数据
     *
     * @param dialog AlertDialog对象
     * @param which 被点击的按钮ID
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reloading shows the result through this same handler, which refills the same order
        // object.
        handler.activity.loadOrder();
    }
}
