/*
 * Checks what the game is told about interstitial ads, read in order from the bridge log: a load
 * reports loadSuccess or loadFail with code and message, and a show reports the ad's id, ecpm and
 * platform id, then close.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.StartedGame;
import org.junit.Test;

import java.util.List;

public class MInterstitialViewTest extends StartedGame {

    private static final String LOAD_SUCCESS = "listenerMSDK_InsertAd(\"loadSuccess\",\"\")";
    private static final String SHOW =
            "listenerMSDK_InsertAd(\"show\",\"{'adId':'YOUR_INTERSTITIAL_ID','ecpm':'0','platformId':0}\")";
    private static final String CLOSE = "listenerMSDK_InsertAd(\"close\",\"\")";

    @Test
    public void loadWithAutoShowTellsTheGameLoadedShownClosed() {
        waitForAdConfig();
        AppActivity.loadMSDK_InsertAd(true);
        idle();
        assertEquals(List.of(LOAD_SUCCESS, SHOW, CLOSE), toldGame());
    }

    @Test
    public void loadAskedBeforeConfigWaitsForItAndShowsOnlyWhenAsked() {
        // The load is asked before the config arrives, so nothing happens until it does; autoShow
        // false then only loads.
        AppActivity.loadMSDK_InsertAd(false);
        idle();
        assertEquals(List.of(), toldGame());
        waitForAdConfig();
        assertEquals(List.of(LOAD_SUCCESS), toldGame());
        AppActivity.showMSDK_InsertAd();
        // The first show uses up the ready ad, so the second tells the game nothing.
        AppActivity.showMSDK_InsertAd();
        assertEquals(List.of(LOAD_SUCCESS, SHOW, CLOSE), toldGame());
    }

    @Test
    public void loadWithoutNetworkTellsTheGameLoadFailWithCodeAndMessage() {
        ConnectivityManager connectivity = connectivity();
        // With no active network the load fails with code -2.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        waitForAdConfig();
        AppActivity.loadMSDK_InsertAd(true);
        idle();
        assertEquals(List.of("listenerMSDK_InsertAd(\"loadFail\",\"{'code':'-2','message':'no active network'}\")"),
                toldGame());
    }

    @Test
    public void showBeforeAnyLoadTellsTheGameNothing() {
        waitForAdConfig();
        // Nothing is loaded, so the show has no ready ad.
        AppActivity.showMSDK_InsertAd();
        idle();
        assertEquals(List.of(), toldGame());
    }
}
