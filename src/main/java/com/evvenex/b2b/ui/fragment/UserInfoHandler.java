package com.evvenex.b2b.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvenex.b2b.common.util.LoadingAnimationDialog;

import org.json.JSONObject;

class UserInfoHandler extends Handler {
    final UserFragment fragment;

    private final LoadingAnimationDialog loadingDialog;

    UserInfoHandler(UserFragment fragment, LoadingAnimationDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog is closed and the background shown before the result is looked at, so both
        // also happen on failure.
        loadingDialog.dismiss();
        fragment.bgLayout.setVisibility(View.VISIBLE);
        // msg.obj may be null when the request produced no JSON. It is passed on unchanged to
        // handleUserInfo.
        JSONObject obj = (JSONObject) msg.obj;
        fragment.handleUserInfo(obj);
    }

}
