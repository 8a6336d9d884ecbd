package com.bytedance.msdk.api;

/** Stand-in for the ad mediation SDK's load error: why a load failed. */
public class AdError {

    public static final int ERROR_CODE_NO_NETWORK = -2;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
