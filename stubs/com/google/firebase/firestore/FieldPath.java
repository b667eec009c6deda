// Stand-in for Cloud Firestore's field path: e() gives its canonical (dotted) name.
package com.google.firebase.firestore;

public class FieldPath {
    private final String name;

    FieldPath(String name) {
        this.name = name;
    }

    public String e() {
        return name;
    }
}
