/*
 * Screen for changing the signed-in user's password. onCreate binds the three password fields and
 * passes the save button and back image to listener objects built with this activity.
 * submitPasswordChange reads the trimmed old and new passwords and starts ChangePasswordTask,
 * which sends them in a PUT through a RestClient built from the stored user id and private key.
 * The task writes its outcome to the passwordChanged field, which onPostExecute reads on the UI
 * thread to show a toast and, on success, replace the stored private key.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.digest.Md5Hasher;
import com.evvenex.b2b.net.RestClient;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends Activity {

    private EditText etOriginalPassword;
    private EditText etNewPassword;
    private EditText etPasswordAgain;

    private Button btnSave;
    private ImageView backButton;

    private BaseSharedPreferences sharedPreferences;
    /**
     * Written by ChangePasswordTask in the background and read in its onPostExecute; it holds the
     * outcome of the latest submission.
     */
    private boolean passwordChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        setTitle("更改密码");
        bindViews();
        sharedPreferences = BaseSharedPreferences.getInstance(this);
        btnSave.setOnClickListener(new ModifyPasswordSubmitListener(this));
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false. The length
     * limits use the raw, untrimmed text, so the emptiness check on the new password is reached
     * only for 4 to 20 characters. For example, four spaces pass the length checks, then trim to
     * "" and get the "enter new password" message.
     */
    boolean validateInput() {
        if (TextUtils.isEmpty(etOriginalPassword.getText().toString().trim())) {
            ToastUtil.showToast(ModifyPasswordActivity.this, "请输入原密码");
            return false;
        } else if (etNewPassword.getText().length() < 4) {
            ToastUtil.showToast(ModifyPasswordActivity.this, "密码至少是4位");
            return false;
        } else if (etNewPassword.getText().length() > 20) {
            ToastUtil.showToast(ModifyPasswordActivity.this, "密码最多是20位");
            return false;
        } else if (TextUtils.isEmpty(etNewPassword.getText().toString().trim())) {
            ToastUtil.showToast(ModifyPasswordActivity.this, "请输入新密码");
            return false;
        } else if (!etNewPassword.getText().toString().trim().equals(etPasswordAgain.getText().toString().trim())) {
            ToastUtil.showToast(ModifyPasswordActivity.this, "两次输入的密码不一致");
            return false;
        } else {
            return true;
        }
    }

    private void bindViews() {
        etOriginalPassword = (EditText) findViewById(R.id.et_original_password);
        etNewPassword = (EditText) findViewById(R.id.et_new_password);
        etPasswordAgain = (EditText) findViewById(R.id.et_password_again);
        btnSave = (Button) findViewById(R.id.btn_save);
        backButton = (ImageView) findViewById(R.id.back);

        backButton.setOnClickListener(new ModifyPasswordCancelListener(this));
    }

    /**
     * Does no validation itself. It takes the field values at call time, so later edits to the
     * fields do not change what the running task sends.
     */
    final void submitPasswordChange() {
        final String originalPassword = etOriginalPassword.getText().toString().trim();
        final String newPassword = etNewPassword.getText().toString().trim();
        new ChangePasswordTask(originalPassword, newPassword).execute();
    }

    /**
     * 修改密码异步提交类
     */
    private class ChangePasswordTask extends AsyncTask {

        /**
         * Passed as the first argument of restClient.put, with an empty second argument and a null
         * third.
         */
        private String tag = "User";
        private String oldPassword;
        private String newPassword;

        public ChangePasswordTask(String oldPassword, String newPassword) {
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }

        @Override
        protected Object doInBackground(Object... objects) {
            ArrayList<NameValuePair> arrayList = new ArrayList<NameValuePair>();
            arrayList.add(new BasicNameValuePair("oldPassword", oldPassword));
            arrayList.add(new BasicNameValuePair("newPassword", newPassword));

            // The user id is joined with "" to turn it into the String that RestClient takes.
            final RestClient restClient = new RestClient(sharedPreferences.getUserId() + "", sharedPreferences.getUserPrivateKey());
            restClient.put(tag, "", null, arrayList);
            // Reset before the response is read, so a missing or unreadable response leaves the
            // flag false.
            passwordChanged = false;
            final JSONObject json = restClient.getResponseJson();
            try {
                // Success needs a non-null JSON object whose "Success" value reads as the string
                // "1". Any other value, or a missing key, counts as failure.
                if (json != null && json.has("Success") && json.getString("Success").equals("1")) {
                    passwordChanged = true;
                } else {
                    passwordChanged = false;
                }
            } catch (Exception e) {
                // passwordChanged is already false from the reset above, so onPostExecute shows
                // the failure toast.
                return false;
            }
            return passwordChanged;
        }

        @Override
        protected void onPostExecute(Object o) {
            // Branches on the shared field rather than on the result argument o.
            if (passwordChanged) {
                ToastUtil.showToast(ModifyPasswordActivity.this, "修改成功");
                // Stores the MD5 hex digest of the new password as the user's private key. Later
                // RestClient instances built from these preferences use it.
                sharedPreferences.saveUserPrivateKey(Md5Hasher.md5Hex(newPassword));
            } else {
                ToastUtil.showToast(ModifyPasswordActivity.this, "修改失败");
            }
        }
    }
}
