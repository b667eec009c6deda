/*
 * Array-backed list where b holds the elements and c the count, with slots from c up to b.length
 * left spare. Every mutating method calls zza() before touching the array. d is a shared empty
 * instance built with isMutable false.
 */
package com.google.android.gms.internal.auth;

import app.dispatch.HashCombiner;
import java.util.Arrays;
import java.util.RandomAccess;

public final class e1_2 extends b0_2 implements RandomAccess {
    public static final e1_2 d;
    public Object[] b;
    public int c;

    static {
        Object[] objArr = new Object[0];
        d = new e1_2(objArr, 0, false);
    }

    public e1_2(Object[] array, int length, boolean isMutable) {
        super(isMutable);
        this.b = array;
        this.c = length;
    }

    /**
     * Valid indexes for reading or replacing run from 0 to c - 1, so an empty list rejects every
     * index.
     */
    public final void a(int index) {
        if (index < 0 || index >= this.c) {
            throw new IndexOutOfBoundsException(HashCombiner.outOfBounds(index, this.c, "Index:", ", Size:"));
        }
    }

    @Override // java.util.List
    public final void add(int index, Object element) {
        zza();
        // Insertion also allows index c, which appends at the end.
        if (index < 0 || index > this.c) {
            throw new IndexOutOfBoundsException(HashCombiner.outOfBounds(index, this.c, "Index:", ", Size:"));
        }
        int i = this.c;
        // With spare room the tail from index is shifted right by one in place; otherwise it is
        // copied into a larger array with a one-slot gap left at index.
        if (i < this.b.length) {
            System.arraycopy(this.b, index, this.b, index + 1, i - index);
        } else {
            Object[] newArray = new Object[androidx.compose.ui.unit.a_2.s(i, 3, 2, 1)];
            System.arraycopy(this.b, 0, newArray, 0, index);
            System.arraycopy(this.b, index, newArray, index + 1, this.c - index);
            this.b = newArray;
        }
        this.b[index] = element;
        this.c++;
        this.modCount++;
    }

    @Override // java.util.List
    public final boolean add(Object element) {
        zza();
        if (this.c == this.b.length) {
            // Growth to c * 3 / 2 + 1 always adds room: a full array of 4 becomes 7, and an empty
            // one becomes 1.
            this.b = Arrays.copyOf(this.b, ((this.c * 3) / 2) + 1);
        }
        Object[] objArr = this.b;
        int i = this.c;
        this.c = i + 1;
        objArr[i] = element;
        this.modCount++;
        return true;
    }

    @Override
    public final zzez zzd(int newSize) {
        // The copy keeps the first c elements and the count c, so a size below c would drop
        // elements and is rejected; the copy is always mutable.
        if (newSize < this.c) {
            throw new IllegalArgumentException();
        }
        return new e1_2(Arrays.copyOf(this.b, newSize), this.c, true);
    }

    @Override // java.util.List
    public final int size() {
        return this.c;
    }

    @Override // java.util.List
    public final Object remove(int index) {
        zza();
        a(index);
        Object[] objArr = this.b;
        Object value = objArr[index];
        // Removing the last element needs no shift; otherwise the elements after index move left
        // by one.
        if (index < this.c - 1) {
            System.arraycopy(objArr, index + 1, objArr, index, (this.c - index) - 1);
        }
        this.c--;
        this.modCount++;
        return value;
    }

    @Override // java.util.List
    public final Object get(int index) {
        a(index);
        return this.b[index];
    }

    @Override // java.util.List
    public final Object set(int index, Object element) {
        zza();
        a(index);
        Object originalValue = this.b[index];
        this.b[index] = element;
        this.modCount++;
        return originalValue;
    }
}
