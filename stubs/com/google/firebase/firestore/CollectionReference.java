// Stand-in for Cloud Firestore's CollectionReference: get() reads the collection's document
// from the local settings, and fails when none is set.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        Map<String, Object> document = firestore.readDocument(path);
        // An empty collection fails here, while real Firestore succeeds with an empty snapshot.
        if (document.isEmpty()) {
            return Tasks.forException(new FirebaseException(
                    "No document set for collection '" + path + "' (system property firestore." + path
                            + ".<field> or environment variable FIRESTORE_" + path.toUpperCase(java.util.Locale.ROOT) + "_<FIELD>)"));
        }
        List<FieldEntry> fields = new ArrayList<>();
        for (Map.Entry<String, Object> e : document.entrySet()) {
            fields.add(new FieldEntry(new FieldKey(new FieldPath(e.getKey())), e.getValue()));
        }
        return Tasks.forResult(new QuerySnapshot(fields));
    }
}
