package com.bytedance.msdk.api;

/** Stand-in for the ad mediation SDK's video options: the defaults, as nothing asks for more. */
public class TTVideoOption {
}
