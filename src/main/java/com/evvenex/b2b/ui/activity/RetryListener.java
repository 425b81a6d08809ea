/*
 * Retry button of the failed record-load dialog. It asks the buy-record activity to load its
 * records again.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class RetryListener implements DialogInterface.OnClickListener {
    final BuyRecordHandler buyRecordHost;

    RetryListener(BuyRecordHandler buyRecordHost) {
        this.buyRecordHost = buyRecordHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        buyRecordHost.activity.loadRecords();
    }
}
