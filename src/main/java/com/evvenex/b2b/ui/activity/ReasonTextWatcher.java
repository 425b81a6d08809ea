package com.evvenex.b2b.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 原因输入框文本变化监听器
 *
 * 用于监听原因输入框的文本变化，动态显示/隐藏清除按钮：
 * <ul>
 * <li>输入框有内容时显示清除按钮</li>
 * <li>输入框为空时隐藏清除按钮</li>
 * </ul>
 */
class ReasonTextWatcher implements TextWatcher {
    /** 订单详情Activity引用 */
    final MyOrderDetailsActivity activity;
    /** 原因输入框 */
    private final EditText editText;

    /**
     * 创建原因输入框文本变化监听器
     *
     * @param activity 订单详情Activity引用
     * @param editText 原因输入框
     */
    ReasonTextWatcher(MyOrderDetailsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * 文本变化时的处理
     *
     * @param s 输入框的文本
     * @param start 文本变化起始位置
     * @param before 替换的字符数
     * @param count 新增的字符数
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the EditText itself rather than s; both hold the same text during this callback.
        if (editText.getText().toString().isEmpty()) {
            // INVISIBLE keeps the button's space, so the layout does not shift while typing.
            activity.ivClearReason.setVisibility(View.INVISIBLE);
        } else {
            activity.ivClearReason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 文本变化前的处理（空实现）
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // DO NOTHING
    }

    /**
     * 文本变化后的处理（空实现，使用onTextChanged替代）
     */
    @Override
    public void afterTextChanged(Editable s) {
        // DO NOTHING
    }
}
