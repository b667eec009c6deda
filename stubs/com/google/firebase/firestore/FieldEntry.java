// Stand-in for a Cloud Firestore document field as the app reads it: b is its key, a() its value.
package com.google.firebase.firestore;

public class FieldEntry {
    public final FieldKey b;
    private final Object value;

    FieldEntry(FieldKey key, Object value) {
        this.b = key;
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
