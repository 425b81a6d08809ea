/*
 * Updates the order list screen on the UI thread once MyOrderLoadTask reports. It shows the list
 * when orders exist. Otherwise it asks the user to log in again if the last reply had Success
 * "-1", or shows the empty layout. It reads the orders and response fields that the load task left
 * on the activity.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.json.JSONException;

/**
 * 订单列表消息处理器
 *
 * 处理从服务器加载订单数据后的UI更新：
 * <ul>
 * <li>订单列表数据加载完成后更新列表显示</li>
 * <li>订单为空时显示空提示页面</li>
 * <li>验证码失效时提示用户重新登录</li>
 * </ul>
 */
class MyOrderHandler extends Handler {
    /** 订单列表Activity引用 */
    final MyOrderActivity activity;

    /**
     * 创建订单列表消息处理器
     *
     * @param activity 订单列表Activity引用
     */
    MyOrderHandler(MyOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * 消息处理方法
     *
     * 处理订单加载完成的消息（what为1）：
     * <ul>
     * <li>如果订单列表不为空：显示列表，通知适配器数据更新</li>
     * <li>如果订单列表为空：
     *   <ul>
     *   <li>检查服务器返回的Success字段是否为"-1"（验证码失效）</li>
     *   <li>如果验证码失效：重置登录状态，提示用户重新登录</li>
     *   <li>如果其他原因为空：显示空提示页面</li>
     *   </ul>
     * </li>
     * </ul>
     *
     * @param msg Handler消息对象，what字段为消息类型
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MyOrderActivity.REFRESH_MESSAGE:
                activity.progressDialog.dismiss();
                // The load task posts its list swap through activity.handler before sending this
                // message, so orders already holds the new list here. After a failed load, the
                // previous orders are shown again.
                if (activity.orders.size() > 0) {
                    activity.orderListView.setVisibility(View.VISIBLE);
                    activity.orderAdapter.notifyDataSetChanged();
                } else {
                    try {
                        if (activity.response != null && activity.response.has("Success")
                                && activity.response.getString("Success").equals("-1")) {
                            // The flag is cleared before the user answers, so the session counts
                            // as inactive even if "否" is chosen.
                            MyApplication.sessionActive = false;
                            new AlertDialog.Builder(activity).setTitle("提示").setMessage("验证码失效，是否退出重新登陆？")
                                    .setPositiveButton("是", new MyOrderLogoutConfirmListener(this))
                                    .setNegativeButton("否", new MyOrderLogoutCancelListener(this)).show();
                        } else {
                            activity.orderListView.setVisibility(View.GONE);
                            activity.emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        // A JSONException closes the progress dialog but changes neither the list
                        // nor the empty layout.
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }
}
