// Stand-in for a Play services API-client internal (minified name as the app uses it): a lock
// (o) guarding its state, and d() which resumes its pending work (none here: no Play services).
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class b_2 {
    public final Lock o = new ReentrantLock();

    public static void d(b_2 client) {
    }
}
