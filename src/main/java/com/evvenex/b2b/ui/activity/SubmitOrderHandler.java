/*
 * Handles the order-update reply on the UI thread for CompleteOrderActivity. On Success "1" with
 * status 1, it clears the shopping cart and closes the cart screen. It then resets both adapters'
 * selected positions and routes by payment type. On Success "-1" with ErrorCode 3001, it writes
 * the server's stock figures back into the cart. Every other outcome dismisses the loading dialog
 * and shows a toast.
 */
package com.evvenex.b2b.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.adapter.PayTypeAdapter;
import com.evvenex.b2b.adapter.TimeAdapter;
import com.evvenex.b2b.common.util.OrderUpdater;
import com.evvenex.b2b.common.util.ShoppingCart;
import com.evvenex.b2b.common.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
class SubmitOrderHandler extends Handler {

    final CompleteOrderActivity activity;

    SubmitOrderHandler(CompleteOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        JSONObject response = (JSONObject) msg.obj;

        try {
            if (response != null && response.has("Success") && response.getString("Success").equals("1")) {
                JSONObject jsonObject = new JSONObject(response.getString("CallInfo"));

                // Any status other than 1 means the order was not updated, and the user is asked
                // to submit again.
                if (Integer.valueOf(jsonObject.getString("status")) == 1) {

                    // The cart, the cart screen and the saved picker positions are reset before
                    // branching, so every payment path starts the next order clean.
                    ShoppingCart.getInstance().clear();

                    // ShopCartActivity.instance is static; it is nulled after finishing so the
                    // closed screen is not reached again.
                    ShopCartActivity.instance.finish();
                    ShopCartActivity.instance = null;

                    PayTypeAdapter.selectedPosition = 0;

                    TimeAdapter.selectedPosition = 0;

                    // custprice is parsed once here and used by the "Remaining" and refreshPrice
                    // branches.
                    final float price = Float.valueOf(jsonObject.getString("custprice"));
                    // Payment 1 goes straight to the pay-success screen.
                    if (Integer.valueOf(jsonObject.getString("payment")) == 1) {
                        activity.loadingDialog.dismiss();
                        Intent intent = new Intent(activity.context, PaySuccessActivity.class);
                        activity.context.startActivity(intent);
                        activity.finish();
                    } else if ("Remaining".equals(activity.payChannel)) {
                        activity.loadingDialog.dismiss();
                        new OrderUpdater(activity.context, activity.orderId).updateOrders(price);
                        activity.finish();
                    } else {
                        // Other channels pass the price to refreshPrice, and the loading dialog is
                        // left open for that path.
                        activity.refreshPrice(price);
                    }
                } else {
                    activity.loadingDialog.dismiss();
                    ToastUtil.showToast(activity.context, "更新订单失败,请重新提交!!!");
                }

            } else if (response != null && response.has("Success") && response.getString("Success").equals("-1")) {
                activity.loadingDialog.dismiss();
                if (response.has("ErrorCode") && "3001".equals(response.getString("ErrorCode"))) {
                    // With ErrorCode 3001, CallInfo holds an array of cart lines, each with a
                    // product id, a requested count, an available count and an out-of-stock flag.
                    JSONArray jsonArray = new JSONArray(response.getString("CallInfo"));

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        Integer shopProductId = Integer.valueOf(jsonObject.getString("shop_product_id"));
                        Integer shopProductNum = Integer.valueOf(jsonObject.getString("shop_product_num"));
                        Integer availableNum = Integer.valueOf(jsonObject.getString("available_num"));

                        // Only an out_of_stock value of 1 counts as out of stock.
                        boolean isOutOfStock = Integer.valueOf(jsonObject.getString("out_of_stock")) == 1;

                        ShoppingCart.getInstance().updateItem(shopProductId, availableNum, isOutOfStock);
                        activity.finish();
                    }
                } else {
                    // Without an ErrorMsg, a generic load-failure message is shown.
                    String msgInfo = (response.has("ErrorMsg") ? response.getString("ErrorMsg") : "获取数据失败!");
                    ToastUtil.showToast(activity.context, msgInfo);
                }
            } else {
                // No reply (network failure) or any other Success value.
                activity.loadingDialog.dismiss();
                ToastUtil.showToast(activity.context, "更新订单失败,请重新提交!!!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loadingDialog.dismiss();
            ToastUtil.showToast(activity.context, "更新订单失败,请重新提交!!!");
        }
    }

}
