/*
 * Logs a user in with a phone number and a code. The login button checks the phone with
 * isValidPhone and requires a non-empty code. It then starts LoginRequestTask on a thread and
 * shows a progress dialog, and LoginResultHandler receives the result. The UsernameWatcher and
 * PasswordWatcher listeners are attached to the two fields, and each field has a clear button.
 * Back has to be pressed twice within a second to leave.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.CallDialogUtil;
import com.evvenex.b2b.common.util.LoadingDialog;
import com.evvenex.b2b.common.util.ToastUtil;

public class UserLoginActivity extends Activity implements View.OnClickListener {
	EditText phoneInput;
	EditText codeInput;
	ImageView clearPhoneButton;
	ImageView clearCodeButton;
	private ImageView backButton;
	private Button loginButton;
	private LinearLayout callLayout;
	private TextView serviceNumberView;

	/**
	 * The login check reads this field, not phoneInput, and this class never assigns it, so it
	 * must be filled before the button is pressed or validation fails.
	 */
	String phone;
	String code;
	private long lastBackTime;

	BaseSharedPreferences prefs;
	/**
	 * Once started, the thread is not cleared here, so further taps on login start no new request.
	 */
	Thread loginThread;
	LoadingDialog progressDialog;

	Runnable loginTask = new LoginRequestTask(this);
	Handler loginHandler = new LoginResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userlogin);
		prefs = BaseSharedPreferences.getInstance(this);
		bindViews();
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.login_back);
		phoneInput = (EditText) findViewById(R.id.login_phonenumber);
		codeInput = (EditText) findViewById(R.id.login_validation);
		loginButton = (Button) findViewById(R.id.login_btn);
		callLayout = (LinearLayout) findViewById(R.id.call);
		serviceNumberView = (TextView) findViewById(R.id.customer_phonenumber);
		clearPhoneButton = (ImageView) findViewById(R.id.search_clear_phonenumber);
		clearCodeButton = (ImageView) findViewById(R.id.search_clear_validation);
		progressDialog = new LoadingDialog(this, false, false);
		backButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		clearPhoneButton.setOnClickListener(this);
		clearCodeButton.setOnClickListener(this);
		phoneInput.addTextChangedListener(new UsernameWatcher(this));
		codeInput.addTextChangedListener(new PasswordWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_back:
			finish();
			break;
		case R.id.search_clear_phonenumber:
			phoneInput.setText("");
			// The clear buttons also hide themselves here, after setText has already notified the
			// field's watcher.
			clearPhoneButton.setVisibility(View.INVISIBLE);
			break;
		case R.id.search_clear_validation:
			codeInput.setText("");
			clearCodeButton.setVisibility(View.INVISIBLE);
			break;
		case R.id.login_btn:
			code = codeInput.getText().toString().trim();
			// The phone is checked first; the code is checked only when the phone passes, so a bad
			// phone shows only the phone toast.
			if (!isValidPhone(phone)) {
				ToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\uff01");
				return;
			} else if (code.length() > 0) {
				if (loginThread == null) {
					loginThread = new Thread(loginTask);
					loginThread.start();
					progressDialog.setMessage("\u6b63\u5728\u63d0\u4ea4\u9a8c\u8bc1\uff0c\u8bf7\u7a0d\u5019...");
					progressDialog.show();
				}
			} else {
				ToastUtil.showToast(this, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
			}
			break;
		case R.id.call:
			CallDialogUtil.showCallDialog(this, serviceNumberView.getText()
					.toString());
			break;
		}
	}

	/**
	 * Requires the whole string to be 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more
	 * digits. "13800000000" passes; "12800000000" and the ten-digit "1380000000" fail; null or
	 * empty returns false at once.
	 */
	public static boolean isValidPhone(String source) {
		if (TextUtils.isEmpty(source)) {
			return false;
		}
		return source.matches("[1][34578]\\d{9}");
	}

	// back has to be pressed twice within a second to leave
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long currentTime = System.currentTimeMillis();
			// The first press, or any press more than 1000 ms after the last one, only records the
			// time and shows a toast. A second press within that window finishes the activity and
			// then continues to the superclass handler.
			if (currentTime - lastBackTime > 1000) {
				ToastUtil.showToast(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
				lastBackTime = currentTime;
				return true;
			}
			finish();
		}
		return super.onKeyUp(keyCode, event);
	}
}
