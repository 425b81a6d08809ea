package com.evvenex.b2b.ui.activity;

import android.view.View;

/**
 * 修改密码提交按钮点击监听器
 *
 * 用于处理提交按钮点击事件，验证输入并提交密码修改请求。
 */
class ModifyPasswordSubmitListener implements View.OnClickListener {
    /** 修改密码Activity引用 */
    final ModifyPasswordActivity activity;

    /**
     * 创建提交按钮点击监听器
     *
     * @param activity 修改密码Activity引用
     */
    ModifyPasswordSubmitListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击提交按钮时，验证输入并提交密码修改
     *
     * 先调用{@link ModifyPasswordActivity#validateInput()}验证输入，
     * 验证通过后调用{@link ModifyPasswordActivity#submitPasswordChange()}提交修改。
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        // Nothing is submitted unless validation passes; validateInput is expected to show its own
        // feedback on failure.
        if (activity.validateInput()) {
            // Runs only after validateInput() returned true.
            activity.submitPasswordChange();
        }
    }
}
