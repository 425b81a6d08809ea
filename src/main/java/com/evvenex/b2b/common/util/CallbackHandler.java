package com.evvenex.b2b.common.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {

    private final BitmapLoader.BitmapCallback callback;

    /**
     * @param callback the callback to set
     */
    CallbackHandler(BitmapLoader.BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // The image URL is always passed as null, and the bitmap may be null if decoding failed.
        callback.onBitmapLoaded((Bitmap) msg.obj, null);
    }

}
