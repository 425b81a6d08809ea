/*
 * Opens the login page from a dialog button on the home page.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 首页登录对话框按钮监听器
 *
 * 点击对话框按钮后跳转到用户登录页面。
 */
class HomePageLoginListener implements DialogInterface.OnClickListener {
    /** 首页Activity引用，用于启动登录页面 */
    final HomePageActivity activity;

    /**
     * 创建登录对话框按钮监听器
     *
     * @param activity 首页Activity引用，用于启动登录页面
     */
    HomePageLoginListener(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击按钮时，跳转到用户登录页面
     *
     * @param dialog 对话框对象
     * @param which 被点击的按钮ID
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked button's id is not checked, so every button given this listener opens login.
        // The home page itself stays open.
        Intent login = new Intent(activity, UserLoginActivity.class);
        activity.startActivity(login);
    }
}
