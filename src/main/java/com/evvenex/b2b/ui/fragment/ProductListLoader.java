/*
 * Runs off the UI thread to fetch the shop's product list from the REST service and turn each JSON
 * entry into a Goods object. The finished list is handed to the category fragment through
 * bindGoodsCategories. An empty message to the fragment's update handler then refreshes the UI.
 * The message is sent on every path, including a null response, a failure flag or a parse error,
 * so the loading dialog is always dismissed.
 */
package com.evvenex.b2b.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import com.evvenex.b2b.model.Goods;
import com.evvenex.b2b.net.RestClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductListLoader implements Runnable {
    final CategoryFragment fragment;

    ProductListLoader(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RestClient client = new RestClient();
        List<NameValuePair> extraParams = new ArrayList<NameValuePair>();
        // The sid parameter carries the fragment's shopId, so the list returned depends on
        // that shop at the moment the thread runs.
        extraParams.add(new BasicNameValuePair("sid",
                String.valueOf(fragment.shopId)));
        // The call blocks until the response arrives, which is why this runs in its own thread.
        // The reply is read through getResponseJson.
        client.get("UserShopProductList", "", extraParams);

        JSONObject resultJson = client.getResponseJson();
        ArrayList<Goods> goodsCategories = new ArrayList<Goods>();
        if (resultJson != null) {
            try {
                // The entries are parsed only when Success is the string "1". Any other value
                // leaves the list empty and the fragment's goodsCategories unchanged.
                if (resultJson.has("Success")
                        && resultJson.getString("Success").equals("1")) {
                    // CallInfo holds the array as a JSON string, so it is read with getString and
                    // parsed again.
                    JSONArray json = new JSONArray(resultJson.getString(
                            "CallInfo"));
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject obj = json.getJSONObject(i);
                        Goods goods = new Goods();
                        // Numeric fields arrive as strings. A non-numeric value throws
                        // NumberFormatException, which the catch below handles.
                        goods.setGoodsId(Integer.valueOf(obj.getString("id")));
                        goods.setSkuId(Integer.valueOf(obj
                                .getString("skuid")));
                        goods.setTitle(obj.getString("skuname"));
                        goods.setPrice(obj.getString("price"));
                        goods.setBrandId(Integer.valueOf(obj
                                .getString("brandid")));
                        String brandName = obj.getString("brandname");
                        // A missing brand name can come back as the literal text "null". That
                        // text, like an empty string, is stored as an empty name.
                        if (brandName == null || "".equals(brandName)
                                || "null".equals(brandName)) {
                            goods.setBrandName("");
                        } else {
                            goods.setBrandName(brandName);
                        }

                        goods.setAvgWeight(obj.getString("avgweight"));
                        goods.setAvgNum(obj.getString("avgnum"));
                        goods.setAvgPrice(obj.getString("avgprice"));

                        goods.setSpec(obj.getString("spec"));
                        goods.setRemark(obj.getString("remark"));
                        goods.setImgUrl(obj.getString("imgurl"));
                        goods.setFirstCode(obj.getString("firstcode"));

                        goods.setOnSale(Integer.valueOf(obj.getString("onsale")));

                        goods.setSalePrice(obj.getString("saleprice"));
                        goods.setSaleAmount(Integer.valueOf(obj
                                .getString("saleamount")));
                        goods.setSaleStart(obj.getString("salestart"));
                        goods.setSaleExpired(obj.getString("saleexpired"));
                        
                        // Each item takes the shop id from preferences, not the sid sent in the
                        // request.
                        goods.setShopId(fragment.preferences.getShopId());
                        goods.setStockShort(false);
                        goodsCategories.add(goods);
                    }
                    // This is assigned only after every entry has parsed, so a failure partway
                    // through never publishes a partial list here.
                    fragment.goodsCategories = goodsCategories;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Any items parsed before the error are dropped, and an empty list is bound
                // instead.
                goodsCategories.clear();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                goodsCategories.clear();
            }
        }
        fragment.bindGoodsCategories(goodsCategories);
        fragment.updateHandler.sendEmptyMessage(0);
    
    }
}
