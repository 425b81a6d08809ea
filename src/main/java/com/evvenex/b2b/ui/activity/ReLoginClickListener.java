/*
 * Confirms re-login after an expired session. It clears the stored user preferences, marks the
 * session inactive and opens the login screen. The cart activity is left open behind it.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvenex.b2b.common.util.BaseSharedPreferences;

class ReLoginClickListener implements DialogInterface.OnClickListener {
    final CartSubmitOrderHandler submitHost;

    ReLoginClickListener(CartSubmitOrderHandler submitHost) {
        this.submitHost = submitHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        submitHost.activity.prefs.clearPreferences(BaseSharedPreferences.userPreferenceName);
        // The flag is set false again here, since the handler already cleared it before showing
        // the dialog.
        MyApplication.sessionActive = false;
        Intent in = new Intent(submitHost.activity, UserLoginActivity.class);
        submitHost.activity.startActivity(in);
    }
}
