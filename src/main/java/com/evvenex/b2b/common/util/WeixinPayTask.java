/*
 * Asks the UserTopup endpoint, by a PUT on the given top-up id, to pay the shared OrderUpdater's
 * order through the weixinapp platform, then posts the outcome to a Handler as an Integer in
 * msg.obj. Credentials come from BaseSharedPreferences.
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

class WeixinPayTask implements Runnable {
    private final String topupId;
    private final Handler handler;
    final OrderUpdater updater;


    WeixinPayTask(final OrderUpdater updater, final String topupId, final Handler handler) {
        this.updater = updater;
        this.topupId = topupId;
        this.handler = handler;
    }

    @Override
    public void run() {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("action", "orderpay"));
        params.add(new BasicNameValuePair("platform", "weixinapp"));
        params.add(new BasicNameValuePair("orderid", updater.orderId + ""));
        BaseSharedPreferences prefs = BaseSharedPreferences.getInstance(updater.context);
        RestClient client = new RestClient(prefs.getUserId() + "", prefs.getUserPrivateKey());
        client.put("UserTopup", topupId, null, params);
        JSONObject response = client.getResponseJson();
        // State 1 means Success "1", -1 means Success "-1", and 0 covers no response, any other
        // code, or a JSON parse failure; PayResultHandler reads these values.
        int state = 0;

        try {
            if (response != null && response.has("Success") && response.getString("Success").equals("1")) {
                state = 1;
            } else if (response != null && response.has("Success") && response.getString("Success").equals("-1")) {
                state = -1;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent on every path, so the handler always gets a result even after a failed call.
        Message msg = new Message();
        msg.obj = state;
        msg.setTarget(handler);
        handler.sendMessage(msg);
    }
}
