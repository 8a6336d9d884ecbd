/*
 * Static settings read by the activity and ad classes: app identity, SDK keys and ad slot IDs, the
 * log tag, the screen orientation and the ad image sizes.
 */
package org.cocos2dx.javascript;

public class AppConfig {

    public static final String GamePackageName = "com.zenvezo.jjdxc";
    /**
     * Left non-final, unlike the other keys, so it can be assigned at runtime.
     */
    public static  String wxAppId = "YOUR_WX_APP_ID";
    public static final String GameName = "机甲地下城";
    public static final String GameCode = "7";

    public static final String GameCodeName = "1.0.7";
    public static final String AppId = "YOUR_APP_ID";
    public static final String AppKey = "";
    public static final String PublicKey = "";
    public static final String JLInitId = "YOUR_JL_INIT_ID";
    public static final String JLChannel = "jijiadixiacheng";

    public static final String UMInitId = "YOUR_UMENG_APP_KEY";

    /**
     * The tag shared by every log call in the WeChat and ad classes here, so one filter shows them
     * all.
     */
    public static final String TAG = "AD_TAG";
    public static final String AppName = "机甲地下城";
    public static final String ARewardedVideoID = "YOUR_REWARDED_VIDEO_ID";
    public static final String AInterstitialID = "YOUR_INTERSTITIAL_ID";
    public static final String ANativeID = "";
    public static final String ASplashID = "";
    public static final String ABannerID = "";

    public static final String ASplash_CSJ_ID = "YOUR_CSJ_APP_ID";
    public static final String ASplash_CSJ_Code_ID = "";
    public static final String ASplash_CSJ_AD_ID = "YOUR_CSJ_SPLASH_AD_ID";    // 后台广告位ID


    public static final String shumeisetAppId = "YOUR_SHUMEI_APP_ID";

    public static final String fairguardkey = "YOUR_FAIRGUARD_KEY";
    public static final String alyidkey = "YOUR_ALIYUN_ID_KEY";
    public static final String Organization = "YOUR_SHUMEI_ORGANIZATION";

    public static final String FullvideoID = "YOUR_FULL_VIDEO_ID"; //全屏视频
    /**
     * Mutable. MRewardVideo.init maps true to orientation 1 (vertical) and false to 2 (landscape)
     * for the rewarded video slot.
     */
    public static boolean VERTICAL =true;


    /**
     * The width and height that MInterstitialView passes to AdSlot.setImageAdSize, giving a 600 by
     * 900 request.
     */
    public static final int AInsertWidth = 600;
    public static final int AInsertHeight = 900;

    /**
     * The banner width and height pair, in the same form as the interstitial pair.
     */
    public static final int ABannerWidth = 600;
    public static final int ABannerHeight = 90;

    public static final Boolean isDebugLog = false;
}
