/*
 * Continues a WeChat or Taobao payment once MyOrderDetailsPrepayTask has stored a transaction id
 * on the activity. It closes both dialogs, then starts WxPayTask or TaobaoPayTask with the pay
 * amount and that id. If no id is present, it shows an error toast instead. The message itself
 * carries no data.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.ui.taobaopay.TaobaoPayTask;
import com.evvenex.b2b.common.util.ToastUtil;
import com.evvenex.b2b.ui.wxpay.WxPayTask;

/**
 * 访问后台接口生成支付流水号后的处理handler
 *
 * 用于处理调用prepay接口获取流水号后的微信和淘宝支付流程。
 */
class PrepayHandler extends Handler {
    /** 调用Handler的Listener */
    final MyOrderDetailsPayListener listener;
    /** 支付对话框，用于关闭 */
    private final Dialog dialog;

    /**
     * 创建Prepay Handler
     *
     * @param listener 调用Handler的Listener，用于访问Activity
     * @param dialog 支付选择对话框
     */
    PrepayHandler(MyOrderDetailsPayListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    /**
     * 流程
     * <ol>
     * <li>关闭loadingDialog和支付选择对话框</li>
     * <li>验证获取的流水号是否有效</li>
     * <li>根据支付方式启动微信或淘宝支付流程</li>
     * </ol>
     *
     * @param msg Handler消息对象（消息内容为空，流水号已保存）
     */
    @Override
    public void handleMessage(Message msg) {
        listener.activity.loadingDialog.dismiss();
        this.dialog.dismiss();
        // The check covers an id that was never set as well as an empty one, and in either case no
        // payment starts.
        if ("".equals(listener.activity.transactionId) || listener.activity.transactionId == null) {
            ToastUtil.showToast(listener.activity.context, "调prepay接口失败。");
        } else {
            if ("wxapp".equals(listener.activity.payType)) { // 微信支付
                // The amount is sent as Float text, so for example 12.5f becomes "12.5".
                new WxPayTask(listener.activity.context, listener.activity.payAmount + "", listener.activity.transactionId).pay();
            } else { // 淘宝支付
                // Any payType other than "wxapp" reaches this branch.
                new TaobaoPayTask(listener.activity.context, "鲜蔬集市订单", "测试商品", listener.activity.payAmount + "",
                        listener.activity.transactionId).pay();
            }
        }
    }
}
