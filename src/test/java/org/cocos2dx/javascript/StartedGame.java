package org.cocos2dx.javascript;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.stream.Collectors.toList;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Starts AppActivity as Android does; reads what the game was told through the engine bridge. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedGame {

    @Before
    public void startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Lets the ad config arrive, with what waits on it. */
    protected static void waitForAdConfig() {
        shadowOf(Looper.getMainLooper()).idleFor(TTMediationAdSdk.CONFIG_DELAY_MS, MILLISECONDS);
    }

    /** Runs what is posted to the main looper, ad loads among it. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The network that the ad loads check. */
    protected static ConnectivityManager connectivity() {
        return (ConnectivityManager) AppActivity.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    protected static List<String> toldGame() {
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(log -> log.msg).collect(toList());
    }
}
