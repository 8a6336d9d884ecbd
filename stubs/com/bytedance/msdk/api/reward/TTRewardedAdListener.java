package com.bytedance.msdk.api.reward;

/** Stand-in for the ad mediation SDK: told what happens while a reward video plays. */
public interface TTRewardedAdListener {

    void onRewardedAdShow();

    void onRewardClick();

    void onRewardedAdClosed();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(RewardItem rewardItem);

    void onSkippedVideo();
}
