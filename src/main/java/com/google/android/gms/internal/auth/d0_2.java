/*
 * Mutable holder for an int, an object and a long, passed to g1_2.b.
 */
package com.google.android.gms.internal.auth;

import java.net.URL;

public final class d0_2 {

    public Object c;
    public long b;
    public int a = 0;

    public d0_2(int i, URL url, long j) {
        this.a = i;
        this.c = url;
        this.b = j;
    }

    public d0_2() {
    }
}
