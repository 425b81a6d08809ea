/*
 * Fetches the time from the Date header of a fixed web address on a background thread. It posts
 * the result as "yyyy.MM.dd HH:mm:ss" text to the handler, which splits it at NetworkTime's fixed
 * offsets. On IOException nothing is sent, so NetworkTime's fields keep their previous values.
 */
package com.evvenex.b2b.common.util;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

class TimeFetchTask implements Runnable {

    final NetworkTime owner;
    private final Handler handler;

    TimeFetchTask(NetworkTime networkTime, Handler handler) {
        owner = networkTime;
        this.handler = handler;
    }

    public void run() {
        long ld = 0;
        URL url;
        try {
            url = new URL("http://www.baidu.com");
            URLConnection uc = url.openConnection();
            uc.connect();
            // getDate is 0 when the response has no Date header.
            ld = uc.getDate();
            Date date = new Date(ld);
            String newsDate = "";
            // Formats in the default time zone. TimeHandler relies on this exact layout for its
            // substring offsets.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            newsDate = sdf.format(date);

            Message msg = new Message();
            msg.obj = newsDate;
            msg.setTarget(handler);
            handler.sendMessage(msg);
        } catch (MalformedURLException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }

    }

}
