/*
 * Lists the user's balance records. Each onResume calls loadDetails, which opens a new loading
 * dialog and runs BalanceLoader on a worker thread with a DetailsLoadHandler holding that dialog.
 * fetchDetails starts a second request, TopupRunnable, giving an already open dialog to a
 * BalanceHandler. parseDetails rebuilds detailList, the list the adapter was built with, from a
 * reply.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.adapter.BalanceDetailsAdapter;
import com.evvenex.b2b.model.BalanceRecord;
import com.evvenex.b2b.common.util.LoadingAnimationDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRemainingDetailsActivity extends Activity {
	Context context;
	String balance;
	/**
	 * Handed to the adapter once in initList; parseDetails clears and refills this same list.
	 */
	private ArrayList<BalanceRecord> detailList;
	BalanceDetailsAdapter detailAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myremaining_details);
		context = this;
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadDetails();
	}
	
	private void initViews() {
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new CloseDetailsListener(this));
		initList();
	}
	
	private void initList() {
		ListView listView = (ListView) findViewById(R.id.myListView);
		detailList = new ArrayList<BalanceRecord>();
		detailAdapter = new BalanceDetailsAdapter(MyRemainingDetailsActivity.this, detailList);
		listView.setAdapter(detailAdapter);
		detailAdapter.notifyDataSetChanged();
	}
	
	final void loadDetails() {
		// A fresh dialog on each call, kept in no field, so this instance is passed to the
		// handler.
		LoadingAnimationDialog loadingDialog = new LoadingAnimationDialog(context, false);
		loadingDialog.show();
		DetailsLoadHandler refreshHandler = new DetailsLoadHandler(MyRemainingDetailsActivity.this, loadingDialog);
		new Thread(new BalanceLoader(this, refreshHandler)).start();
	}
	
	/**
	 * Takes an already open dialog as a parameter rather than creating one, unlike loadDetails.
	 */
	void fetchDetails(LoadingAnimationDialog loadingDialog) {
		BalanceHandler refreshHandler = new BalanceHandler(MyRemainingDetailsActivity.this, loadingDialog);
		new Thread(new TopupRunnable(this, refreshHandler)).start();
	}
	
	/**
	 * Returns 1 for Success "1", -1 for "-1", and 0 otherwise, including a null reply or a JSON
	 * error; the list is cleared first in every case. Numeric fields arrive as strings: an
	 * expenditure of "12.5" becomes 12.5f, while id, userid, type, referid, status and has_paid
	 * become ints, and amount and present stay strings. Rows added before a JSON error remain and
	 * the result is still 1.
	 */
	int parseDetails(JSONObject retObj) {
		int result = 0;
		if(detailList.size() > 0) detailList.clear();
		try {
			if (retObj != null && retObj.has("Success") && retObj.getString("Success")
					.equals("1")) {
				result = 1;
				JSONArray array = new JSONArray(retObj.getString("CallInfo"));
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObj = array.getJSONObject(i);
					BalanceRecord item = new BalanceRecord();
					item.setId(Integer.valueOf(jsonObj.getString("id")));
					item.setUserId(Integer.valueOf(jsonObj.getString("userid")));
					item.setTitle(jsonObj.getString("title"));
					item.setType(Integer.valueOf(jsonObj.getString("type")));
					item.setExpenditure(Float.valueOf(jsonObj.getString("expenditure")));
					item.setReferId(Integer.valueOf(jsonObj.getString("referid")));
					item.setStatus(Integer.valueOf(jsonObj.getString("status")));
					item.setHasPaid(Integer.valueOf(jsonObj.getString("has_paid")));
					item.setTransactionId(jsonObj.getString("transactionid"));
					item.setInsertTime(jsonObj.getString("inserttime"));
					item.setUpdateTime(jsonObj.getString("updatetime"));
					item.setAmount(jsonObj.getString("amount"));
					item.setPresent(jsonObj.getString("present"));
					item.setOrderCode(jsonObj.getString("ordercode"));
					detailList.add(item);
				}
			} else if (retObj != null && retObj.has("Success") && retObj.getString("Success")
					.equals("-1")) {
				result = -1;
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
