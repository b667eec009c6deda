// Stand-in for the Facebook SDK's CallbackManagerImpl.RequestCodeOffset (minified as h_2).
package com.facebook.internal;

public final class h_2 {
    private h_2() {}
    public enum Login {
        INSTANCE;
        /** The activity request code of a Facebook login. */
        public static int a() { return 0xface; }
    }
}
