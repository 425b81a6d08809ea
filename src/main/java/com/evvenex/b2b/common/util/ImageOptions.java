/*
 * Builds Universal Image Loader display settings. Both factories show the same placeholder while
 * loading, for empty URIs and on failure, decode as RGB_565 and cache in memory and on disk. Each
 * call builds a new options object.
 */
package com.evvenex.b2b.common.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.evvenex.b2b.res.R;

public class ImageOptions {
    /**
     * EXACTLY_STRETCHED scales the image to fill the target size, and considerExifParams applies
     * the EXIF orientation. RGB_565 uses 2 bytes per pixel, half of ARGB_8888's 4.
     * resetViewBeforeLoading clears a reused view before the new image arrives.
     */
    public static DisplayImageOptions defaultOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loadingbg_homepage)
                .showImageForEmptyUri(R.drawable.loadingbg_homepage)
                .showImageOnFail(R.drawable.loadingbg_homepage)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20))
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(500))
                .build();

    }
    /**
     * Differs from defaultOptions by ignoring EXIF data, decoding without scaling (NONE) and using
     * zero radius and zero fade duration. Memory and disk caching stay enabled.
     */
    public static DisplayImageOptions noCacheOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loadingbg_homepage)
                .showImageForEmptyUri(R.drawable.loadingbg_homepage)
                .showImageOnFail(R.drawable.loadingbg_homepage)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(false)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0))
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(0))
                .build();

    }
}
