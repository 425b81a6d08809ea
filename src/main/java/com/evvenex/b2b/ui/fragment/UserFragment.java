/*
 * Shows the account page. Each resume with an active session and a visible fragment starts a
 * background user-info load behind a loading dialog, and handleUserInfo fills the phone number and
 * balance from a reply. A Success of -1 ends the session and clears saved user data, and any other
 * failed reply offers a reload. Order, purchase record, red packet and balance rows open their
 * screens only when logged in, and the login screen otherwise. Logout clears preferences and the
 * cart and finishes the home activity. Sharing keeps the social service that onActivityResult
 * passes SSO results to.
 */
package com.evvenex.b2b.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.ui.activity.BuyRecordActivity;
import com.evvenex.b2b.ui.activity.HomePageActivity;
import com.evvenex.b2b.ui.activity.ModifyPasswordActivity;
import com.evvenex.b2b.ui.activity.MyApplication;
import com.evvenex.b2b.ui.activity.MyOrderActivity;
import com.evvenex.b2b.ui.activity.MyRemainingActivity;
import com.evvenex.b2b.ui.activity.ProblemsActivity;
import com.evvenex.b2b.ui.activity.RedPackageActivity;
import com.evvenex.b2b.ui.activity.UserLoginActivity;
import com.evvenex.b2b.share.ShareManager;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.CallDialogUtil;
import com.evvenex.b2b.common.util.LoadingAnimationDialog;
import com.evvenex.b2b.common.util.ShoppingCart;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFragment extends Fragment implements View.OnClickListener{
	Context context;
	LinearLayout bgLayout;
	private TextView remainingText;
	private TextView phoneNumberText;
	private TextView customerPhoneText;
	private TextView loginText;
	private UMSocialService shareService;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = this.getActivity();
		return inflater.inflate(R.layout.fragment3, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are bound here rather than in onCreateView because initViews looks them up through
		// getView(), which is set only after onCreateView returns.
		initViews();
	}
	
	/**
	 * Tracks show and hide so onResume skips the reload while hidden; showing the fragment does
	 * not itself reload, since onHiddenChanged doesn't call onResume.
	 */
	private boolean hidden = false;
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
	}

	@Override
	public void onResume() {
		super.onResume();
		if(MyApplication.sessionActive) {
			if (hidden) return;
			loadUserInfo();
		}
		else{
			phoneNumberText.setVisibility(View.GONE);
			loginText.setVisibility(View.VISIBLE);
		}
		// Not reached when a session is active and the fragment is hidden, because of the early
		// return above.
		HomePageActivity.updateCartBadge(ShoppingCart.getInstance().getItemCount());
	}
	
	private void initViews(){
		bgLayout = (LinearLayout)getView().findViewById(R.id.bg_layout);
		
		getView().findViewById(R.id.myorder).setOnClickListener(this);
		getView().findViewById(R.id.buy_record_layout).setOnClickListener(this);
		getView().findViewById(R.id.myredpackage).setOnClickListener(this);
		getView().findViewById(R.id.myremaining_layout).setOnClickListener(this);
		getView().findViewById(R.id.loginbtn).setOnClickListener(this);
		remainingText = (TextView)getView().findViewById(R.id.myremaining_text);
		loginText = (TextView)getView().findViewById(R.id.logintext);
		phoneNumberText = (TextView)getView().findViewById(R.id.phonenumber);
		getView().findViewById(R.id.call).setOnClickListener(this);
		customerPhoneText = (TextView)getView().findViewById(R.id.customer_phonenumber);
		getView().findViewById(R.id.problemsLayout).setOnClickListener(this);
		getView().findViewById(R.id.share).setOnClickListener(this);
		getView().findViewById(R.id.modify_password).setOnClickListener(this);
		getView().findViewById(R.id.cancel).setOnClickListener(this);
	}
	
	final void loadUserInfo() {
		// Each call makes its own dialog and hands it to the handler, which is then the only
		// holder that can close it.
		LoadingAnimationDialog loadingDialog = new LoadingAnimationDialog(getActivity(), false);
		loadingDialog.show();
		bgLayout.setVisibility(View.GONE);
		UserInfoHandler handler = new UserInfoHandler(this, loadingDialog);
		new Thread(new UserInfoLoader(this, handler)).start();
	}
	
	// 加载用户信息完成之后绑定到页面
	void handleUserInfo(JSONObject rootObj) {
		try {
			// Success is compared as a string: "1" binds the user, "-1" logs out locally, and
			// anything else, including a null reply, offers a reload.
			if (rootObj != null && rootObj.has("Success") && rootObj.getString("Success").equals("1")) {

				// CallInfo and User are read with getString and parsed again, so each must hold
				// JSON object text; a missing key throws JSONException, which the catch turns into
				// the same reload dialog.
				JSONObject callInfoObj = new JSONObject(rootObj.getString("CallInfo"));
				JSONObject userObj = new JSONObject(callInfoObj.getString("User"));
				phoneNumberText.setVisibility(View.VISIBLE);
				phoneNumberText.setText(userObj.getString("username"));
				loginText.setVisibility(View.GONE);
				remainingText.setVisibility(View.VISIBLE);
				// For a balance of 12.5 the text reads 当前余额12.5元.
				remainingText.setText("当前余额" + userObj.getString("balance") + "元");
			}else if (rootObj != null && rootObj.has("Success") && rootObj.getString("Success").equals("-1")){
				// Ends the session in memory and in saved user preferences, and shows the login
				// prompt instead of the user's details.
				MyApplication.sessionActive = false;
				BaseSharedPreferences.getInstance(context).clearPreferences(BaseSharedPreferences.userPreferenceName);
				phoneNumberText.setVisibility(View.GONE);
				loginText.setVisibility(View.VISIBLE);
				remainingText.setVisibility(View.GONE);
			}else{
				// Only a reload button is offered; closing the dialog another way leaves the page
				// as it was.
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
					.setTitle("提示")
					.setMessage("数据加载失败,是否重新加载?")
					.setPositiveButton("重新加载", new ReloadClickListener(this));
				dialog.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("数据加载失败,是否重新加载?")
				.setPositiveButton("重新加载", new ReloadClickListener(this)).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myorder:
			startActivityIfLoggedIn(MyOrderActivity.class);
			break;
		case R.id.buy_record_layout:
			startActivityIfLoggedIn(BuyRecordActivity.class);
			break;
		case R.id.myredpackage:
			startActivityIfLoggedIn(RedPackageActivity.class);
			break;
		case R.id.myremaining_layout:
			startActivityIfLoggedIn(MyRemainingActivity.class);
			break;
		case R.id.loginbtn:
			// Tapping login does nothing while a session is active.
			if (!MyApplication.sessionActive)
				startActivity(new Intent(getActivity(),UserLoginActivity.class));
			break;
		case R.id.problemsLayout:
			startActivity(new Intent(getActivity(),ProblemsActivity.class));
			break;
		case R.id.call:
			CallDialogUtil.showCallDialog(getActivity(),customerPhoneText.getText().toString());
			break;
		case R.id.modify_password:
			startActivity(new Intent(getActivity(),ModifyPasswordActivity.class));
			break;
		case R.id.cancel:
			BaseSharedPreferences.getInstance(context).clearAll();
			BaseSharedPreferences.getInstance(context).clearPreferences(BaseSharedPreferences.userPreferenceName);
			ShoppingCart.getInstance().clear();
			MyApplication.sessionActive = false;
			// Login is started before HomePageActivity is finished through its static instance, so
			// the home screen is not left behind it on the back stack.
			startActivity(new Intent(getActivity(),UserLoginActivity.class));
			HomePageActivity.instance.finish();
			break;
		case R.id.share:
			 // onActivityResult gets the service itself when no share has set this field yet.
			 this.shareService =
		        UMServiceFactory.getUMSocialService("com.umeng.share");

		    ShareManager shareManager = new ShareManager(getActivity(), shareService);
		    shareManager.share();
			break;
		default:
			break;
		}
	}

	/**
	 * Any guarded screen falls back to the login screen when no session is active.
	 */
	private void startActivityIfLoggedIn(Class clazz) {
		if (MyApplication.sessionActive) {
			startActivity(new Intent(getActivity(),clazz));
		}
		else 
		{
			startActivity(new Intent(getActivity(),UserLoginActivity.class));
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 将授权结果交给对应的SSO处理器
		if (this.shareService == null)
			this.shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
	    // A null handler means none matches this request code, and the result is ignored.
	    UMSsoHandler ssoHandler = this.shareService.getConfig().getSsoHandler(requestCode);
	    if (ssoHandler != null) {
	      ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	    }
	}
}
