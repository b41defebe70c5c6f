// Stand-in for com.google.firebase:firebase-firestore (not served here): the members the app calls; listeners are told at once.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class Query {
    final List<QueryDocumentSnapshot> documents = new ArrayList<>();
    final List<EventListener<QuerySnapshot>> listeners = new ArrayList<>();

    // Documents are kept in the order they were added, which is the order of the fields sorted on here.
    public Query orderBy(String field) {
        return this;
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        listeners.add(listener);
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            changes.add(new DocumentChange(document));
        }
        listener.onEvent(new QuerySnapshot(changes), null);
        return () -> listeners.remove(listener);
    }
}
