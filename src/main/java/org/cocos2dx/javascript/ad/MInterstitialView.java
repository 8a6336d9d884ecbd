/*
 * Loads and shows one interstitial ad through the ByteDance mediation SDK and reports each step to
 * the game via AppActivity.listenerMSDK_InsertAd. loadView records whether to show on load. It
 * then either loads at once or, if the SDK config is not ready, registers a config callback that
 * loads later. loadInteractionAd replaces mInterstitialAd with a new ad object, and its load
 * callback sets isLoadSuccess. showView shows only when that flag is set and the ad reports ready.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

/**
 * 穿山甲-插屏 广告。
 */

public class MInterstitialView {

    private TTInterstitialAd mInterstitialAd;                   // 插屏广告对象
    private boolean isLoadSuccess = false;                      // 是否加载成功

    /**
     * Read when the load finishes. True shows the ad as soon as it is ready; false leaves it for a
     * later showView call.
     */
    public boolean autoShow = true;

    /**
     * 加载广告
     * <p>
     * 先检查SDK的config配置是否就绪，如果未就绪，在配置回调中进行广告加载。
     */

    public void loadView( Boolean isAutoShow) {
        // Stored before loading so the asynchronous load callback sees this request's choice. A
        // null Boolean would fail unboxing here.
        autoShow = isAutoShow;
        if (TTMediationAdSdk.configLoadSuccess()) {
            // 有config配置，可直接去加载广告
            Log.e(AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            // 没有config配置，注册回调，配置加载成功后再加载广告
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void showView () {
        if (mInterstitialAd != null) {
            Log.e(AppConfig.TAG, "isLoadSuccess=" + isLoadSuccess + ",mInterstitialAd.isload=" + mInterstitialAd.isReady());
        }

        // All three checks are needed: the flag is not cleared when a new ad object replaces
        // mInterstitialAd, so it can be true while the current ad is not ready yet.
        if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
            // The listener is attached at show time, so the show, click and close events all
            // relate to the ad shown by this call.
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
            mInterstitialAd.showAd(AppActivity.activity);  // 开始显示广告
        } else {
            Log.d(AppConfig.TAG, "显示插屏失败");
        }
    }


    /**
     * 插屏广告回调
     */
    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        /**
         * 广告展示
         */
        @Override
        public void onInterstitialShow() {
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");

            // These values are read from the ad that is showing, so they describe the network that
            // filled this impression.
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId(); // 获取此次展示的广告平台
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId(); // 获取此次展示的广告位id
            String preEcpm = mInterstitialAd.getPreEcpm();  // 获取展示的广告的预期收益。
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);

            // The payload is a single-quoted, JSON-like string: adId and ecpm are quoted and
            // platformId is a bare number, for example {'adId':'a','ecpm':'b','platformId':3}.
            AppActivity.listenerMSDK_InsertAd("show", "{'adId':'" + adNetworkRitId + "','ecpm':'" + preEcpm + "','platformId':" + adNetworkPlatformId + "}");
        }

        /**
         * 广告点击
         */
        @Override
        public void onInterstitialAdClick() {
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        /**
         * 广告关闭
         */
        @Override
        public void onInterstitialClosed() {
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");
            AppActivity.listenerMSDK_InsertAd("close");
        }

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }
    };


    /**
     * config配置回调，去加载广告
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        // Runs once the SDK config arrives after loadView registered this callback. The deferred
        // load still uses autoShow as it stands when the ad finishes loading.
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };

    /**
     * Each call builds a fresh ad object, so a loaded but unshown ad is dropped. The slot asks for
     * style 1, the shared video options and the 600 by 900 image size.
     */
    private void loadInteractionAd() {
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();

        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)  // 广告样式，仅适用于插屏广告
                .setTTVideoOption(ttVideoOption)                // 视频相关的配置
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight)
                .build();

        // 异步请求插屏广告
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError adError) {        // 加载失败
                // Cleared so that showView refuses to show after a failed load. The game gets the
                // error code and message in the payload.
                isLoadSuccess = false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + adError.code + ", " + adError.message);
                AppActivity.listenerMSDK_InsertAd("loadFail", "{'code':'" + adError.code + "','message':'" + adError.message + "'}");
            }

            @Override
            public void onInterstitialLoad() {       // 加载成功
                isLoadSuccess = true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                Log.e(AppConfig.TAG, "缓存结果：" + (mInterstitialAd.isReady() ? "有" : "没有") );
                // Checks readiness again because a load callback alone does not prove the ad is
                // cached. If it is not ready, the game gets loadFail with no payload.
                if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");

                    if(autoShow){
                        showView();
                    }
                } else {
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }
            }
        });
    }
}
