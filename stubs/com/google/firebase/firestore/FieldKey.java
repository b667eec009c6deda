// Stand-in for a Cloud Firestore field key as the app reads it: b is the field's path.
package com.google.firebase.firestore;

public class FieldKey {
    public final FieldPath b;

    FieldKey(FieldPath path) {
        this.b = path;
    }
}
