/*
 * Posts an order expense to the UserTopup endpoint when run and reports the resulting top-up id to
 * a Handler as a String in msg.obj. Credentials come from BaseSharedPreferences, and the order id
 * and context from the shared OrderUpdater.
 */
package com.evvenex.b2b.common.util;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.evvenex.b2b.net.RestClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class TopupTask implements Runnable {
    private final float amount;
    private final Handler handler;
    final OrderUpdater updater;

    TopupTask(final OrderUpdater updater, final float amount, final Handler handler) {
        this.updater = updater;
        this.amount = amount;
        this.handler = handler;
    }

    @Override
    public void run() {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("type", "2"));
        params.add(new BasicNameValuePair("expenditure", amount + ""));
        params.add(new BasicNameValuePair("title", "订单消费"));
        params.add(new BasicNameValuePair("referid", updater.orderId + ""));
        BaseSharedPreferences prefs = BaseSharedPreferences.getInstance(updater.context);
        // The id stays "0" when there is no response, Success is neither "1" nor "-1", or parsing
        // fails, including a missing CallInfo or topupid; "-1" mirrors a Success of "-1".
        String topupId = "0";
        RestClient client = new RestClient(prefs.getUserId() + "", prefs.getUserPrivateKey());
        client.post("UserTopup", "", null, params);
        JSONObject response = client.getResponseJson();
        try {
            if (response != null && response.has("Success") && response.getString("Success").equals("1")) {
                JSONObject callInfo = response.getJSONObject("CallInfo");
                topupId = callInfo.getString("topupid");
            } else if (response != null && response.has("Success") && response.getString("Success").equals("-1")) {
                topupId = "-1";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The message is sent on every path, including failures; its String payload differs from
        // the Integer that PayResultHandler casts.
        Message msg = new Message();
        msg.obj = topupId;
        msg.setTarget(handler);
        handler.sendMessage(msg);
    }

}
