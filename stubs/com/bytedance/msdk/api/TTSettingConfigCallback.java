package com.bytedance.msdk.api;

/** Stand-in for the ad mediation SDK: told once the SDK's config has arrived. */
public interface TTSettingConfigCallback {

    void configLoad();
}
