/*
 * Starts asynchronous image loads. Each call pairs the URL with a CallbackHandler and queues a
 * BitmapDownloadTask, so the callback later gets the bitmap and URL on the caller's Looper.
 */
package com.evvenex.b2b.common.util;

import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapLoader {

    /**
     * Shared by all callers: at most five downloads run at once, and the rest wait in the
     * executor's queue.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(5);

    public static void loadBitmap(String url, BitmapCallback callback) {
        // new Handler binds to the calling thread's Looper, so loadBitmap must run on a thread
        // that has one.
        Handler handler = new CallbackHandler(callback, url);
        Runnable downloader = new BitmapDownloadTask(url, handler);
        executor.submit(downloader);
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap, String imageUrl);
    }

}
