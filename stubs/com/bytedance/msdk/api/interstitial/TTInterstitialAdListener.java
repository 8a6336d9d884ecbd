package com.bytedance.msdk.api.interstitial;

/** Stand-in for the ad mediation SDK: told what happens while an interstitial shows. */
public interface TTInterstitialAdListener {

    void onInterstitialShow();

    void onInterstitialAdClick();

    void onInterstitialClosed();

    void onAdOpened();

    void onAdLeftApplication();
}
