// Stand-in for com.google.firebase:firebase-firestore (not served here): the members the app calls; documents live in memory.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final Map<String, FirebaseFirestore> instances = new HashMap<>();
    private final Map<String, CollectionReference> collections = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance(FirebaseApp app) {
        FirebaseFirestore instance = instances.get(app.getName());
        if (instance == null) {
            instance = new FirebaseFirestore();
            instances.put(app.getName(), instance);
        }
        return instance;
    }

    /**
     * Any path is accepted here; Firestore throws IllegalArgumentException for even-segment paths.
     */
    public synchronized CollectionReference collection(String collectionPath) {
        CollectionReference collection = collections.get(collectionPath);
        if (collection == null) {
            collection = new CollectionReference();
            collections.put(collectionPath, collection);
        }
        return collection;
    }
}
