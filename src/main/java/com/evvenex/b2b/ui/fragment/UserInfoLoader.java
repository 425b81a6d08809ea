/*
 * Loads the current user's information off the UI thread and posts it to a handler. The user id
 * and private key come from the shared preferences singleton and are used both to create the
 * client and as the request argument. The parsed response, which may be null, is sent as the
 * message object.
 */
package com.evvenex.b2b.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.net.RestClient;
import com.evvenex.b2b.common.util.BaseSharedPreferences;

import org.json.JSONObject;

class UserInfoLoader implements Runnable {
    final UserFragment fragment;
    
    private final Handler handler;

    UserInfoLoader(UserFragment fragment,Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        BaseSharedPreferences pref = BaseSharedPreferences.getInstance(fragment.context);
        RestClient restClient = new RestClient(String.valueOf(pref.getUserId()),
                pref.getUserPrivateKey());
        
        restClient.get("UserInfo",String.valueOf(pref.getUserId()), null);
        JSONObject result = restClient.getResponseJson();
        
        Message msg = new Message();
        msg.obj=result;
        // The handler receiving this message casts obj to JSONObject and passes it on as is, with
        // null included.
        msg.setTarget(handler);
        handler.sendMessage(msg);
    }
}
