/*
 * Cancel button of the failed record-load dialog. Its click finishes the buy-record activity,
 * reached through the handler it was built with.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final BuyRecordHandler buyRecordHost;

    CancelListener(BuyRecordHandler buyRecordHost) {
        this.buyRecordHost = buyRecordHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        buyRecordHost.activity.finish();
    }
}
