/*
 * Runs at process start. It saves the Application object and its application context in static
 * fields, installs CrashHandler, and copies the stored login flag into sessionActive. It then
 * configures and starts the global Universal Image Loader. Other code reaches these through
 * getContext, getInstance and the public flag.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.evvenex.b2b.crashhandler.CrashHandler;
import com.evvenex.b2b.common.util.BaseSharedPreferences;

import java.io.File;

/**
 * Application启动时初始化
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Set from the preferences once in onCreate. It is public and non-final, so it can change
     * after startup.
     */
    public static boolean sessionActive = false; // 用户是否登录

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        final Context appContext = getApplicationContext();
        // Fills the static field declared further down, which getContext returns.
        MyApplication.appContext = getApplicationContext();
        CrashHandler.getInstance().init(appContext);
        sessionActive = BaseSharedPreferences.getInstance(getApplicationContext()).isUserLoggedIn();
        // Backs the UnlimitedDiskCache in the configuration below.
        final File cacheFile = StorageUtils.getCacheDirectory(appContext);
        // Create global configuration and initialize ImageLoader
        // with this configuration
        final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                appContext).memoryCacheExtraOptions(480, 800)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3)
                .threadPriority(4)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(2 * 1024 * 1024)).memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .diskCacheFileCount(100).diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheFile))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(appContext, 5 * 1000, 30 * 1000)) // connectTimeout
                // (5	s),	readTimeout	(30	s)超时时间
                .writeDebugLogs()
                .build();

        // The configuration uses 3 threads in FIFO order and decodes at most 480x800 for the
        // memory cache. The memory cache is 2 * 1024 * 1024 = 2,097,152 bytes and the disk cache
        // is 50 * 1024 * 1024 = 52,428,800 bytes. Downloads time out after 5000 ms to connect and
        // 30000 ms to read. The singleton must be initialised here before any image is displayed.
        ImageLoader.getInstance().init(config);
    }

    private static Context appContext;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return appContext;
    }

    public MyApplication() {

    }

    /**
     * Returns the object stored in onCreate. If called before that, it builds and keeps a plain
     * MyApplication that has not been through onCreate.
     */
    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;

    }
}
