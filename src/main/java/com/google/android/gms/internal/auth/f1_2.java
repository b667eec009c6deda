/*
 * Holds a zzfx, an object array and an int of flags c that the constructor decodes from packed
 * chars; b() reads bit 0 of those flags.
 */
package com.google.android.gms.internal.auth;

public final class f1_2 {
    public final int c;
    public final zzfx a;
    public final Object[] b;

    public f1_2(zzfx info, Object[] objects) {
        this.a = info;
        this.b = objects;
        // The flags are packed 13 bits per char; chars below 0xD800 end the value.
        int i = 0 + 1;
        char first = "".charAt(0);
        if (first < 55296) {
            this.c = first;
            return;
        }
        int value = first & 8191;
        int shift = 13;
        while (true) {
            int i2 = i + 1;
            char next = "".charAt(i);
            if (next < 55296) {
                this.c = value | (next << shift);
                return;
            } else {
                value |= (next & 8191) << shift;
                shift += 13;
                i = i2;
            }
        }
    }

    public final int b() {
        // An odd c gives 1 and an even c gives 2, so c = 5 yields 1 and c = 4 yields 2; d1_2
        // branches on this value.
        return 1 != (this.c & 1) ? 2 : 1;
    }

    public final zzfx a() {
        return this.a;
    }

    public final Object[] c() {
        return this.b;
    }
}
