package com.evvenex.b2b.common.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {

    private final BitmapLoader.BitmapCallback callback;
    private final String url;

    /**
     * @param callback the callback to set
     * @param url the image URL handed back with the bitmap
     */
    CallbackHandler(BitmapLoader.BitmapCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void handleMessage(Message msg) {
        // The bitmap may be null if the download or decoding failed.
        callback.onBitmapLoaded((Bitmap) msg.obj, url);
    }

}
