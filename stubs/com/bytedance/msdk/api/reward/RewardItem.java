package com.bytedance.msdk.api.reward;

import java.util.Map;

/** Stand-in for the ad mediation SDK's reward: the stand-in's rewards carry no custom data. */
public class RewardItem {

    public Map<String, Object> getCustomData() {
        return null;
    }
}
