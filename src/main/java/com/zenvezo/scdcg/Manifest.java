/*
 * Holds the name of an app-defined permission as a constant for use in code.
 */
package com.zenvezo.scdcg;

public final class Manifest {

    public static final class permission {

        public static final java.lang.String TT_PANGOLIN = "com.zenvezo.jjdxc.openadsdk.permission.TT_PANGOLIN";
    }
}
