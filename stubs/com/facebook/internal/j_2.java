// Stand-in for the Facebook SDK's ServerProtocol (minified as j_2): the dialog authority.
package com.facebook.internal;

public final class j_2 {
    private j_2() {}
    public static String c() { return "m.facebook.com"; }
}
