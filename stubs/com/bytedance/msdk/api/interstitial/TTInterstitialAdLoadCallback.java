package com.bytedance.msdk.api.interstitial;

import com.bytedance.msdk.api.AdError;

/** Stand-in for the ad mediation SDK: told how an interstitial load ended. */
public interface TTInterstitialAdLoadCallback {

    void onInterstitialLoadFail(AdError adError);

    void onInterstitialLoad();
}
