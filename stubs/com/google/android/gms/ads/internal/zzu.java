// Stand-in for an AdMob internal (minified name as the app uses it): zzB() gives the clock.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class zzu {
    private zzu() {
    }

    public static Clock zzB() {
        return DefaultClock.getInstance();
    }
}
