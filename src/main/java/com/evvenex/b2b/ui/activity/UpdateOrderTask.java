/*
 * Sends the filled-in order form as a PUT to UserOrder on a background thread. The order id is the
 * path argument. It then posts the JSON reply, or null, as msg.obj to the handler given at
 * construction. The contact, address, remark, delivery, payment, appointment and voucher values
 * are read from activity fields.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class UpdateOrderTask implements Runnable {
    final CompleteOrderActivity activity;

    private final Handler handler;

    UpdateOrderTask(CompleteOrderActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    // The actions to carry out in the background
    public void run() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("action", "update"));
        // Numeric fields are turned into text with + "", because every form value is a string.
        params.add(new BasicNameValuePair("distributerId", activity.preferences.getDistributerId() + ""));
        params.add(new BasicNameValuePair("contact", activity.contact));
        params.add(new BasicNameValuePair("mobile", activity.phone));
        params.add(new BasicNameValuePair("address", activity.referAddress));
        // The remark is read from the edit field when the task runs and sent trimmed.
        params.add(new BasicNameValuePair("remark", activity.remarkEdit.getText().toString().trim()));
        params.add(new BasicNameValuePair("delivery", activity.deliveryType + ""));
        params.add(new BasicNameValuePair("payment", activity.payType + ""));
        params.add(new BasicNameValuePair("appointment", activity.deliveryTime));
        // voucherId is the chosen voucher's id, or empty when none is selected.
        params.add(new BasicNameValuePair("voucherId", activity.voucherId + ""));
        // activity.restClient is shared with the activity; the reply is read from it right after
        // the call.
        activity.restClient.put("UserOrder", activity.orderId + "", null, params);

        JSONObject response = activity.restClient.getResponseJson();

        Message msg = new Message();
        msg.obj = response;
        msg.setTarget(handler);
        handler.sendMessage(msg);
    }
}
