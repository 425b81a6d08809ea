/*
 * Lists products from purchase records and shows a cart-count badge. Each onResume shows a loading
 * dialog, hides the list and starts a thread running BuyRecordLoader with a BuyRecordHandler.
 * parseRecords turns a JSON reply into Goods inside records, the same list the adapter was built
 * over. The static current field and static badge views let other code reach the newest instance,
 * so updateCartBadge works only after initViews has run.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.adapter.StockWarningProductListAdapter;
import com.evvenex.b2b.model.Goods;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.LoadingAnimationDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyRecordActivity extends Activity{
	Context context;
	ListView recordListView;
	private ArrayList<Goods> records;
	StockWarningProductListAdapter recordAdapter;
	/**
	 * Set in onCreate to the newest instance; nothing here clears it.
	 */
	public static BuyRecordActivity current = null;
	private static RelativeLayout cartBadgeLayout;
	private static TextView cartBadgeText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_record);
		current =this;
		context=this;
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadRecords();
	}
	
	private void initViews()
	{
		View backButton = findViewById(R.id.back);
		backButton.setOnClickListener(new BuyRecordCloseListener(this));
		
		View cartBtn = findViewById(R.id.go_shopcart_layout);
		cartBtn.setOnClickListener(new OpenCartListener(this));
		
		cartBadgeLayout=(RelativeLayout) findViewById(R.id.shopcart_num_bg);
		cartBadgeText=(TextView) findViewById(R.id.shopcart_num);
		
		recordListView=(ListView) findViewById(R.id.record_listview);
		records=new ArrayList<Goods>();
		// The adapter is given this records list, which parseRecords refills in place.
		recordAdapter=new StockWarningProductListAdapter(context, records,"BuyRecordActivity");
		recordListView.setAdapter(recordAdapter);
		
		View footer= LayoutInflater.from(context).inflate(R.layout.buy_record_footer, null);
		// The footer sits below all record rows.
		recordListView.addFooterView(footer);
		
	}


	/**
	 * Runs on every onResume, so records are fetched again each time the screen returns.
	 */
	final void loadRecords() {
		LoadingAnimationDialog loadingDialog = new LoadingAnimationDialog(
				context, false);
		loadingDialog.show();
		// 加载期间先隐藏列表
		recordListView.setVisibility(View.GONE);
		
		BuyRecordHandler handler = new BuyRecordHandler(this, loadingDialog);
		BuyRecordLoader detail = new BuyRecordLoader(this, handler);
		Thread detailThread = new Thread(detail);
		detailThread.start();
	}
	
	
	/**
	 * Returns 1 only when "Success" is "1" and every item parses; null input, another value, a
	 * JSON error or a bad number all give 0.
	 */
	int parseRecords(JSONObject result)
	{
		int status=0;
		if (result!=null) 
		{
			try {
				// A missing "Success" key or any other value, such as "0", skips parsing and keeps
				// the earlier records.
				if (result.has("Success") && result.getString("Success").equals("1"))
				{
					// "CallInfo" holds the array as a string, which is parsed a second time into a
					// JSONArray.
					JSONArray detailItems = new JSONArray(result.getString("CallInfo"));
					// Clearing happens only after CallInfo parses, so a malformed array leaves the
					// previous list as it was.
					records.clear();					
					for (int i = 0; i < detailItems.length(); i++) {
						JSONObject item = detailItems.getJSONObject(i);
						Goods goods = new Goods();
						
						// A non-numeric id throws NumberFormatException, caught below with the
						// JSONException.
						goods.setId(Integer.valueOf(item.getString("id")));
						goods.setSkuId(Integer.valueOf(item.getString("skuid")));
						goods.setSkuName(item.getString("skuname"));
						goods.setPrice(item.getString("price"));
						goods.setBrandId(Integer.valueOf(item.getString("brandid")));
						goods.setAvgWeight(item.getString("avgweight"));
						goods.setAvgNum(item.getString("avgnum"));
						goods.setAvgPrice(item.getString("avgprice"));
						goods.setSpec(item.getString("spec"));
						goods.setRemark(item.getString("remark"));
						goods.setImgUrl(item.getString("imgurl"));
						goods.setFirstCode(item.getString("firstcode"));
						
						goods.setOnSale(Integer.valueOf(item.getString("onsale")));
						goods.setSalePrice(item.getString("saleprice"));
						goods.setSaleAmount(Integer.valueOf(item.getString("saleamount")));
						goods.setSaleStart(item.getString("salestart"));
						goods.setSaleExpired(item.getString("saleexpired"));
						// Every item gets the shop id saved in preferences, not one taken from the
						// reply.
						goods.setShopId(BaseSharedPreferences.getInstance(context).getShopId());
						
						records.add(goods);
					}
					// Reached only when all items parsed; an empty array still gives 1 with an
					// empty list.
					status = 1;
				}
			} catch (JSONException | NumberFormatException e) 
			{
				// An error stops the loop, so records can be left holding only the items parsed
				// before it; status stays 0.
				e.printStackTrace();
			}
		}
		return status;
	}

	/**
	 * Changes the static views from the newest initViews, so it must run on the UI thread after
	 * one instance exists.
	 */
	public static void updateCartBadge(int quantity)
	{
		// Zero or a negative count hides the badge; a count of 3 shows it with the text "3".
		if (quantity>0) 
			cartBadgeLayout.setVisibility(View.VISIBLE);
		else
			cartBadgeLayout.setVisibility(View.GONE);
		// The number is written even when the badge is hidden.
		cartBadgeText.setText(quantity + "");
		
	}
}
