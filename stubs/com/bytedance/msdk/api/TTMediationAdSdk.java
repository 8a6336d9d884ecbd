package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.adapter.util.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the ad mediation SDK's entry point (an ad service that no registry serves).
 * Initialising starts a config fetch that arrives CONFIG_DELAY_MS later on the main looper; then
 * configLoadSuccess() is true and each callback registered in the meantime gets configLoad(), once.
 * Each initialise starts afresh, as a new process would.
 */
public final class TTMediationAdSdk {

    public static final long CONFIG_DELAY_MS = 500;
    private static final String TAG = "TTMediationSDK";
    private static final Set<TTSettingConfigCallback> configCallbacks = new LinkedHashSet<>();
    private static boolean configLoaded;

    public static void initialize(Context context, String appId, String appName) {
        configLoaded = false;
        configCallbacks.clear();
        Logger.d(TAG, "initialize " + appName + " (" + appId + "), fetching config");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            configLoaded = true;
            Logger.d(TAG, "config arrived");
            ArrayList<TTSettingConfigCallback> waiting = new ArrayList<>(configCallbacks);
            configCallbacks.clear();
            for (TTSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        }, CONFIG_DELAY_MS);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        configCallbacks.add(callback);
    }
}
