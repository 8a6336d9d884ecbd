package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTLoadableAd;

/**
 * Stand-in for the ad mediation SDK's interstitial ad. Its material is cached before the load
 * callback. Showing a ready ad plays it through at once: shown, then closed. Clicks are a
 * player's doing, so the stand-in makes none.
 */
public class TTInterstitialAd extends TTLoadableAd {

    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        load(callback::onInterstitialLoadFail, () -> {
            cached();
            callback.onInterstitialLoad();
        });
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (takeForShow()) {
            listener.onInterstitialShow();
            listener.onInterstitialClosed();
        }
    }
}
