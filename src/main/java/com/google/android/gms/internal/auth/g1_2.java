/*
 * Schema operations on messages; d1_2 builds and caches one implementation per message class.
 */
package com.google.android.gms.internal.auth;

public interface g1_2 {
    boolean e(zzev message, Object obj);

    boolean d(Object obj);

    void zze(Object obj);

    void c(Object obj, Object obj2);

    Object zzd();

    void b(Object obj, byte[] bArr, int i, int i2, d0_2 holder);

    int a(zzev message);
}
