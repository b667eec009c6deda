// Stand-in for the Facebook SDK's AccessTokenManager (minified as g): no token is ever held.
package com.facebook;

public class g {
    private static final g INSTANCE = new g();
    /** The current access token; always null here (no Facebook login). */
    public volatile a_2 c;

    /** Refreshes the current token: nothing to refresh. */
    public void a() {}

    public static final class f_3 {
        private f_3() {}
        public static g n() { return INSTANCE; }
    }
}
