package com.evvenex.b2b.ui.activity;

import android.os.Handler;

import com.evvenex.b2b.common.util.BaseSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 访问后台接口生成第三方(微信或淘宝)支付流水号
 *
 * 用于向后台prepay接口请求生成微信或淘宝支付的流水号。
 */
class MyOrderDetailsPrepayTask implements Runnable {
    /** 调用Task的Listener */
    final MyOrderDetailsPayListener listener;
    /** 消息处理器 */
    private final Handler handler;

    /**
     * 创建Prepay请求任务
     *
     * @param listener 调用任务的Listener，用于访问Activity
     * @param handler 消息处理器，请求完成后发送消息
     */
    MyOrderDetailsPrepayTask(MyOrderDetailsPayListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    /**
     * 执行prepay请求
     * <p>
     * 构造请求参数：
     * <ul>
     * <li>action: prepay</li>
     * <li>platform: 支付平台类型(wxapp/taobao)</li>
     * </ul>
     * </p>
     *
     * 后台返回的responseJson的数据格式：
     * <pre>
     * {
     * Success: "",            //请求状态
     * CallInfo: {             //返回结果
     * transaction_id: "" //第三方接口的支付流水号
     * }
     * }
     * </pre>
     *
     */
    @Override
    public void run() {
        // 构造支付的请求参数
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        // The request carries only the action and platform; the order is addressed by its id in
        // the path.
        nvps.add(new BasicNameValuePair("action", "prepay"));
        // payType becomes the platform value, so it must already be set when this task runs.
        nvps.add(new BasicNameValuePair("platform", listener.activity.payType));
        // This blocking request runs on the background thread that is executing this task.
        listener.activity.session.put("UserOrder", listener.activity.orderId + "", null, nvps);
        JSONObject jsonRet = listener.activity.session.getResponseJson();

        // A null or unsuccessful response leaves transactionId unchanged.
        if (jsonRet != null) {
            try {
                // A missing CallInfo or transaction_id throws JSONException before either
                // preference is written, so both keep their old values.
                if (jsonRet.has("Success") && jsonRet.getString("Success").equals("1")) {
                    // 调prepay成功后获取到transaction_id
                    listener.activity.transactionId = jsonRet.getJSONObject("CallInfo").getString("transaction_id");
                    // The transaction id is kept in preferences so the payment result can be
                    // matched to it later.
                    BaseSharedPreferences.getInstance(listener.activity.context).saveTransactionId(listener.activity.transactionId);
                    // A top-up id left by an unfinished recharge must not make PaySuccessActivity confirm a top-up.
                    BaseSharedPreferences.getInstance(listener.activity.context).clearPreferences(BaseSharedPreferences.topupPreferenceName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The message is always sent, so the loading dialog is always closed, even on failure.
        handler.sendEmptyMessage(1);
    }
}
