/*
 * Receives the order-details reply, as a JSONObject in msg.obj, and applies it on the UI thread.
 * On success it copies each CallInfo field into the given Product and sets the activity's pay
 * amount. It then fills the order info, goods list, state list and action buttons. A "-1" result
 * closes the order list, and any other result or a parse error offers a retry dialog that calls
 * loadOrder again.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.evvenex.b2b.model.Product;

/**
 * 订单详情消息处理器
 *
 * 处理从服务器加载订单详情后的UI更新：
 * <ul>
 * <li>订单信息加载完成后填充到Product对象</li>
 * <li>更新商品列表、状态列表和操作按钮</li>
 * <li>加载失败时提示重新加载</li>
 * </ul>
 */
class MyOrderDetailsHandler extends Handler {
    /** 订单详情Activity引用 */
    final MyOrderDetailsActivity activity;
    /** 订单对象，用于填充从服务器获取的数据 */
    private final Product order;

    /**
     * 创建订单详情消息处理器
     *
     * @param activity 订单详情Activity引用
     * @param order 订单对象，用于填充数据
     */
    MyOrderDetailsHandler(MyOrderDetailsActivity activity, Product order) {
        // The given Product is filled in place by setters, so whoever passed it in sees the new
        // values.
        this.activity = activity;
        this.order = order;
    }

