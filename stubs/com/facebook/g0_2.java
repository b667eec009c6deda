// Stand-in for the Facebook SDK's GraphRequest (minified as g0_2); requests are never sent.
package com.facebook;

public class g0_2 {
    /** The class's companion (defaults holder). */
    public static final Object j = new Object();
    public g0_2() {}
}
