/*
 * Downloads and decodes one image on a pool thread, then posts it to a Handler so the callback
 * runs on that handler's thread. On success the message's obj is the decoded bitmap.
 */
package com.evvenex.b2b.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

class BitmapDownloadTask implements Runnable {

    private final String url;
    private final Handler handler;

    BitmapDownloadTask(String url, Handler handler2) {
        this.url = url;
        handler = handler2;

    }

    /**
     * On IOException an empty message is sent, so the callback gets a null bitmap for that URL.
     */
    public void run() {

        try {
            URL url2 = new URL(url);

            Log.w("TAG", Thread.currentThread().getName() + "线程被调用了。");
            HttpURLConnection con = (HttpURLConnection) url2.openConnection();
            // decodeStream reads the whole response and returns null if the bytes are not an
            // image, so a bad body reaches the callback as a null bitmap, the same as a failed
            // download.
            Bitmap bitmap = BitmapFactory.decodeStream(con.getInputStream());
            Message msg = new Message();
            msg.obj = bitmap;
            handler.sendMessage(msg);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendMessage(new Message());
        }
        Log.w("TAG", Thread.currentThread().getName() + "线程结束。");
    }

}
