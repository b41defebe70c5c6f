// Stand-in for com.google.firebase:firebase-firestore (not served here): the members the app calls.
package com.google.firebase.firestore;

public class DocumentChange {
    private final QueryDocumentSnapshot document;

    public DocumentChange(QueryDocumentSnapshot document) {
        this.document = document;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
