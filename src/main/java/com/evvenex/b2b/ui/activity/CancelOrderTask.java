/*
 * Sends the cancel request for the activity's order through the activity's session. It turns the
 * reply into a "Success" or "Failure" string message for the handler it was given, and it runs on
 * the worker thread started by CancelOrderListener.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程请求取消订单
 *
 * 用于向后台发送取消订单请求，传递订单ID和取消原因。
 */
class CancelOrderTask implements Runnable {
    /** 调用Task的Listener */
    final CancelOrderListener listener;
    /** 取消原因输入框 */
    private final EditText editText;
    /** 消息处理器 */
    private final Handler handler;

    /**
     * 创建取消订单任务
     *
     * @param listener 调用任务的Listener，用于访问Activity
     * @param editText 取消原因输入框
     * @param handler 消息处理器，请求完成后发送消息
     */
    CancelOrderTask(CancelOrderListener listener, EditText editText, Handler handler) {
        this.listener = listener;
        this.editText = editText;
        this.handler = handler;
    }

    /**
     * 执行取消订单请求
     * <ol>
     * <li>构造请求参数（action:cancel, reason:取消原因）</li>
     * <li>分析服务器返回的请求结果是否成功</li>
     * <li>封装并发送成功/失败消息</li>
     * </ol>
     */
    @Override
    public void run() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("action", "cancel"));
        // The reason is sent exactly as typed, so an empty box sends an empty reason.
        nvps.add(new BasicNameValuePair("reason", editText.getText().toString()));
        // The order id goes as text in the second argument, as in the prepay request, and the
        // reply is read from the session right after the call.
        listener.activity.session.put("UserOrder", listener.activity.orderId + "", null, nvps);
        JSONObject jsonRet = listener.activity.session.getResponseJson();
        try {
            Message msg = new Message();
            // Only a Success value of exactly "1" counts as success. A null reply, a missing key,
            // or values such as "0" or "-1" all become "Failure".
            if (jsonRet != null && jsonRet.has("Success") && jsonRet.getString("Success").equals("1")) {
                // 取消订单成功
                msg.obj = "Success";
            } else {
                // 取消订单失败
                msg.obj = "Failure";
            }
            msg.setTarget(this.handler);
            this.handler.sendMessage(msg);
        } catch (JSONException e) {
            // When this catch is reached, the handler receives no message at all.
            e.printStackTrace();
        }
    }
}
