/*
 * Wraps one fixed value that zza returns unchanged; two instances are equal when their values are
 * the same reference or equal by the value's equals.
 */
package com.google.android.gms.internal.auth;

import app.dispatch.HashCombiner;
import java.io.Serializable;
import java.util.Arrays;

public final class a0_2 implements Serializable, zzdj {
    public final Object b;

    public a0_2(Object value) {
        this.b = value;
    }

    @Override // com.google.android.gms.internal.auth.zzdj
    public final Object zza() {
        return this.b;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof a0_2) {
            a0_2 that = (a0_2) obj;
            Object t = this.b;
            Object t2 = that.b;
            return t == t2 || t.equals(t2);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Arrays.hashCode on a one-element array gives 31 plus the value's hash, so a value
        // hashing to 7 gives 38.
        Object[] arrayOfNullable = {this.b};
        return Arrays.hashCode(arrayOfNullable);
    }

    @Override // java.lang.Object
    public final String toString() {
        String obj = this.b.toString();
        return HashCombiner.concat("Suppliers.ofInstance(", obj, ")");
    }
}
