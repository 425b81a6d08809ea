/*
 * Handles the login result posted by LoginRequestTask. A non-zero user id saves the user with an
 * MD5 hash of the code, marks the session active and moves to the welcome screen. An id of 0 shows
 * an error toast and leaves the login screen open.
 */
package com.evvenex.b2b.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.common.util.ToastUtil;
import com.evvenex.b2b.digest.Md5Hasher;

class LoginResultHandler extends Handler {
    final UserLoginActivity activity;

    LoginResultHandler(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int id = (Integer) msg.obj;
        // The dialog is dismissed and loginThread cleared before the branch, so both outcomes
        // reset the login state.
        activity.progressDialog.dismiss();
        activity.loginThread = null;
        if (id != 0) {
            ToastUtil.showToast(activity, "登录成功");
            // The code is stored only as its MD5 hex digest, together with the id and phone
            // number.
            activity.prefs.saveUser(
                    id, /*用户id*/
                    Md5Hasher.md5Hex(activity.code), /*用户密码*/
                    activity.phone, /*用户手机号码*/
                    true);
            MyApplication.sessionActive = true;
            Intent in = new Intent(activity, WelcomeActivity.class);
            activity.startActivity(in);
            activity.finish();
        } else {
            ToastUtil.showToast(activity, "账户或密码错误");
        }
    }
}
