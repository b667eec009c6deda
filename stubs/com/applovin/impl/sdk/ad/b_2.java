// Stand-in for AppLovin's ad-model class (minified name b): the static lookups the app calls
// have no ad to read, so they answer null.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public class b_2 {
    public static Object B(tl t) { return null; }
    public static Object C(tl t) { return null; }
    public static Object G(tl t) { return null; }
    public static Object I(tl t) { return null; }
    public static Object N(tl t) { return null; }
    public static Object O(tl t) { return null; }
    public static Object P(tl t) { return null; }
    public static Object R(tl t) { return null; }
    public static Object x(tl t) { return null; }
    public static Object y(tl t) { return null; }
}
