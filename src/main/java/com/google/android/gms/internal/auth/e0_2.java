/*
 * Byte iterator over a zzef that walks indexes from 0 up to the size read once at construction;
 * next boxes the byte from zza.
 */
package com.google.android.gms.internal.auth;

import java.util.NoSuchElementException;

public final class e0_2 implements zzea {
    public final zzef d;
    public int b;
    public final int c;

    public e0_2(zzef list) {
        this.d = list;
        this.b = 0;
        this.c = list.zzd();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return zza();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.b < this.c;
    }

    @Override // com.google.android.gms.internal.auth.zzea
    public final byte zza() {
        int i = this.b;
        // Reading past the end, for example a third call on a two-byte list, throws
        // NoSuchElementException instead of reading further.
        if (i >= this.c) {
            throw new NoSuchElementException();
        }
        this.b = i + 1;
        return this.d.zzb(i);
    }
}
