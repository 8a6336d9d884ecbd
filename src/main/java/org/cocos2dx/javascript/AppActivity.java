package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.javascript.ad.MRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's main activity and its bridge. The game's scripts call the static methods from the
 * GL thread, so each does its work on the UI thread; results go back to the game through the
 * listener methods, each a call of the game's global function of the same name.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity activity;
    public static IWXAPI wxApi;
    /**
     * 0 while a WeChat login waits for its answer, -1 when none does.
     */
    public static int ReqState = -1;

    private MInterstitialView interstitialView;
    private MRewardVideo rewardVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        wxApi.registerApp(AppConfig.wxAppId);
        TTMediationAdSdk.initialize(this, AppConfig.AppId, AppConfig.AppName);
        interstitialView = new MInterstitialView();
        rewardVideo = new MRewardVideo();
        rewardVideo.init();
    }

    public static void loadMSDK_InsertAd(boolean autoShow) {
        activity.runOnUiThread(() -> activity.interstitialView.loadView(autoShow));
    }

    public static void showMSDK_InsertAd() {
        activity.runOnUiThread(() -> activity.interstitialView.showView());
    }

    public static void showMSDK_Video(String userId, String media_extra) {
        activity.runOnUiThread(() -> activity.rewardVideo.showView(userId, media_extra));
    }

    public static void login_weiXin() {
        activity.runOnUiThread(() -> {
            ReqState = 0;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            wxApi.sendReq(req);
        });
    }

    public static void listener_weiXin(String code) {
        callGame("listener_weiXin", code);
    }

    public static void listenerMSDK_InsertAd(String type) {
        listenerMSDK_InsertAd(type, "");
    }

    public static void listenerMSDK_InsertAd(String type, String data) {
        callGame("listenerMSDK_InsertAd", type, data);
    }

    public static void listenerMSDK_Video(String type) {
        listenerMSDK_Video(type, "");
    }

    public static void listenerMSDK_Video(String type, String data) {
        callGame("listenerMSDK_Video", type, data);
    }

    /**
     * Evaluates function("value",...) in the game's scripts on the GL thread.
     */
    private static void callGame(String function, String... values) {
        String script = function + "(\"" + String.join("\",\"", values) + "\")";
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
