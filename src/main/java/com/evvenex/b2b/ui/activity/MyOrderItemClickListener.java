package com.evvenex.b2b.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 订单列表项点击监听器
 *
 * 保存被点击订单的ID，启动订单详情页面。
 */
class MyOrderItemClickListener implements AdapterView.OnItemClickListener {
    /** 订单列表Activity引用 */
    final MyOrderActivity activity;

    /**
     * 创建订单列表项点击监听器
     *
     * @param activity 订单列表Activity引用
     */
    MyOrderItemClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击列表项时的处理
     *
     * <ul>
     * <li>保存订单ID到SharedPreferences</li>
     * <li>启动MyOrderDetailsActivity查看订单详情</li>
     * </ul>
     *
     * @param parent AdapterView，此处为ListView
     * @param view 被点击的列表项View
     * @param position 列表项位置（从0开始）
     * @param id 列表项ID（此处未使用）
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes orders directly, so the adapter must show that list in the same
        // order with no header rows. getOrderId holds the orderid.
        activity.sharedPreferences.saveOrderId(activity.orders.get(position).getOrderId());
        Intent intent = new Intent(activity, MyOrderDetailsActivity.class);
        // The details page reads the order id back from SharedPreferences, so it must be saved
        // before this starts.
        activity.startActivity(intent);
    }
}
