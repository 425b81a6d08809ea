/*
 * Fetches the user's order list on a worker thread and hands it to MyOrderActivity. It stores the
 * raw reply in activity.response and parses each CallInfo entry into a Product. It swaps the
 * result into activity.orders through a Runnable posted to activity.handler, then sends
 * REFRESH_MESSAGE so that MyOrderHandler updates the screen. The post and the message go through
 * the same handler in that order.
 */
package com.evvenex.b2b.ui.activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import com.evvenex.b2b.model.Product;
import com.evvenex.b2b.net.RestClient;

/**
 * 访问服务拉取订单
 */
class MyOrderLoadTask implements Runnable {
    /** 订单列表Activity引用 */
    final MyOrderActivity activity;

    /**
     * 创建订单加载任务
     *
     * @param activity 订单列表Activity引用
     */
    MyOrderLoadTask(MyOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * 执行订单数据加载
     *
     * 1. REST请求数据
     * 2. 解析json数据
     * 3. 解析后保存
     *
     */
    @Override
    public void run() {
        // REST请求，失败时忽略，沿用之前的结果
        try {
            // A new client is built from the stored user id and private key on every run.
            RestClient restClient = new RestClient(activity.sharedPreferences.getUserId() + "",
                    activity.sharedPreferences.getUserPrivateKey());
            restClient.get("UserOrderList", activity.sharedPreferences.getUserId() + "", null);
            // Any exception above is swallowed, so response keeps the previous response and the
            // parse below reuses it.
            activity.response = restClient.getResponseJson();
        } catch (Exception e) {
        }

        // 解析返回的结果
        // Filled here off the UI thread and handed over to the adapter's list on the UI thread.
        final ArrayList<Product> orders = new ArrayList<Product>();
        // loaded becomes true only after CallInfo parses as an array, and it decides whether the
        // list is replaced at all.
        boolean loaded = false;
        try {
            // The list is replaced only when Success is "1"; otherwise the existing orders stay.
            if (activity.response != null && activity.response.has("Success")
                    && activity.response.getString("Success").equals("1")) {
                // CallInfo is read as text and then parsed as a JSON array. Text that is not an
                // array throws JSONException before loaded is set, so the old list is kept.
                JSONArray array = new JSONArray(activity.response.getString("CallInfo"));
                // Because loaded is set before the loop, an error in a later entry still replaces
                // the list with the entries parsed so far. For example, with three entries and a
                // non-numeric status in the second, the list becomes only the first entry.
                loaded = true;
                // An empty array "[]" gives an empty list. That clears the orders, and
                // MyOrderHandler then shows the empty layout.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    Product order = new Product();
                    // If any numeric field fails to parse, this entry and all later entries in the
                    // array are dropped.
                    order.setOrderId(Integer.valueOf(jsonObject.getString("orderid")));
                    order.setOrderNo(Long.valueOf(jsonObject.getString("ordercode")));
                    order.setInsertTime(jsonObject.getString("inserttime"));
                    order.setStatus(Integer.valueOf(jsonObject.getString("status")));
                    order.setHasDelivered(Integer.valueOf(jsonObject.getString("has_deliveried")));
                    order.setHasPaid(Integer.valueOf(jsonObject.getString("has_paid")));
                    order.setHasDispatched(Integer.valueOf(jsonObject.getString("has_dispatched")));
                    order.setPayType(Integer.valueOf(jsonObject.getString("payment")));
                    order.setDeliveryType(Integer.valueOf(jsonObject.getString("delivery")));
                    order.setContact(jsonObject.getString("contact"));
                    order.setTel(jsonObject.getString("tel"));
                    order.setAddress(jsonObject.getString("address"));
                    order.setOrderCount(jsonObject.getString("ordercount"));
                    order.setServiceTime(jsonObject.getString("svtime"));
                    order.setConfirmTime(jsonObject.getString("confirmtime"));
                    order.setDeliveryTime(jsonObject.getString("deliverytime"));
                    order.setRemark(jsonObject.getString("remark"));
                    order.setTotalAmount(Float.valueOf(jsonObject.getString("price")));
                    order.setPayPrice(Float.valueOf(jsonObject.getString("payprice")));
                    order.setClientId(jsonObject.getString("client_id"));
                    order.setStoreName(jsonObject.getString("disname"));
                    order.setLogo(jsonObject.getString("dislogo"));
                    order.setDeliveryTitle(jsonObject.getString("delivery_title"));
                    order.setPaymentTitle(jsonObject.getString("payment_title"));
                    order.setStatusTitle(jsonObject.getString("status_title"));
                    // MyOrderItemClickListener reads orderid back through getOrderId.
                    orders.add(order);
                }
            }
        } catch (NumberFormatException e) {
            // Both catches only log the error, and control falls through to the handoff below
            // either way.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (loaded) {
            // Runs on the UI thread before the message below, so the adapter's list changes only
            // where the list view reads it.
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only the contents are replaced and the list object itself is kept, so
                    // existing references to activity.orders stay valid.
                    activity.orders.clear();
                    activity.orders.addAll(orders);
                }
            });
        }
        // 消息通知
        activity.handler.sendEmptyMessage(MyOrderActivity.REFRESH_MESSAGE);
    }
}
