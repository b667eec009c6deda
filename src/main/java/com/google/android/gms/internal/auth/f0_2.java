/*
 * Orders zzef byte sequences lexicographically, reading both through e0_2 iterators.
 */
package com.google.android.gms.internal.auth;

import java.util.Comparator;

public final class f0_2 implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        int result;
        zzef lhs = (zzef) o;
        zzef rhs = (zzef) o1;
        zzea lhsIt = new e0_2(lhs);
        zzea rhsIt = new e0_2(rhs);
        // Compare unsigned bytes first, then fall back to length.
        while (lhsIt.hasNext() && rhsIt.hasNext()) {
            // Masking with 255 makes 0x80 compare as 128, above 0x7F's 127, though as signed bytes
            // it is lower; sequences 1,2 and 1,2,3 tie in this loop, and the shorter one sorts
            // first.
            result = Integer.valueOf(lhsIt.zza() & 255).compareTo(Integer.valueOf(rhsIt.zza() & 255));
            if (result != 0) {
                return result;
            }
        }
        result = Integer.valueOf(lhs.zzd()).compareTo(Integer.valueOf(rhs.zzd()));
        return result;
    }
}
