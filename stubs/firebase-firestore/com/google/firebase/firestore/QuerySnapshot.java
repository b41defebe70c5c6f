// Stand-in for com.google.firebase:firebase-firestore (not served here): the members the app calls.
package com.google.firebase.firestore;

import java.util.List;

public class QuerySnapshot {
    private final List<DocumentChange> changes;

    public QuerySnapshot(List<DocumentChange> changes) {
        this.changes = changes;
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }
}