    /**
     * 消息处理方法
     *
     * @param msg Handler消息对象，obj字段为服务器返回的JSON
     */
    @Override
    public void handleMessage(Message msg) {
        // The loading dialog is closed and the page is shown before the reply is checked. This
        // happens on success, on "-1" and on failure alike.
        activity.loadingDialog.dismiss();
        activity.pageState.setVisibility(View.VISIBLE);
        // A null obj fails the first check below and leads to the retry dialog.
        JSONObject response = (JSONObject)msg.obj; // 直接放置JsonObject在Message中
        try {
            if (response != null && response.has("Success") && response.getString("Success").equals("1")) {
                // A missing CallInfo object throws JSONException, which is caught below and also
                // offers a retry.
                JSONObject jsonCallInfo = response.getJSONObject("CallInfo");
                // A value that is not a number throws NumberFormatException and aborts the rest.
                // Fields set before it keep their new values, nothing is bound and a retry is
                // offered.
                order.setOrderId(Integer.valueOf(jsonCallInfo.getString("id")));
                // The order code is parsed as a long, so a code of 12 digits, which would overflow
                // an int, still fits.
                order.setOrderNo(Long.valueOf(jsonCallInfo.getString("ordercode")));
                order.setUserId(Integer.valueOf(jsonCallInfo.getString("userid")));
                order.setInsertTime(jsonCallInfo.getString("inserttime"));
                order.setStatus(Integer.valueOf(jsonCallInfo.getString("status")));
                order.setPayType(Integer.valueOf(jsonCallInfo.getString("payment")));
                order.setDeliveryType(Integer.valueOf(jsonCallInfo.getString("delivery")));
                order.setHasDelivered(Integer.valueOf(jsonCallInfo.getString("has_deliveried")));
                order.setHasPaid(Integer.valueOf(jsonCallInfo.getString("has_paid")));
                order.setHasDispatched(Integer.valueOf(jsonCallInfo.getString("has_dispatched")));
                order.setSiteId(Integer.valueOf(jsonCallInfo.getString("siteid")));
                order.setOwnerName(jsonCallInfo.getString("order_contact"));
                order.setOwnerPhone(jsonCallInfo.getString("order_tel"));
                order.setOrderDomain(jsonCallInfo.getString("order_domain"));
                order.setDeliveryAddress(jsonCallInfo.getString("order_address"));
                order.setClientId(jsonCallInfo.getString("clientid"));
                order.setStoreName(jsonCallInfo.getString("clientname"));
                order.setContact(jsonCallInfo.getString("contact"));
                order.setLogo(jsonCallInfo.getString("logo"));
                order.setTel(jsonCallInfo.getString("tel"));
                order.setPushId(jsonCallInfo.getString("pushid"));
                order.setAddress(jsonCallInfo.getString("address"));
                order.setStartTime(jsonCallInfo.getString("stime"));
                order.setEndTime(jsonCallInfo.getString("etime"));
                order.setScore(jsonCallInfo.getString("score"));
                order.setServiceTime(jsonCallInfo.getString("svtime"));
                order.setConfirmTime(jsonCallInfo.getString("confirmtime"));
                order.setDeliveryTime(jsonCallInfo.getString("deliverytime"));
                order.setRemark(jsonCallInfo.getString("remark"));
                order.setIsAppraise(jsonCallInfo.getString("isappraise"));
                // Float fields turn text such as "12.50" into 12.5. Non-numeric text throws
                // NumberFormatException, the same as a bad integer.
                order.setPresaleDiscount(Float.valueOf(jsonCallInfo.getString("presell_discount")));
                order.setTotalAmount(Float.valueOf(jsonCallInfo.getString("price")));
                order.setReductionAmount(Float.valueOf(jsonCallInfo.getString("discount")));
                order.setGifts(jsonCallInfo.getString("gift"));
                order.setRedPacketAmount(Float.valueOf(jsonCallInfo.getString("voucher")));
                order.setVoucherId(jsonCallInfo.getString("voucherid"));
                order.setPayPrice(Float.valueOf(jsonCallInfo.getString("payprice")));
                order.setPaidAmount(Float.valueOf(jsonCallInfo.getString("custprice")));
                order.setOrderCount(jsonCallInfo.getString("ordercount"));
                // The three list fields are stored on the order as raw JSON text. They are also
                // read again from CallInfo for the activity methods below.
                order.setItemList(jsonCallInfo.getString("itemList"));
                order.setStatusList(jsonCallInfo.getString("statusList"));
                order.setActionList(jsonCallInfo.getString("actionList"));
                // The amount to pay comes from custprice, not payprice. Pay listeners send this
                // payAmount.
                activity.payAmount = order.getPaidAmount();
                // bindOrderInfo runs first. The goods list, the states and the action buttons are
                // then built from the same raw strings.
                activity.bindOrderInfo(order);
                activity.loadGoodsList(jsonCallInfo.getString("itemList"));
                activity.parseStateList(jsonCallInfo.getString("statusList"));
                activity.buildActionButtons(jsonCallInfo.getString("actionList"));
                // The order code is stored in orderNo as a long and shown as its decimal text.
                activity.tvOrderNum.setText(order.getOrderNo() + "");
                // The order-code row is made visible only after a successful load.
                activity.layoutOrderCode.setVisibility(View.VISIBLE);
                // Tells the state list adapter to redraw once parseStateList has run.
                activity.stateAdapter.notifyDataSetChanged();
            } else if (response != null && response.has("Success") && response.getString("Success").equals("-1")) {
                // A "-1" result closes the order list through its static instance, when there is
                // one. The details page itself is not finished here.
                if (MyOrderActivity.instance != null) {
                    // When no order list instance exists, this branch does nothing beyond the
                    // dialog handling at the top of the method.
                    MyOrderActivity.instance.finish();
                }
            } else {
                // This branch is reached by any other Success value, a missing key or a null
                // reply. "取消" only closes the dialog, and "重新加载" calls loadOrder through
                // MyOrderDetailsRetryListener.
                new AlertDialog.Builder(activity.context).setTitle("提示").setMessage("数据加载失败,是否重新加载?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("重新加载", new MyOrderDetailsRetryListener(this)).show();
            }
        } catch (NumberFormatException | JSONException e) {
            // Parse failures get the same retry dialog as an unsuccessful reply.
            e.printStackTrace();
            new AlertDialog.Builder(activity.context).setTitle("提示").setMessage("数据加载失败,是否重新加载?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("重新加载", new MyOrderDetailsRetryListener(this)).show();
        }
    }
}
