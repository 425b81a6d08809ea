/*
 * Selects Taobao as the pay method when its option is clicked.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

/**
 * 淘宝支付选择监听器
 *
 * 用于处理淘宝支付单选按钮的点击事件，选择淘宝支付方式。
 */
class MyOrderDetailsTaobaoPayListener implements View.OnClickListener {
    /** 订单详情Activity引用 */
    final MyOrderDetailsActivity activity;

    /**
     * 创建淘宝支付选择监听器
     *
     * @param activity 订单详情Activity引用
     */
    MyOrderDetailsTaobaoPayListener(MyOrderDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击淘宝支付选项时，选中淘宝支付方式
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        activity.selectRadio(activity.radioZfb);
        // This string is sent as the prepay platform. PrepayHandler treats any value other than
        // "wxapp" as Taobao.
        activity.payType = "taobao";
    }
}
