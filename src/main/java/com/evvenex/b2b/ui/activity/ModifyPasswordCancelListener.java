/*
 * Closes the change-password page when its cancel button is clicked.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

/**
 * 修改密码取消按钮点击监听器
 *
 * 用于处理取消按钮点击事件，关闭当前Activity。
 */
class ModifyPasswordCancelListener implements View.OnClickListener {
    /** 修改密码Activity引用 */
    final ModifyPasswordActivity activity;

    /**
     * 创建取消按钮点击监听器
     *
     * @param activity 修改密码Activity引用
     */
    ModifyPasswordCancelListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击取消按钮时，关闭当前Activity
     *
     * @param v 被点击的View（取消按钮）
     */
    @Override
    public void onClick(View v) {
        // Nothing is validated or submitted before the page closes.
        activity.finish();
    }
}
