/*
 * Logs the user out after the expired-session prompt. It clears the stored user preferences, marks
 * the session inactive, opens the login page and closes the order list.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvenex.b2b.common.util.BaseSharedPreferences;

/**
 * 确认重新登录监听器
 *
 * 当验证码失效时，用户点击"是"后的处理逻辑：
 * <ul>
 * <li>清除本地存储的用户信息</li>
 * <li>重置用户登录状态标志</li>
 * <li>跳转到登录页面</li>
 * <li>关闭订单列表Activity</li>
 * </ul>
 */
class MyOrderLogoutConfirmListener implements DialogInterface.OnClickListener {
    /** 所属的消息处理器 */
    final MyOrderHandler handler;

    /**
     * 创建确认重新登录监听器
     *
     * @param handler 所属的消息处理器，用于访问Activity
     */
    MyOrderLogoutConfirmListener(MyOrderHandler handler) {
        this.handler = handler;
    }

    /**
     * 确认重新登录，清除用户信息并跳转到登录页面
     *
     * @param dialog AlertDialog对象
     * @param which 被点击的按钮ID
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the userPreferenceName preferences are cleared here.
        handler.activity.sharedPreferences.clearPreferences(BaseSharedPreferences.userPreferenceName);
        MyApplication.sessionActive = false;
        Intent intent = new Intent(handler.activity, UserLoginActivity.class);
        handler.activity.startActivity(intent);
        // Finishing after startActivity removes the order list from the back stack, so pressing
        // back from login does not return to it.
        handler.activity.finish();
    }
}
