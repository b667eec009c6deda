// Stand-in for Cloud Firestore's FirebaseFirestore: a read-only store whose documents come from
// settings on this machine (system property "firestore.<collection>.<field>" or environment
// variable "FIRESTORE_<COLLECTION>_<FIELD>", upper case), e.g. FIRESTORE_ADMINURL_URLNAME.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Fields looked up by environment variable (whose name loses the field's case). */
    private static final Map<String, List<String>> KNOWN_FIELDS = new HashMap<>();
    static {
        KNOWN_FIELDS.put("adminUrl", Arrays.asList("urlName"));
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The fields set for a collection's document, in a stable order; empty when none is set. */
    Map<String, Object> readDocument(String collection) {
        Set<String> names = new LinkedHashSet<>(KNOWN_FIELDS.getOrDefault(collection, Collections.emptyList()));
        String prefix = "firestore." + collection + ".";
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith(prefix) && key.length() > prefix.length()) {
                names.add(key.substring(prefix.length()));
            }
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String name : names) {
            String value = System.getProperty(prefix + name);
            if (value == null) {
                value = System.getenv(("FIRESTORE_" + collection + "_" + name).toUpperCase(java.util.Locale.ROOT));
            }
            if (value != null) {
                fields.put(name, value);
            }
        }
        return fields;
    }
}
