/*
 * Background login request. It sends the phone number, code and device model to the server through
 * RestClient, extracts the user id from a successful response and posts it to the activity's login
 * handler. An id of 0 means failure, whether the response was null, unsuccessful, held an empty
 * user id or could not be parsed.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Build;
import android.os.Message;
import android.util.Log;

import com.evvenex.b2b.net.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

class LoginRequestTask implements Runnable {
    final UserLoginActivity activity;

    LoginRequestTask(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JSONObject json = null;
        int id = 0;
        // Build.MODEL is passed as the fourth argument of the login call.
        String name = Build.MODEL;
        RestClient client = new RestClient();
        client.login("User", activity.phone, activity.code, name);
        json = client.getResponseJson();
        Log.i("login", "result===" + json);
        if (null != json) {
            try {
                if (json.has("Success") && json.getString("Success").equals("1")) {
                    JSONObject callInfo = json.getJSONObject("CallInfo");
                    // The user id is trimmed, so " 42 " is parsed as 42.
                    String userid = callInfo.getString("userid").trim();
                    if (!"".equals(userid) && null != userid)
                        id = Integer.valueOf(userid);
                }
            } catch (JSONException e) {
                // a malformed response leaves id at 0, reported as a failed login
            }
        }
        // The message is built after the try, so a null or rejected response still reaches the
        // handler with id 0. The boxed id in msg.obj is cast back to Integer by
        // LoginResultHandler.
        Message msg = new Message();
        msg.obj = id;
        msg.setTarget(activity.loginHandler);
        activity.loginHandler.sendMessage(msg);
    }
}
