/*
 * Selects WeChat as the pay method when its option is clicked.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

/**
 * 微信支付选择监听器
 *
 * 用于处理微信支付单选按钮的点击事件，选择微信支付方式。
 */
class MyOrderDetailsWxPayListener implements View.OnClickListener {
    /** 订单详情Activity引用 */
    final MyOrderDetailsActivity activity;

    /**
     * 创建微信支付选择监听器
     *
     * @param activity 订单详情Activity引用
     */
    MyOrderDetailsWxPayListener(MyOrderDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击微信支付选项时，选中微信支付方式
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        activity.selectRadio(activity.radioWx);
        // "wxapp" is sent as the prepay platform. It is also the value that triggers the WeChat
        // client check and WxPayTask.
        activity.payType = "wxapp";
    }
}
