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
            // The user id is turned into a string by appending an empty string; the private key
            // signs the request.
            RestClient restClient = new RestClient(activity.sharedPreferences.getUserId() + "",
                    activity.sharedPreferences.getUserPrivateKey());
            restClient.get2("UserOrderList", activity.sharedPreferences.getUserId() + "", null);
            // Any exception above is swallowed, so response keeps the previous response and the
            // parse below reuses it.
            activity.response = restClient.getResponseJson();
        } catch (Exception e) {
        }

        // 解析返回的结果
        // Filled here off the UI thread and handed over to the adapter's list on the UI thread.
        final ArrayList<Product> orders = new ArrayList<Product>();
        boolean loaded = false;
        try {
            // The list is replaced only when Success is "1"; otherwise the existing orders stay.
            if (activity.response != null && activity.response.has("Success")
                    && activity.response.getString("Success").equals("1")) {
                // CallInfo arrives as a string holding a JSON array and is parsed a second time
                // here.
                JSONArray array = new JSONArray(activity.response.getString("CallInfo"));
                loaded = true;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    Product order = new Product();
                    // Server values come as strings and are converted one by one. The first bad
                    // number throws and stops the loop, leaving the list partly filled.
                    order.setSortOrder(Integer.valueOf(jsonObject.getString("orderid")));
                    order.setCreatedAt(Long.valueOf(jsonObject.getString("ordercode")));
                    order.setName(jsonObject.getString("inserttime"));
                    order.setRating(Integer.valueOf(jsonObject.getString("status")));
                    order.setViews(Integer.valueOf(jsonObject.getString("has_deliveried")));
                    order.setComments(Integer.valueOf(jsonObject.getString("has_paid")));
                    order.setFavorites(Integer.valueOf(jsonObject.getString("has_dispatched")));
                    order.setStock(Integer.valueOf(jsonObject.getString("payment")));
                    order.setSales(Integer.valueOf(jsonObject.getString("delivery")));
                    order.setQrCode(jsonObject.getString("contact"));
                    order.setAudioUrl(jsonObject.getString("tel"));
                    order.setBannerUrl(jsonObject.getString("address"));
                    order.setPromotionText(jsonObject.getString("ordercount"));
                    order.setSketchUrl(jsonObject.getString("svtime"));
                    order.setSourceUrl(jsonObject.getString("confirmtime"));
                    order.setTargetUrl(jsonObject.getString("deliverytime"));
                    order.setLinkUrl(jsonObject.getString("remark"));
                    order.setHeight(Float.valueOf(jsonObject.getString("price")));
                    order.setPrice(Float.valueOf(jsonObject.getString("payprice")));
                    order.setDetailUrl(jsonObject.getString("client_id"));
                    order.setShareUrl(jsonObject.getString("disname"));
                    order.setVideoUrl(jsonObject.getString("dislogo"));
                    order.setCategoryName(jsonObject.getString("delivery_title"));
                    order.setSubcategory(jsonObject.getString("payment_title"));
                    order.setTagline(jsonObject.getString("status_title"));
                    // The Product fields hold order data under unrelated names;
                    // MyOrderItemClickListener reads orderid back through getSortOrder.
                    orders.add(order);
                }
            }
        } catch (NumberFormatException e) {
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
                    activity.orders.clear();
                    activity.orders.addAll(orders);
                }
            });
        }
        // 消息通知
        activity.handler.sendEmptyMessage(MyOrderActivity.REFRESH_MESSAGE);
    }
}
