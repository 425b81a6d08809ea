/*
 * Background task that fetches the sites near the activity's stored latitude and longitude and
 * reports the outcome to a handler. A successful response with a non-empty CallInfo array replaces
 * activity.communities with one OrderDetail per element and sends 1. Every other case, including
 * parse errors, sends 0. The coordinates must be set on the activity before this runs.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.model.OrderDetail;
import com.evvenex.b2b.net.RestClient;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SiteListTask implements Runnable {
    private final Handler handler;
    final WelcomeActivity activity;

    SiteListTask(WelcomeActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        JSONObject result = null;
        int resultInt = 0;
        ArrayList<NameValuePair> httpParams = new ArrayList();
        // cityId and name are sent as empty values, so only lat and lon carry data.
        httpParams.add(new BasicNameValuePair("cityId", ""));
        httpParams.add(new BasicNameValuePair("name", ""));
        // The doubles become strings by concatenation; for example, 31.2 is sent as "31.2".
        httpParams.add(new BasicNameValuePair("lat", activity.latitude + ""));
        httpParams.add(new BasicNameValuePair("lon", activity.longitude + ""));
        RestClient client = new RestClient();
        client.get("SiteList", "", httpParams);
        result = client.getResponseJson();
        try {
            // Because of the length check, an empty CallInfo array counts as failure and leaves
            // communities unchanged.
            if (result != null && result.has("Success") && result.getString("Success").equals("1")
                    && result.getJSONArray("CallInfo").length() > 0) {
                JSONArray callInfo = result.getJSONArray("CallInfo");
                resultInt = 1;
                // A new list is assigned before parsing. An exception midway therefore leaves it
                // holding only the items parsed so far, while 0 is sent.
                activity.communities = new ArrayList();
                for (int i = 0; i < callInfo.length(); i++) {
                    OrderDetail item = new OrderDetail();
                    JSONObject json = callInfo.getJSONObject(i);
                    // Non-numeric id fields throw NumberFormatException, caught below.
                    item.setSiteId(Integer.valueOf(json.getString("id")));
                    item.setProvinceId(Integer.valueOf(json.getString("provinceid")));
                    item.setCityId(Integer.valueOf(json.getString("cityid")));
                    item.setSiteName(json.getString("domainname"));
                    item.setSearchKeyName(json.getString("searchkeyname"));
                    item.setAddress(json.getString("address"));
                    item.setLat(json.getString("lat"));
                    item.setLon(json.getString("lon"));
                    activity.communities.add(item);
                }
            } else {
                resultInt = 0;
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            resultInt = 0;
        }
        // Sent after the try, so the handler gets a result and dismisses its dialog in every case.
        Message msg = new Message();
        msg.obj = resultInt;
        msg.setTarget(this.handler);
        this.handler.sendMessage(msg);
    }
}
