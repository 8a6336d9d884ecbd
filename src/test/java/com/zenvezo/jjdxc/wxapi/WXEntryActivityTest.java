/*
 * Checks how the WeChat answer screen treats a login answer. Each test may ask for a login through
 * AppActivity, then plays WeChat by sending an answer over the SDK's message channel, and reads
 * from the bridge log what the game was told. Only an OK answer while a login waits, with ReqState
 * at 0, is expected to reach the game, as listener_weiXin with the code; the screen is expected to
 * finish whatever the answer.
 */
package com.zenvezo.jjdxc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.StartedGame;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class WXEntryActivityTest extends StartedGame {

    /** Plays WeChat: sends its answer through the SDK's message channel and opens the screen with it. */
    private static WXEntryActivity answerLogin(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = AppConfig.GamePackageName;
        args.bundle = bundle;
        Application app = RuntimeEnvironment.getApplication();
        // send returns true once it has started the answer intent; Robolectric records that intent
        // instead of opening it, so it is read back next.
        assertTrue(MMessageActV2.send(app, args));
        Intent answer = shadowOf(app).getNextStartedActivity();
        // The screen must be exported, since the answer comes from another app's process.
        assertTrue(app.getPackageManager().resolveActivity(answer, 0).activityInfo.exported);
        return Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();
    }

    @Test
    public void loginAnsweredOkGivesTheGameTheCode() {
        AppActivity.login_weiXin();
        assertEquals(0, AppActivity.ReqState);
        WXEntryActivity screen = answerLogin(BaseResp.ErrCode.ERR_OK, "code-42");
        assertEquals(List.of("listener_weiXin(\"code-42\")"), toldGame());
        // Handling the answer ends the wait, so ReqState goes back to -1.
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelledLoginTellsTheGameNothing() {
        AppActivity.login_weiXin();
        WXEntryActivity screen = answerLogin(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals(List.of(), toldGame());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void answerThatCannotBeHandledClosesTheScreen() {
        // With no WeChat API the answer cannot be handled, yet the screen must still close.
        AppActivity.wxApi = null;
        assertTrue(answerLogin(BaseResp.ErrCode.ERR_OK, "code-42").isFinishing());
    }

    @Test
    public void okAnswerWithNoLoginWaitingTellsTheGameNothing() {
        answerLogin(BaseResp.ErrCode.ERR_OK, "code-42");
        assertEquals(List.of(), toldGame());
    }
}
