/*
 * Handles the result of an order submission on the cart screen, reading the JSON the activity
 * stored in orderJson. Only messages with what == 1 are acted on. A Success value of "1" parses
 * the CallInfo array into a Product, saves its order id to preferences and opens the
 * order-complete screen. A value of "-1" marks the session inactive and offers a re-login dialog
 * through ReLoginClickListener, and anything else shows a failure toast. In all three cases the
 * submit thread reference is then cleared and the progress dialog is dismissed.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.common.util.ToastUtil;
import com.evvenex.b2b.model.Product;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CartSubmitOrderHandler extends Handler {
    final ShopCartActivity activity;

    CartSubmitOrderHandler(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what code falls to default and leaves the progress dialog and submitThread
        // untouched.
        switch (msg.what) {
            case 1: {
                try {
                    // A null orderJson, or one without Success, fails both tests and ends in the
                    // failure toast.
                    if (activity.orderJson != null && activity.orderJson.has("Success") && activity.orderJson.getString("Success").equals("1")) {
                        ToastUtil.showToast(activity, "提交订单成功。");
                            /*保存订单id，传到下一个页面*/
                        JSONArray jsonArray = new JSONArray(activity.orderJson.getString("CallInfo"));
                        // One Product is reused for every element, so each pass overwrites its
                        // fields. When the order id is saved, only the last element's values
                        // remain.
                        Product p = new Product();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            p.setGifts(jsonobject.getString("gift"));
                            // Numeric fields arrive as strings and are converted with valueOf; for
                            // example "12" under payment becomes pay type 12.
                            p.setPayType(Integer.valueOf(jsonobject.getString("payment")));
                            p.setStatus(Integer.valueOf(jsonobject.getString("status")));
                            p.setOrderCount(jsonobject.getString("ordercount"));
                            p.setTel(jsonobject.getString("tel"));
                            p.setPaidAmount(Float.valueOf(jsonobject.getString("custprice")));
                            p.setUserId(Integer.valueOf(jsonobject.getString("userid")));
                            p.setContact(jsonobject.getString("contact"));
                            p.setReductionAmount(Float.valueOf(jsonobject.getString("discount")));
                            p.setAppointment(jsonobject.getString("appointment"));
                            p.setClientId(jsonobject.getString("clientid"));
                            p.setOrderId(Integer.valueOf(jsonobject.getString("id")));
                            p.setTotalAmount(Float.valueOf(jsonobject.getString("price")));
                            p.setAddress(jsonobject.getString("address"));
                            p.setDistributerId(jsonobject.getString("distributerid"));
                            p.setDomain(jsonobject.getString("domain"));
                            p.setDeliveryFee(jsonobject.getString("delivery_fee"));
                            p.setSiteId(Integer.valueOf(jsonobject.getString("siteid")));
                            p.setDeliveryType(Integer.valueOf(jsonobject.getString("delivery")));
                            p.setOrderNo(Long.valueOf(jsonobject.getString("ordercode")));
                        }
                        // The order id travels through preferences; the Intent below carries no
                        // extras.
                        activity.prefs.saveOrderId(p.getOrderId());
                        Intent in = new Intent(activity, CompleteOrderActivity.class);
                        activity.startActivity(in);
                    } else if (activity.orderJson != null && activity.orderJson.has("Success") && activity.orderJson.getString("Success").equals("-1")) { /*验证码失效*/
                        // The session flag is cleared as soon as the server answers -1, even if
                        // the user then declines to log in again.
                        MyApplication.sessionActive = false;
                        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                        dialog.setTitle("提示").setMessage("验证码失效，是否退出重新登陆？").setPositiveButton("是", new ReLoginClickListener(this))
                                .setNegativeButton("否", null).show();
                    } else {
                        ToastUtil.showToast(activity, "提交订单失败!");
                    }
                } catch (JSONException e) {
                    // A JSON error is only logged, and execution still reaches the cleanup below.
                    e.printStackTrace();
                }
                // submitThread is cleared after every handled result, so the field no longer
                // refers to the finished submission.
                activity.submitThread = null;
                // Dismissed here for the success, -1 and failure paths alike.
                activity.progressDialog.dismiss();
                break;
            }

            default:
                break;
        }
    }
}
