package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Stand-in for the ad mediation SDK: what its interstitial and reward video ads share. A load
 * answers on the main looper: with no active network it fails, otherwise it succeeds and the ad
 * is ready, once its material is cached, until it is shown. The rit id reported is the ad unit id
 * that the ad was made with.
 */
public abstract class TTLoadableAd {

    private final Activity activity;
    private final String adUnitId;
    private boolean ready;

    protected TTLoadableAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    protected void load(Consumer<AdError> onFail, Runnable onLoad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager connectivity =
                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                onFail.accept(new AdError(AdError.ERROR_CODE_NO_NETWORK, "no active network"));
            } else {
                onLoad.run();
            }
        });
    }

    /** The material is cached: the ad is ready to show. */
    protected void cached() {
        ready = true;
    }

    /** Returns whether the ad was ready to show; it is not ready again until the next load. */
    protected boolean takeForShow() {
        boolean wasReady = ready;
        ready = false;
        return wasReady;
    }

    public boolean isReady() {
        return ready;
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "0";
    }
}
