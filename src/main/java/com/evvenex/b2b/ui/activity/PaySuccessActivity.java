/*
 * Decides where to go after a payment attempt from intent extras and saved preferences. If
 * PayState is true and ActionPay is true or absent, it starts a background status update for a
 * top-up or an order; if ActionPay is false it only shows the PayResultStr text. Otherwise a
 * nonzero saved top-up id opens the balance details and clears the top-up preferences, and a zero
 * id opens the order details. Both buttons and the back key lead to the order details and finish
 * this screen.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.LoadingDialog;

public class PaySuccessActivity extends Activity implements View.OnClickListener {
	Context context;
	TextView resultText;
	LinearLayout successLayout;
	BaseSharedPreferences preferences;
	private boolean payState = false;
	/**
	 * Holds the saved top-up id; when that is 0, updateOrderStatus replaces it with the saved
	 * order id, so it ends up as the id of the record being updated.
	 */
	private int orderType = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paysuccess);
		context = this;
		preferences = new BaseSharedPreferences(context);
		payState = getIntent().getBooleanExtra("PayState", false);
		orderType = preferences.getTopupId();
		initViews();
		if(payState) {
			// Defaults to true, so an intent without ActionPay still triggers the update.
			boolean retry = getIntent().getBooleanExtra("ActionPay", true);
			if(retry) {
				updateOrderStatus();
			} else {
				String reasonStr = getIntent().getStringExtra("PayResultStr");
				resultText.setText(reasonStr);
			}
		} else if(orderType != 0){
			goToRemaining();
		} else {
			goToOrders();
		}
	}
	
	private void initViews() {
		findViewById(R.id.back_btn).setOnClickListener(this);
		findViewById(R.id.queryorder_btn).setOnClickListener(this);
		successLayout = (LinearLayout) findViewById(R.id.success_layout);
		resultText = (TextView) findViewById(R.id.result_text);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.back_btn:
			goToOrders();
			break;
		case R.id.queryorder_btn:
			goToOrders();
			break;
		}
	}
	
	private void updateOrderStatus() {
		String resource = "";
		if(orderType != 0) { // topup
			resource = "UserTopup";
		} else {
			resource = "UserOrder";
			orderType = preferences.getOrderId();
		}
		LoadingDialog loadingDialog = new LoadingDialog(context, false, false);
		loadingDialog.setMessage("正在更新状态...");
		loadingDialog.show();
		// The result layout is hidden while the update runs; this method does not show it again.
		successLayout.setVisibility(View.GONE);
		OrderStatusUpdateHandler refreshHandler = new OrderStatusUpdateHandler(PaySuccessActivity.this, loadingDialog);
		new Thread(new OrderUpdateRunnable(this, resource, refreshHandler)).start();
	}
	
	final void goToOrders() {
		Intent intent = new Intent(context, MyOrderDetailsActivity.class);
		intent.putExtra("PaySuccessIntent", "PaySuccess");
		startActivity(intent);
		finish();
	}
	
	final void goToRemaining() {
		startActivity(new Intent(context, MyRemainingDetailsActivity.class));
		preferences.clearPreferences(BaseSharedPreferences.topupPreferenceName);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goToOrders();
		}
		// The superclass call still runs after goToOrders has already called finish.
		return super.onKeyDown(keyCode, event);
	}
}
