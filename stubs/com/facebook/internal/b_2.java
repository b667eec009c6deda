// Stand-in for the Facebook SDK's AttributionIdentifiers (minified as b_2): no identifiers are
// read, so a(...) answers null.
package com.facebook.internal;

import android.content.Context;

public class b_2 {
    /** Limit-ad-tracking flag. */
    public boolean e = true;
    public static b_2 a(Context context) { return null; }
}
