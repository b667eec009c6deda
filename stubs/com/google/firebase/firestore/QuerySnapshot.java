// Stand-in for Cloud Firestore's QuerySnapshot: the result of reading a collection; a() lists
// the fields of its document.
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.List;

public class QuerySnapshot {
    private final List<FieldEntry> fields;

    QuerySnapshot(List<FieldEntry> fields) {
        this.fields = Collections.unmodifiableList(fields);
    }

    /** The document's fields, in order. */
    public List<FieldEntry> a() {
        return fields;
    }
}
