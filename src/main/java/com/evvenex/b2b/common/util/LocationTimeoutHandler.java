/*
 * Runs on the Looper of the thread that built the LocationHelper. When a what=1 tick finds the
 * shared countdown at 0, it ends the attempt as a failure, calling stopTimeout before reporting
 * onLocated(false, 0, 0).
 */
package com.evvenex.b2b.common.util;

import android.os.Handler;
import android.os.Message;

class LocationTimeoutHandler extends Handler {

    final LocationHelper locationHelper;

    LocationTimeoutHandler(LocationHelper locationHelper) {
        super();
        this.locationHelper = locationHelper;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            if (LocationHelper.countdown == 0) {
                locationHelper.stopTimeout();
                locationHelper.listener.onLocated(false, 0, 0);
            }
        }
    }

}
