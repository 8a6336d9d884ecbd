/*
 * Loads and plays rewarded video ads through the ByteDance mediation SDK and relays each event to
 * the game via AppActivity.listenerMSDK_Video. init clears the user data and picks the orientation
 * from AppConfig.VERTICAL. showView stores the user ID and pass-through data, then plays a cached
 * ad or starts a load with auto-play on. loadAdWithCallback waits for the SDK config when needed,
 * and loadAd builds a new TTRewardAd whose callbacks set loadSuccess and play the ad once it is
 * cached if auto-play is on. Closing an ad clears auto-play and preloads the next one.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MRewardVideo {

    private TTRewardAd mttRewardAd;
    /**
     * 1 means vertical and 2 landscape, as set by init; the value is passed to
     * AdSlot.setOrientation.
     */
    private int orientation = 1;              // 方向
    /**
     * userId and media_extra are read when loadAd builds the slot, so they must be set before a
     * load starts.
     */
    public String userId = "";
    public String media_extra = "";
    private boolean loadSuccess = false;
    /**
     * Set by showView and cleared when an ad closes, so the reload after a close only caches the
     * ad. It also decides whether playback errors are reported.
     */
    private boolean isAutoPlayer = false;                       // 是否加载后，自动弹出视频

    /**
     * 初始化
     */
    public void init() {
        userId = "";
        media_extra = "";
        isAutoPlayer = false;


        if(AppConfig.VERTICAL){
            orientation = 1;
        }else orientation = 2;     // 横屏

    }
    /**
     * 播放广告
     * <p>
     * 如果已经缓存了，直接播放；如果没有缓存，先加载广告，缓存完成后自动播放
     */
    public void showView(String userId, String media_extra) {
        // 无缓存，则重新加载缓存
        isAutoPlayer = true;
        // Stored before any load starts, since loadAd reads these fields into the slot and the
        // custom data.
        this.userId = userId;
        this.media_extra = media_extra;
        // If any of these three checks fails, a new load starts. Because isAutoPlayer is already
        // true, onRewardVideoCached then plays the ad through showAd(true).
        if (!loadSuccess || mttRewardAd == null || !mttRewardAd.isReady()) {
            Log.d(AppConfig.TAG, "无缓存，加载");
            loadAdWithCallback();
        } else {
            Log.d(AppConfig.TAG, "有缓存，开始播放");
            this.mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        }
    }



    /**
     * 展示已缓存的广告；未就绪且isSucess为false时重新加载。
     */
    private void showAd(boolean isSucess) {

        // showAd(true) comes from the cache callback and does not reload if the ad is still not
        // ready, which keeps a cache event from starting another load. With false, it falls back
        // to loadAdWithCallback.
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            this.mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        } else {
            Log.d(AppConfig.TAG, "请先加载广告 loadSuccess="+loadSuccess+",mttRewardAd="+mttRewardAd+", mttRewardAd.isReady():"+(mttRewardAd != null &&mttRewardAd.isReady()));
            if (!isSucess) {
                loadAdWithCallback();
            }
        }
    }

    /**
     * 判断当前是否有可用配置，(1)如果没有可用的配置，则注册config配置回调，配置返回后去加载广告;(2)如果有可用的配置，则直接去加载广告。
     */
    private void loadAdWithCallback() {
        // When the config is missing, the registered callback runs loadAd later, so the load is
        // deferred rather than dropped.
        if (TTMediationAdSdk.configLoadSuccess()) {
            // 有config配置，可直接去加载广告
            loadAd();
        } else {
            // 没有config配置，注册回调，配置加载成功后再加载广告
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    // config配置拉取成功后，在回调中加载广告
    private final TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

    /**
     * 初始化广告对象并依次配置相应的参数设置
     */
    private void loadAd() {

        // Replaces the previous ad object each time. loadSuccess is not reset here, which is why
        // the show paths also check isReady.
        mttRewardAd = new TTRewardAd(AppActivity.activity, AppConfig.ARewardedVideoID);                           //这里传入的第二个参数adUnitId，即为广告位id
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();


        // 透传给广告平台的数据
        Map<String, String> customData = new HashMap();
        // The same media_extra value is passed to the networks under both keys.
        customData.put("pangle", media_extra);
        customData.put("gdt", media_extra);


        // The reward is fixed at one unit named 金币. The user ID and custom data come from the last
        // showView or init.
        AdSlot.Builder builderSlot = new AdSlot.Builder()
                .setTTVideoOption(ttVideoOption)                   // 视频相关的配置
                .setRewardName("金币")                 // 奖励名称
                .setRewardAmount(1)               // 奖励数量
                .setUserID(userId)               // 用户ID
                .setCustomData(customData)         // 透传字段
                .setOrientation(orientation)                 // 视频播放方向
        ;

        // 异步请求激励视频广告
        mttRewardAd.loadRewardAd(builderSlot.build(), new TTRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoLoadFail(AdError adError) {         // 加载失败
                // The game gets loadFail with the code and message; nothing here retries the load.
                loadSuccess = false;
                Log.e(AppConfig.TAG, "加载失败 load RewardVideo ad error : " + adError.code + ", " + adError.message);
                AppActivity.listenerMSDK_Video("loadFail", "{'code':'" + adError.code + "','message':'" + adError.message + "'}");
            }

            @Override
            public void onRewardVideoAdLoad() {     // 加载成功
                // Load success can come before the material is cached, so it is reported whether
                // or not the ad is ready yet. Playback waits for onRewardVideoCached.
                loadSuccess = true;
                Log.e(AppConfig.TAG, "加载成功 load RewardVideo ad success !" + mttRewardAd.isReady());
                if (loadSuccess && mttRewardAd != null) {
                    AppActivity.listenerMSDK_Video("loadSuccess");
                } else {
                    Log.e(AppConfig.TAG, "视频加载不成功");
                    AppActivity.listenerMSDK_Video("loadFail");
                }
            }

            @Override
            public void onRewardVideoCached() {       // 素材缓存完成
                Log.d(AppConfig.TAG, "激励视频素材缓存成功！ onRewardVideoCached....缓存成功"+mttRewardAd.isReady());
                // Set again here because caching can finish on its own. showAd(true) then plays
                // the ad only if isReady reports true.
                loadSuccess = true;
                if(isAutoPlayer) {
                    showAd(true);                            // 缓存完成后自动播放
                }
            }
        });

    }

    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {

        /**
         * 当广告打开，可见的时候
         */
        @Override
        public void onRewardedAdShow() {
            Log.d(AppConfig.TAG, "激励视频广告展示onRewardedAdShow");
            int adNetworkPlatformId = mttRewardAd.getAdNetworkPlatformId(); // 获取此次展示的广告平台
            String adNetworkRitId = mttRewardAd.getAdNetworkRitId(); // 获取此次展示的广告位id
            String preEcpm = mttRewardAd.getPreEcpm();  // 获取展示的广告的预期收益。
            Log.e(AppConfig.TAG, "视频广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);
            AppActivity.listenerMSDK_Video("show", "{'adId':'" + adNetworkRitId + "','ecpm':'" + preEcpm + "','platformId':" + adNetworkPlatformId + "}");

        }

        @Override
        public void onRewardClick() {
            Log.d(AppConfig.TAG, "激励视频广告点击onRewardClick");
            AppActivity.listenerMSDK_Video("click");

        }

        /**
         * 当广告关闭的时候，调用
         */
        @Override
        public void onRewardedAdClosed() {
            Log.d(AppConfig.TAG, "激励视频广告关闭 onRewardedAdClosed");
            AppActivity.listenerMSDK_Video("close");

            // 广告关闭后重新加载
            isAutoPlayer = false;                                            // 当关闭后，直接加至缓存
            // Calls loadAd directly, skipping the config check in loadAdWithCallback. Because
            // auto-play is cleared first, this reload only fills the cache, and the next showView
            // plays it at once.
            loadAd();
        }
        /**
         * 当广告播放完成的时候，调用
         */
        @Override
        public void onVideoComplete() {
            Log.d(AppConfig.TAG, "激励视频播放完毕 onVideoComplete");
            AppActivity.listenerMSDK_Video("finish");

        }
        /**
         * 当激励视频播放出错的时候调用
         */
        @Override
        public void onVideoError() {
            Log.d(AppConfig.TAG, "激励视频播放失败onVideoError");
            // Errors reach the game only while a requested play is in progress. After a close,
            // isAutoPlayer is false, so the error is only logged.
            if(isAutoPlayer) {
                AppActivity.listenerMSDK_Video("error");
            }
        }

        /**
         * 当激励视频播放完毕后，验证是否有效发放奖励的回调
         */
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // The custom data may be null. When it is present, adnName selects logging for each
            // network; only the transaction ID under gdt is logged.
            Map<String,Object> customData = rewardItem.getCustomData();
            if (customData != null) {
                String adnName = (String) customData.get("adnName");
                switch (adnName) {
                    case "gdt":
                        Logger.d(AppConfig.TAG, "rewardItem gdt: " + customData.get("transId"));
                        break;
                }
            }
            Log.d(AppConfig.TAG, "激励视频播放完毕，验证是否有效发放奖励的回调 onRewardVerify");
            // The reward event is sent on every verify callback, whether or not custom data was
            // present.
            AppActivity.listenerMSDK_Video("reward");
        }
        /**
         * 跳过视频
         */
        @Override
        public void onSkippedVideo() {
            // This only logs; nothing is sent to the game when the video is skipped.
            Log.d(AppConfig.TAG, "激励视频广告不存在该回调");
        }
    };

}
