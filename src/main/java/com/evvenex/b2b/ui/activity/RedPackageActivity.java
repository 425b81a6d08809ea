/*
 * Shows the user's vouchers in a list with a separate empty-state layout. onCreate sets up the
 * list, shows the loading dialog and starts a VoucherLoader thread built on this activity. A
 * RedPackageHandler bound to this activity is kept in the handler field, and the result field can
 * hold a JSONObject.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.adapter.RedPackageAdapter;
import com.evvenex.b2b.model.Voucher;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.LoadingAnimationDialog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 
代金卷Activity
 */
public class RedPackageActivity extends Activity {
	
	LoadingAnimationDialog loadingDialog;
	ListView listView;
	RedPackageAdapter redPackageAdapter;
	ArrayList<Voucher> redPackageList;
	LinearLayout emptyLayout;
	BaseSharedPreferences preferences;
	/**
	 * Built as a field initializer, so it exists before onCreate runs and before the loader
	 * starts.
	 */
	Handler handler = new RedPackageHandler(this);
	JSONObject result;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redpackage);
		loadingDialog = new LoadingAnimationDialog(RedPackageActivity.this, false);
		preferences = BaseSharedPreferences.getInstance(RedPackageActivity.this);
		findViewById(R.id.redpackage_back).setOnClickListener(new RedPackageBackListener(RedPackageActivity.this));
		initViews();
		loadingDialog.show();
		VoucherLoader loader = new VoucherLoader(RedPackageActivity.this);
	 	// Started only after initViews, so redPackageList and the adapter already exist when the
	 	// loader runs.
	 	new Thread(loader).start(); 
	}
	
	private void initViews() {
		emptyLayout = (LinearLayout) findViewById(R.id.redpackageNullLayout);
		listView = (ListView) findViewById(R.id.redpackage_list);
		// The adapter gets this list object, which starts empty.
		redPackageList = new ArrayList<Voucher>();
		redPackageAdapter = new RedPackageAdapter(RedPackageActivity.this, redPackageList);
		listView.setAdapter(redPackageAdapter);
	}
	
}
