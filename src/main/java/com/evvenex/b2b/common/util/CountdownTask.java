/*
 * Timer task that lowers LocationHelper's shared countdown once per run and posts a what=1
 * message, so the timeout check runs on the handler's thread rather than the timer thread.
 */
package com.evvenex.b2b.common.util;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final LocationHelper owner;

    CountdownTask(LocationHelper locationHelper) {
        super();
        owner = locationHelper;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        LocationHelper.countdown--;
        owner.handler.sendMessage(msg);
    }

}
