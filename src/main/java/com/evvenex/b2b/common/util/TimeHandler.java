package com.evvenex.b2b.common.util;

import android.os.Handler;
import android.os.Message;

/**
 * Created on the thread that builds NetworkTime, so the static fields are written on that thread's
 * looper.
 */
class TimeHandler extends Handler {

    final NetworkTime owner;

    TimeHandler(NetworkTime networkTime) {
        super();
        owner = networkTime;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The string concatenation turns a null msg.obj into "null", and the substring calls would
        // then throw.
        String str = msg.obj + "";
        NetworkTime.date = owner.extractDate(str);
        NetworkTime.time = owner.extractTime(str);
        NetworkTime.hour = owner.extractHour(str);
    }

}
