package com.evvenex.b2b.ui.activity;

import android.view.View;

/**
 * 返回按钮点击监听器
 *
 * 用于处理返回按钮的点击事件，关闭当前Activity。
 */
class MyOrderBackListener implements View.OnClickListener {
    /** 订单列表Activity引用 */
    final MyOrderActivity activity;

    /**
     * 创建返回按钮点击监听器
     *
     * @param activity 订单列表Activity引用
     */
    MyOrderBackListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击返回按钮时，关闭当前Activity返回上一页
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        // Plain back navigation; no state is saved.
        activity.finish();
    }
}
