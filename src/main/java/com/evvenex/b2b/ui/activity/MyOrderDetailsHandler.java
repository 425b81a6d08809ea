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
        // The dialog is dismissed and the page shown before parsing, so a parse exception still
        // leaves the page visible.
        activity.loadingDialog.dismiss();
        activity.pageState.setVisibility(View.VISIBLE);
        // The sender puts the raw response object in msg.obj; null counts as a load failure.
        JSONObject response = (JSONObject)msg.obj; // 直接放置JsonObject在Message中
        try {
            if (response != null && response.has("Success") && response.getString("Success").equals("1")) {
                JSONObject jsonCallInfo = response.getJSONObject("CallInfo");
                // A value that is not a number throws NumberFormatException and aborts the rest.
                // Fields set before it keep their new values, nothing is bound and a retry is
                // offered.
                order.setSortOrder(Integer.valueOf(jsonCallInfo.getString("id")));
                order.setCreatedAt(Long.valueOf(jsonCallInfo.getString("ordercode")));
                order.setCount(Integer.valueOf(jsonCallInfo.getString("userid")));
                order.setName(jsonCallInfo.getString("inserttime"));
                order.setRating(Integer.valueOf(jsonCallInfo.getString("status")));
                order.setStock(Integer.valueOf(jsonCallInfo.getString("payment")));
                order.setSales(Integer.valueOf(jsonCallInfo.getString("delivery")));
                order.setViews(Integer.valueOf(jsonCallInfo.getString("has_deliveried")));
                order.setComments(Integer.valueOf(jsonCallInfo.getString("has_paid")));
                order.setFavorites(Integer.valueOf(jsonCallInfo.getString("has_dispatched")));
                order.setReviews(Integer.valueOf(jsonCallInfo.getString("siteid")));
                order.setDescription(jsonCallInfo.getString("order_contact"));
                order.setUpdatedAt(jsonCallInfo.getString("order_tel"));
                order.setThumbnail(jsonCallInfo.getString("order_domain"));
                order.setCover(jsonCallInfo.getString("order_address"));
                order.setDetailUrl(jsonCallInfo.getString("clientid"));
                order.setShareUrl(jsonCallInfo.getString("clientname"));
                order.setQrCode(jsonCallInfo.getString("contact"));
                order.setVideoUrl(jsonCallInfo.getString("logo"));
                order.setAudioUrl(jsonCallInfo.getString("tel"));
                order.setIconUrl(jsonCallInfo.getString("pushid"));
                order.setBannerUrl(jsonCallInfo.getString("address"));
                order.setLogoUrl(jsonCallInfo.getString("stime"));
                order.setPosterUrl(jsonCallInfo.getString("etime"));
                order.setPreviewUrl(jsonCallInfo.getString("score"));
                order.setSketchUrl(jsonCallInfo.getString("svtime"));
                order.setSourceUrl(jsonCallInfo.getString("confirmtime"));
                order.setTargetUrl(jsonCallInfo.getString("deliverytime"));
                order.setLinkUrl(jsonCallInfo.getString("remark"));
                order.setExtraUrl(jsonCallInfo.getString("isappraise"));
                order.setWidth(Float.valueOf(jsonCallInfo.getString("presell_discount")));
                order.setHeight(Float.valueOf(jsonCallInfo.getString("price")));
                order.setDepth(Float.valueOf(jsonCallInfo.getString("discount")));
                order.setPackaging(jsonCallInfo.getString("gift"));
                order.setDiscount(Float.valueOf(jsonCallInfo.getString("voucher")));
                order.setBarcode(jsonCallInfo.getString("voucherid"));
                order.setPrice(Float.valueOf(jsonCallInfo.getString("payprice")));
                order.setMarketPrice(Float.valueOf(jsonCallInfo.getString("custprice")));
                order.setPromotionText(jsonCallInfo.getString("ordercount"));
                // itemList, statusList and actionList are kept as raw strings on the order and
                // also parsed again below.
                order.setShipping(jsonCallInfo.getString("itemList"));
                order.setBrand(jsonCallInfo.getString("statusList"));
                order.setOrigin(jsonCallInfo.getString("actionList"));
                // The amount to pay comes from custprice, not payprice. Pay listeners send this
                // payAmount.
                activity.payAmount = order.getMarketPrice();
                // Binding runs after every field is filled; the list builders below use the raw
                // CallInfo strings.
                activity.bindOrderInfo(order);
                activity.loadGoodsList(jsonCallInfo.getString("itemList"));
                activity.parseStateList(jsonCallInfo.getString("statusList"));
                activity.buildActionButtons(jsonCallInfo.getString("actionList"));
                // The order code is stored in createdAt as a long and shown as its decimal text.
                activity.tvOrderNum.setText(order.getCreatedAt() + "");
                activity.layoutOrderCode.setVisibility(View.VISIBLE);
                activity.stateAdapter.notifyDataSetChanged();
            } else if (response != null && response.has("Success") && response.getString("Success").equals("-1")) {
                // A "-1" result closes the order list through its static instance, when there is
                // one. The details page itself is not finished here.
                if (MyOrderActivity.instance != null) {
                    MyOrderActivity.instance.finish();
                }
            } else {
                // Any other result, including a null response, offers a retry.
                new AlertDialog.Builder(activity.context).setTitle("提示").setMessage("数据加载失败,是否重新加载?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("重新加载", new MyOrderDetailsRetryListener(this)).show();
            }
        } catch (NumberFormatException | JSONException e) {
            e.printStackTrace();
            new AlertDialog.Builder(activity.context).setTitle("提示").setMessage("数据加载失败,是否重新加载?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("重新加载", new MyOrderDetailsRetryListener(this)).show();
        }
    }
}
