/*
 * Receives WeChat Open SDK callbacks in a short-lived activity: onCreate hands the launching
 * intent to the shared AppActivity.wxApi, which calls onReq or onResp on this instance. onResp
 * logs the result code. Only for a successful response while AppActivity.ReqState is 0 does it
 * cast the response to a login (SendAuth) response and pass its code to
 * AppActivity.listener_weiXin. ReqState is static state shared with AppActivity, and onResp resets
 * it to -1 before closing the activity.
 */
package com.zenvezo.jjdxc.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Exceptions are printed and the screen is closed, as onResp closes it.
            AppActivity.wxApi.handleIntent(this.getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    public void onReq(BaseReq req) {
        Log.d(AppConfig.TAG, "onPayFinish, errCode = ");
    }

    public void onResp(BaseResp resp) {

        Log.d(AppConfig.TAG, "微信回调" + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:       // -4
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:      //-2
                Log.e(AppConfig.TAG, "发送取消");
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_OK:               //0
                // The cast relies on a state of 0 meaning a SendAuth login request is pending.
                if (AppActivity.ReqState == 0) {
                    SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                    AppActivity.listener_weiXin(sendResp.code);
                }
                break;
            default:
                Log.e(AppConfig.TAG, "发送返回");
                break;
        }
        // Reset to -1 so that a later success is not forwarded until a new request sets the state
        // to 0 again.
        AppActivity.ReqState = -1;

        finish();
    }
}
