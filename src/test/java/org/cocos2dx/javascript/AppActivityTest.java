/*
 * Checks what starting AppActivity leaves: it is the package's launch activity, the WeChat API is
 * made, and the ad config arrives only after its delay, with nothing told to the game.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.junit.Test;

import java.util.List;

public class AppActivityTest extends StartedGame {

    @Test
    public void startKeepsActivityMakesWeChatApiAndFetchesAdConfig() {
        assertEquals(AppActivity.class.getName(), AppActivity.activity.getPackageManager()
                .getLaunchIntentForPackage(AppConfig.GamePackageName).getComponent().getClassName());
        assertNotNull(AppActivity.wxApi);
        // Right after setup the config fetch is still pending.
        assertFalse(TTMediationAdSdk.configLoadSuccess());
        waitForAdConfig();
        assertTrue(TTMediationAdSdk.configLoadSuccess());
        assertEquals(List.of(), toldGame());
    }
}
