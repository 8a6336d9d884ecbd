package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTLoadableAd;

/**
 * Stand-in for the ad mediation SDK's reward video. A load that succeeds is reported first,
 * then its material is cached and reported, which is the usual order.
 * Showing a ready video plays it through: shown, completed, reward verified, closed. Clicks,
 * skips and video errors are a player's or a device's doing, so the stand-in makes none.
 */
public class TTRewardAd extends TTLoadableAd {

    public TTRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        load(callback::onRewardVideoLoadFail, () -> {
            callback.onRewardVideoAdLoad();
            cached();
            callback.onRewardVideoCached();
        });
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        if (takeForShow()) {
            listener.onRewardedAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem());
            listener.onRewardedAdClosed();
        }
    }
}
