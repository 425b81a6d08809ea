/*
 * Cancel button of the location-failed dialog. It clears the stored site preferences, opens the
 * home page using the activity's context field and finishes the activity held by the location
 * callback's host.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvenex.b2b.common.util.BaseSharedPreferences;

class OpenHomeDialogListener implements DialogInterface.OnClickListener {
    final LocationResultCallback locationHost;

    OpenHomeDialogListener(LocationResultCallback locationHost) {
        this.locationHost = locationHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The site preferences are cleared before the home page is started.
        this.locationHost.locationHost.activity.prefs
                .clearPreferences(BaseSharedPreferences.sitePreferenceName);
        Intent in = new Intent(this.locationHost.locationHost.activity.context,
                HomePageActivity.class);
        this.locationHost.locationHost.activity.startActivity(in);
        this.locationHost.locationHost.activity.finish();
    }
}
