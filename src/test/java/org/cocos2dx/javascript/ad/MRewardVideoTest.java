/*
 * Checks what the game is told about reward videos. A show with nothing cached loads a video and
 * plays it once it is cached, then loads the next one ahead without playing it, so a later show
 * plays at once. A play is told as show, finish, reward, close.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.StartedGame;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MRewardVideoTest extends StartedGame {

    private static final String LOAD_SUCCESS = "listenerMSDK_Video(\"loadSuccess\",\"\")";
    private static final List<String> PLAYED = List.of(
            "listenerMSDK_Video(\"show\",\"{'adId':'YOUR_REWARDED_VIDEO_ID','ecpm':'0','platformId':0}\")",
            "listenerMSDK_Video(\"finish\",\"\")",
            "listenerMSDK_Video(\"reward\",\"\")",
            "listenerMSDK_Video(\"close\",\"\")");

    /** Told when a video loads and plays, then the next one is preloaded without playing. */
    private static List<String> loadedAndPlayed() {
        List<String> told = new ArrayList<>(List.of(LOAD_SUCCESS));
        told.addAll(PLAYED);
        told.add(LOAD_SUCCESS);
        return told;
    }

    @Test
    public void showWithNothingCachedLoadsPlaysPreloadsThenPlaysTheCachedOne() {
        waitForAdConfig();
        AppActivity.showMSDK_Video("user-1", "extra");
        idle();
        assertEquals(loadedAndPlayed(), toldGame());
        // The cached video plays at once; the log is read before the looper runs again, so only
        // the four played messages are added.
        AppActivity.showMSDK_Video("user-1", "extra");
        List<String> expected = loadedAndPlayed();
        expected.addAll(PLAYED);
        assertEquals(expected, toldGame());
    }

    @Test
    public void showAskedBeforeConfigPlaysOnceItArrives() {
        // Asked before the config arrives, the show waits for it and then loads and plays.
        AppActivity.showMSDK_Video("user-1", "extra");
        idle();
        assertEquals(List.of(), toldGame());
        waitForAdConfig();
        assertEquals(loadedAndPlayed(), toldGame());
    }

    @Test
    public void failedLoadTellsTheGameAndTheNextShowLoadsAgain() {
        ConnectivityManager connectivity = connectivity();
        // The network is kept so it can be restored after the failed load.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        waitForAdConfig();
        AppActivity.showMSDK_Video("user-1", "extra");
        idle();
        String loadFail = "listenerMSDK_Video(\"loadFail\",\"{'code':'-2','message':'no active network'}\")";
        // The failed load tells only loadFail: no show follows it.
        assertEquals(List.of(loadFail), toldGame());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, this show loads anew instead of staying failed.
        AppActivity.showMSDK_Video("user-1", "extra");
        idle();
        List<String> expected = new ArrayList<>(List.of(loadFail));
        expected.addAll(loadedAndPlayed());
        assertEquals(expected, toldGame());
    }
}
