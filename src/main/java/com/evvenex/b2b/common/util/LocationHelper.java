/*
 * Gets one network-based location fix through the AMap SDK, guarded by a countdown timeout, and
 * reports progress and the result to a LocationCallback. start checks connectivity and the
 * location setting, shows the progress dialog and requests updates. A Timer then runs
 * CountdownTask every second, which lowers the static countdown and messages
 * LocationTimeoutHandler. Whichever comes first, an AMap callback or the handler seeing countdown
 * at 0, calls stopTimeout. That resets the countdown, dismisses the dialog, removes updates and
 * cancels the timer.
 */
package com.evvenex.b2b.common.util;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.evvenex.b2b.crashhandler.LocationUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LocationHelper implements AMapLocationListener {

    /**
     * Static, so every instance and CountdownTask share one counter. It starts at 8 ticks, and
     * stop and stopTimeout reset it to 8.
     */
    public static int countdown = 8;
    LocationCallback listener;
    /**
     * Created on the constructing thread's Looper, so the timeout check runs there. Construct
     * LocationHelper on a thread that has a Looper.
     */
    Handler handler = new LocationTimeoutHandler(this);
    private Context context;
    private Timer timer;
    private TimerTask timeoutTask;
    private LoadingDialog progressDialog;
    private LocationManagerProxy locationManager;

    /**
     * @param listener       the listener to set
     */
    public LocationHelper(Context context, LoadingDialog progressDialog,
                          LocationCallback listener) {
        this.context = context;
        this.progressDialog = progressDialog;
        this.listener = listener;
    }

    /**
     * Callbacks come in order: onLoadingChanged, then onLocatingStarted. A failed network check
     * reports onLoadingChanged(false) and skips onLocatingStarted entirely. Locating starts only
     * when both checks pass.
     */
    public void start() {
        if (checkNetwork()) {
            listener.onLoadingChanged(true);
            if (LocationUtils.isLocationEnabled(context)) {
                listener.onLocatingStarted(true);
                progressDialog.setMessage("正在定位,请稍等...");
                progressDialog.show();
                startLocating();
            } else {
                listener.onLocatingStarted(false);
            }

        } else {
            listener.onLoadingChanged(false);
        }
    }

    private void startLocating() {
        // 获取位置管理服务
        locationManager = LocationManagerProxy.getInstance(context);
        // GPS is switched off and only the "network" provider is requested.
        locationManager.setGpsEnable(false);
        locationManager.requestLocationData("network", -1L, 15f, this);
        scheduleTimeout();
    }



    /**
     * The plain android.location callbacks of the listener interface are left empty. Only the AMap
     * overload below reports results.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * A non-null location with error code 0 counts as a fix. Anything else is reported as failure
     * with coordinates 0, 0.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null
                && aMapLocation.getAMapException().getErrorCode() == 0) {

            stopTimeout();
            listener.onLocated(true, aMapLocation.getLatitude(),
                    aMapLocation.getLongitude());
        } else {
            Log.e("TAG", "Location ERR:" + (aMapLocation == null ? "null" : aMapLocation.getAMapException().getErrorCode()));
            // Stops the timeout too, so the failure is reported once.
            stopTimeout();
            listener.onLocated(false, 0, 0);
        }
    }

    /**
     * Reuses an existing timer but creates a new CountdownTask on each call.
     */
    private void scheduleTimeout() {

        if (timer == null) {
            timer = new Timer();
        }

        timeoutTask = new CountdownTask(this);
        // The first tick comes after 1 ms, then one every 1000 ms. From 8, the countdown reaches 0
        // on the eighth tick, about 7 seconds after locating starts.
        timer.schedule(timeoutTask, 1, 1000);
    }

    /**
     * Tears down the whole attempt: countdown back to 8, dialog dismissed, updates removed through
     * stop, then the task and timer cancelled and cleared.
     */
    final void stopTimeout() {

        countdown = 8;
        progressDialog.dismiss();

        stop();
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    public void stop() {
        // The timeout stops with the updates, and the next start counts from 8 again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        countdown = 8;
        // destroy follows removeUpdates. Clearing locationManager makes the next start fetch an
        // instance through getInstance again.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Turns NetworkUtil.getNetworkState codes into a toast and a yes or no. Codes -1, 0 and 2
     * return false, and 1 returns true. Code 3 looks at the mobile type, where 1, 2 and 3 return
     * true. Any other code or mobile type shows no toast and leaves result true.
     */
    private boolean checkNetwork() {
        boolean result = true;
        switch (NetworkUtil.getNetworkState(context)) {
            case -1:
                Toast.makeText(context, "当前网络连接不可用！", Toast.LENGTH_SHORT)
                        .show();
                result = false;
                break;
            case 0:
                Toast.makeText(context, "当前网络连接未知！", Toast.LENGTH_SHORT).show();
                result = false;
                break;
            case 1:
                Toast.makeText(context, "当前处于Wi-Fi网络,正在加载中...",
                        Toast.LENGTH_SHORT).show();
                result = true;
                break;
            case 2:
                Toast.makeText(context, "当前处于蓝牙网络,正在加载中...",
                        Toast.LENGTH_SHORT).show();
                result = false;
                break;
            case 3:
                switch (NetworkUtil.getMobileNetworkType(context)) {
                    case 1:
                        Toast.makeText(context, "当前处于2G网络,正在加载中...",
                                Toast.LENGTH_SHORT).show();
                        result = true;
                        break;
                    case 2:
                        Toast.makeText(context, "当前处于3G网络,正在加载中...",
                                Toast.LENGTH_SHORT).show();
                        result = true;
                        break;
                    case 3:
                        Toast.makeText(context, "当前处于4G网络,正在加载中...",
                                Toast.LENGTH_SHORT).show();
                        result = true;
                        break;
                }
                break;
        }
        return result;
    }

    /**
     * onLocated carries real coordinates only when status is true. Otherwise lat and lng are 0.
     */
    public interface LocationCallback {
        void onLoadingChanged(boolean networkAvailable);

        void onLocatingStarted(boolean locationEnabled);

        void onLocated(boolean status, double lat, double lng);
    }

}
