package com.bytedance.msdk.adapter.util;

import android.util.Log;

/** Stand-in for the ad mediation SDK's logger (the SDK is an ad service no registry serves). */
public class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
