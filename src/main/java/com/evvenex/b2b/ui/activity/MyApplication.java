package com.evvenex.b2b.ui.activity;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.c_2;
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

    public static boolean sessionActive = false; // 用户是否登录

    @Override
    public void onCreate() {
        super.onCreate();

        final Context appContext = getApplicationContext();
        MyApplication.appContext = getApplicationContext();
        CrashHandler.getInstance().init(appContext);
        sessionActive = BaseSharedPreferences.getInstance(getApplicationContext()).isUserLoggedIn();
        final File cacheFile = StorageUtils.a(appContext);
        // Create global configuration and initialize ImageLoader
        // with this configuration
        final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                appContext).memoryCacheExtraOptions(480, 800)
                .a(480, 800, Bitmap.CompressFormat.JPEG, 75, null)
                .a(3)
                .b(4)
                .a()
                .a(new com.nostra13.universalimageloader.a.b.a.g(2 * 1024 * 1024)).c(2 * 1024 * 1024)
                .e(50 * 1024 * 1024)
                .a(new com.nostra13.universalimageloader.a.a.b.c())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .f(100).a(new com.nostra13.universalimageloader.a.a.a.d(cacheFile))
                .a(c_2.t())
                .imageDownloader(new BaseImageDownloader(appContext, 5 * 1000, 30 * 1000)) // connectTimeout
                // (5	s),	readTimeout	(30	s)超时时间
                .b()
                .c();

        ImageLoader.getInstance().init(config);
    }

    private static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public MyApplication() {

    }

    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;

    }
}
