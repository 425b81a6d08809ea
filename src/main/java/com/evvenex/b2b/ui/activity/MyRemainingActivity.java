/*
 * Shows the user's balance and a list of top-up options, and starts a top-up payment by the chosen
 * method. Each network step runs a task on a new thread with a handler built on this activity:
 * refreshRemaining loads user info, fetchRemainingData loads the top-up rules that
 * parseRemainingList turns into PaymentItem rows, and startPay and fetchPayConfig start payment
 * requests whose reply parsePayResult reads. The adapter, the parse methods and the confirm button
 * share remainingList and the adapter's static selectedPosition.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.adapter.RechargeAdapter;
import com.evvenex.b2b.model.PaymentItem;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.LoadingAnimationDialog;
import com.evvenex.b2b.common.util.ToastUtil;
import com.evvenex.b2b.common.util.WeChatChecker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRemainingActivity extends Activity implements View.OnClickListener{
	Context context;
	ListView listView;
	TextView remainingText;
	RechargeAdapter adapter;
	/**
	 * Handed to the adapter in initList; parseRemainingList clears and refills this same object
	 * rather than creating a new one.
	 */
	ArrayList<PaymentItem> remainingList;
	LoadingAnimationDialog loadingDialog;
	RelativeLayout layout;
	private RadioButton wxButton,zfbButton;
	private Button confirmButton;
	BaseSharedPreferences preferences;
	/**
	 * Payment channel checked when confirming; it starts as "wxapp" to match the WeChat button
	 * that initViews checks, and becomes "taobao" when the other button is tapped.
	 */
	String payType = "wxapp";
	/**
	 * agreementRefused is set while the agreement box is unticked; agreed starts true and is
	 * cleared only when no top-up rule loads. Confirming needs the first false and the second true.
	 */
	boolean agreementRefused = false , agreed = true;
	/**
	 * Set together with expenditure by parsePayResult from a successful reply.
	 */
	String transactionId;
	String expenditure = null;
	String balance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myremaining);
		context = this;
		preferences = BaseSharedPreferences.getInstance(context);
		loadingDialog = new LoadingAnimationDialog(MyRemainingActivity.this, false);
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate as well as on every return to this screen, so the first load and
		// later refreshes take one path.
		refreshRemaining();
	}
	
	private void initViews() {
		layout = (RelativeLayout) findViewById(R.id.bglayout);
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		remainingText = (TextView) findViewById(R.id.remaining_text);
		initList();
		wxButton = (RadioButton) findViewById(R.id.pay_wx_btn);
		wxButton.setOnClickListener(this);
		zfbButton = (RadioButton) findViewById(R.id.pay_zfb_btn);
		zfbButton.setOnClickListener(this);
		TextView detailBtn = (TextView) findViewById(R.id.remaining_detail);
		detailBtn.setOnClickListener(this);
		confirmButton = (Button) findViewById(R.id.determine_btn);
		confirmButton.setOnClickListener(this);
		// Checks the WeChat button at start so the view agrees with the initial payType.
		selectPayButton(wxButton);
		initAgreement();
	}
	
	private void initList() {
		listView = (ListView) findViewById(R.id.myRemainingList);
		remainingList = new ArrayList<PaymentItem>();
		adapter = new RechargeAdapter(MyRemainingActivity.this, remainingList);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.remaining_detail:
			startActivity(new Intent(MyRemainingActivity.this, MyRemainingDetailsActivity.class));
			break;
		case R.id.pay_wx_btn:
			payType = "wxapp";
			selectPayButton(wxButton);
			break;
		case R.id.pay_zfb_btn:
			payType = "taobao";
			selectPayButton(zfbButton);
			break;
		case R.id.determine_btn:
			// Ignores taps while the agreement is refused or no top-up rule loaded.
			if(!agreementRefused && agreed) {
				// The installed-app check applies only to "wxapp"; with "taobao" the payment
				// starts without it, and without WeChat a toast is shown instead.
				if(!WeChatChecker.isWeChatAvailable(context) && "wxapp".equals(payType)) {
					ToastUtil.showToast(context, "您未安装微信客户端");
				} else {
					// Uses the adapter's static selected index, which onPause resets to 0, so
					// after leaving the screen the first option is chosen again.
					startPay(RechargeAdapter.selectedPosition);
				}
			}
			break;
		}
	}
	
	private void initAgreement(){
		ImageView agreementBtn = (ImageView) findViewById(R.id.agreement_img);
		agreementBtn.setOnClickListener(new AgreeToggleListener(this, agreementBtn));
	}
	
	/**
	 * Shows the active background only when the caller passes true and agreed holds; selected true
	 * with agreed false still gives agree_normal.
	 */
	void updateConfirmButton(boolean selected) {
		if(selected && agreed) {
			confirmButton.setBackgroundResource(R.drawable.confirm_seleted);
		} else {
			confirmButton.setBackgroundResource(R.drawable.agree_normal);
		}
	}
	
	/**
	 * Unchecks both buttons before checking the given one, so exactly one of the two ends up
	 * checked.
	 */
	private void selectPayButton(RadioButton radioButton) {
		wxButton.setChecked(false);
		zfbButton.setChecked(false);
		radioButton.setChecked(true);
	}
	
	private void startPay(int selectedItem) {
		// The dialog is opened here and not dismissed in this method.
		loadingDialog.show();
		TopupResultHandler refreshHandler = new TopupResultHandler(MyRemainingActivity.this);
		new Thread(new TopupTask(this, selectedItem, refreshHandler)).start();
	}
	
	final void fetchPayConfig() {
		PayResultHandler refreshHandler = new PayResultHandler(MyRemainingActivity.this);
		new Thread(new PrepayTask(this, refreshHandler)).start();
	}
	
	/**
	 * Returns 1 when Success is "1", -1 when it is "-1", and 0 for a null reply, a missing key,
	 * any other value or a JSON error. On 1, CallInfo is a JSON string parsed a second time;
	 * expenditure and transaction_id go into fields and the id is also saved to preferences.
	 * Because result is set to 1 before parsing, a missing key inside CallInfo still returns 1.
	 */
	int parsePayResult(JSONObject retObj) {
		int result = 0;
		try {
			if (retObj != null && retObj.has("Success") && retObj.getString("Success").equals("1")) {
				result = 1;
				JSONObject jsonObj = new JSONObject (retObj.getString("CallInfo"));
				expenditure = jsonObj.getString("expenditure");
				transactionId = jsonObj.getString("transaction_id");
				preferences.saveTransactionId(transactionId);
			} else if (retObj != null && retObj.has("Success") && retObj.getString("Success").equals("-1")) {
				result = -1;
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	final void refreshRemaining() {
		loadingDialog.show();
		// The main layout stays hidden after this call; nothing in this method shows it again.
		layout.setVisibility(View.GONE);
		LoadRemainingResultHandler refreshHandler = new LoadRemainingResultHandler(MyRemainingActivity.this);
		new Thread(new LoadUserInfoTask(this, refreshHandler)).start();
	}
	
	final void fetchRemainingData() {
		RemainingDataHandler remainingHandler = new RemainingDataHandler(MyRemainingActivity.this);
		new Thread(new LoadTopupRoleTask(this, remainingHandler)).start();
	}
	
	/**
	 * Clears remainingList first, so a 0 or -1 reply leaves it empty; return codes match
	 * parsePayResult. CallInfo holds a JSON array as a string, and each element becomes one
	 * PaymentItem, with id, present, isdel and creator read as strings and converted, so "5"
	 * becomes 5. Items added before a JSON error stay in the list and the result is still 1.
	 */
	final int parseRemainingList(JSONObject retObj) {
		int result = 0;
		if(remainingList.size() > 0) remainingList.clear();
		try {
			if (retObj != null && retObj.has("Success") && retObj.getString("Success").equals("1")) {
				result = 1;
				JSONArray array = new JSONArray(retObj.getString("CallInfo"));
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObj = array.getJSONObject(i);
					PaymentItem item = new PaymentItem();
					item.setId(Integer.valueOf(jsonObj.getString("id")));
					item.setAmount(jsonObj.getString("amount"));
					item.setPresent(Integer.valueOf(jsonObj.getString("present")));
					item.setIsDel(Integer.valueOf(jsonObj.getString("isdel")));
					item.setCreator(Integer.valueOf(jsonObj.getString("creator")));
					item.setInsertTime(jsonObj.getString("inserttime"));
					item.setUpdateTime(jsonObj.getString("updatetime"));
					remainingList.add(item);
				}
			} else if (retObj != null && retObj.has("Success") && retObj.getString("Success").equals("-1")) {
				result = -1;
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Resets the shared static selection so the first option is selected the next time the
		// list is used.
		RechargeAdapter.selectedPosition = 0;
	}

}
