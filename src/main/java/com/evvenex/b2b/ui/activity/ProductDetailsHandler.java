/*
 * Runs on the UI thread with the product-details reply that a background load posts as msg.obj. It
 * first clears loadThread and the loading dialog. It then parses the "CallInfo" JSON into a new
 * Goods on activity.product and refills activity.imageUrls from "imageList". Finally it fills the
 * header, prices, remark and cart counts, or offers a retry dialog when no product is left.
 * Success "1" with CallInfo "[]" shows the empty view and stops early.
 */
package com.evvenex.b2b.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvenex.b2b.res.R;
import com.evvenex.b2b.model.Goods;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.ImageOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
class ProductDetailsHandler extends Handler {
    final GoodsDetailsActivity activity;

    ProductDetailsHandler(GoodsDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // End the loading thread
        activity.loadThread = null;

        activity.loadingDialog.dismiss();
        JSONObject response = (JSONObject) msg.obj;

        try {
            // A null reply or a Success value other than "1" skips parsing and leaves product as
            // it was.
            if (response != null && response.has("Success") && response.getString("Success").equals("1")) {
                // A CallInfo of "[]" means no such product: the empty view is shown and
                // productMissing is set to true.
                if ("[]".equals(response.getString("CallInfo"))) {
                    activity.findViewById(R.id.detailsIsNull).setVisibility(View.VISIBLE);
                    activity.productMissing = true;
                    // Returning here skips notifyDataSetChanged and the header setup below; the
                    // loading dialog is already gone.
                    return;
                }

                // productMissing is false only after a real product arrives.
                activity.productMissing = false;

                // Each getString throws JSONException for a missing field, and Integer.valueOf
                // throws NumberFormatException for a bad number; both reach the catch.
                activity.product = new Goods();
                // CallInfo holds the product object as a string, so it is parsed a second time;
                // imageList below is handled the same way.
                JSONObject jsonObject = new JSONObject(response.getString("CallInfo"));
                activity.product.setGoodsId(Integer.valueOf(jsonObject.getString("id")));
                activity.product.setSkuId(Integer.valueOf(jsonObject.getString("skuid")));
                activity.product.setTitle(jsonObject.getString("skuname"));
                activity.product.setPrice(jsonObject.getString("price"));
                activity.product.setBrandId(Integer.valueOf(jsonObject.getString("brandid")));
                activity.product.setBrandName(jsonObject.getString("brandname"));
                activity.product.setAvgWeight(jsonObject.getString("avgweight"));
                activity.product.setAvgNum(jsonObject.getString("avgnum"));
                activity.product.setAvgPrice(jsonObject.getString("avgprice"));
                activity.product.setSpec(jsonObject.getString("spec"));
                activity.product.setImgUrl(jsonObject.getString("imgurl"));
                activity.product.setFirstCode(jsonObject.getString("firstcode"));
                activity.product.setOnSale(Integer.valueOf(jsonObject.getString("onsale")));
                activity.product.setSalePrice(jsonObject.getString("saleprice"));
                activity.product.setSaleAmount(Integer.valueOf(jsonObject.getString("saleamount")));
                activity.product.setSaleStart(jsonObject.getString("salestart"));
                activity.product.setSaleExpired(jsonObject.getString("saleexpired"));
                activity.product.setRemark(jsonObject.getString("remark"));
                // The shop id is the stored one, not one from the response.
                activity.product.setShopId(BaseSharedPreferences.getInstance(activity).getShopId());

                JSONArray dataJsonArray = new JSONArray(jsonObject.getString("imageList"));
                // Cleared before refilling so a reload does not append duplicate image URLs.
                activity.imageUrls.clear();
                for (int i = 0; i < dataJsonArray.length(); i++) {
                    JSONObject dataJsonObject = dataJsonArray.getJSONObject(i);

                    activity.imageUrls.add(dataJsonObject.getString("imgurl"));
                }
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            // A reply lacking a field or holding a bad number leaves no product to show.
            activity.product = null;
        }

        // Runs on both success and failure, so the gallery always matches imageUrls.
        activity.imageAdapter.notifyDataSetChanged();

        // A product left from an earlier load also passes this check unless this reply failed to
        // parse; only a null product shows the retry dialog.
        if (activity.product != null) {
            activity.detailsHeader.setVisibility(View.VISIBLE);
            // The image height is set before loading, so the picture is placed in a view that
            // already has its final size.
            activity.setImageHeight(activity.productImage);
            ImageLoader.getInstance().displayImage(activity.product.getImgUrl(), activity.productImage, ImageOptions.defaultOptions());
            activity.nameText.setText(activity.product.getTitle());
            // OnSale 1 marks a promotion: the sale and original prices are shown together in
            // oldPriceText.
            if (activity.product.getOnSale() == 1) {
                activity.priceText.setVisibility(View.GONE);
                activity.oldPriceText.setText("促销价" + activity.product.getSalePrice() + "元/份  " + "原价"
                        + activity.product.getPrice() + "元/份");
            } else {
                activity.priceText.setText(activity.product.getPrice() + "元/份");
                activity.oldPriceText.setVisibility(View.GONE);
            }

            activity.weightText.setText(activity.product.getSpec());
            activity.remarkText.setText(activity.product.getRemark().trim());

            // With an empty cart, the quantity shows 0 and the badge is hidden.
            if (activity.cart.getItemCount() > 0) {
                activity.cartBadge.setVisibility(View.VISIBLE);
                activity.cartCountText.setText(activity.cart.getItemCount() + "");

                // Shows the cart quantity of the item with the same sku id, else 0.
                for (int i = 0; i < activity.cart.getItemCount(); i++) {
                    // The loop writes "0" for each non-matching item until a match. With items of
                    // sku 3 and 7 and a product of sku 7, i=0 writes "0" and i=1 writes item 7's
                    // quantity, then breaks.
                    if (activity.product.getSkuId() == activity.cart.getItem(i)
                            .getSkuId()) {
                        activity.productNumText
                                .setText(activity.cart
                                        .getQuantity(activity.cart.getItem(i))
                                        + "");
                        break;
                    } else {
                        activity.productNumText.setText("0");
                    }
                }

            } else {
                activity.productNumText.setText("0");
                activity.cartBadge.setVisibility(View.GONE);
            }
        } else {
            // Cancel finishes the screen and reload calls loadProduct again through the two
            // listeners.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示")
                    .setMessage("数据加载失败,是否重新加载?")
                    .setNegativeButton("取消", new FinishOnClickListener(this))
                    .setPositiveButton("重新加载", new RetryOnClickListener(this))
                    .show();
        }
    }
}
