/*
 * Byte sequence over the first c bytes of a buffer held by the superclass.
 */
package com.google.android.gms.internal.auth;

import app.dispatch.HashCombiner;

public final class g0_2 extends h0_2 {
    public final int c;

    public g0_2(byte[] buffer, int length) {
        super(buffer);
        zzef.zzi(0, length, buffer.length);
        this.c = length;
    }

    @Override // com.google.android.gms.internal.auth.zzef
    public final byte zzb(int index) {
        // zzb does no check against c; only the array's own bounds throw.
        return this.b[index];
    }

    @Override // com.google.android.gms.internal.auth.zzef
    public final int zzd() {
        return this.c;
    }

    @Override // com.google.android.gms.internal.auth.zzef
    public final byte zza(int index) {
        int i = this.c;
        // One sign test covers both bounds: with c = 5, index 5 gives 5 - 6 = -1 and index -1 is
        // negative, while index 4 gives 0 | 4 = 0 and passes.
        if (((i - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(HashCombiner.negativeIndex(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(HashCombiner.outOfBounds(index, i, "Index > length: ", ", "));
        }
        return this.b[index];
    }
}
