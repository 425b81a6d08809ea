package com.evvenex.b2b.ui.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 清除按钮点击监听器
 *
 * 用于处理输入框右侧清除按钮的点击事件，清空输入框内容。
 */
class ReasonClearListener implements View.OnClickListener {
    /** 订单详情Activity引用 */
    final MyOrderDetailsActivity activity;
    /** 原因输入框 */
    private final EditText editText;

    /**
     * 创建清除按钮点击监听器
     *
     * @param activity 订单详情Activity引用
     * @param editText 原因输入框
     */
    ReasonClearListener(MyOrderDetailsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * 点击清除按钮时，清空输入框内容并隐藏按钮
     *
     * @param v 被点击的View（清除按钮）
     */
    @Override
    public void onClick(View v) {
        // setText("") also triggers ReasonTextWatcher, which hides the button too; the line after it makes
        // the hidden state explicit.
        editText.setText("");
        activity.ivClearReason.setVisibility(View.INVISIBLE);
    }
}
