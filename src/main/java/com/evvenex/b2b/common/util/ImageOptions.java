package com.evvenex.b2b.common.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.evvenex.b2b.res.R;

public class ImageOptions {
    /**
     * Both option sets use the same loading drawable for the placeholder states and RGB_565 to
     * halve memory per pixel compared with ARGB_8888.
     */
    public static DisplayImageOptions defaultOptions() {
        return new DisplayImageOptions.Builder()
                .b(R.drawable.loadingbg_homepage)
                .c(R.drawable.loadingbg_homepage)
                .d(R.drawable.loadingbg_homepage)
                .b(true)
                .c(true)
                .d(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .a(true)
                .a(new com.nostra13.universalimageloader.core.c.c(20))
                .a(new com.nostra13.universalimageloader.core.c.b(500))
                .d();

    }
    /**
     * Differs from defaultOptions in passing false for the third flag, using no scaling, and
     * passing 0 to both display helpers.
     */
    public static DisplayImageOptions noCacheOptions() {
        return new DisplayImageOptions.Builder()
                .b(R.drawable.loadingbg_homepage)
                .c(R.drawable.loadingbg_homepage)
                .d(R.drawable.loadingbg_homepage)
                .b(true)
                .c(true)
                .d(false)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .a(true)
                .a(new com.nostra13.universalimageloader.core.c.c(0))
                .a(new com.nostra13.universalimageloader.core.c.b(0))
                .d();

    }
}
