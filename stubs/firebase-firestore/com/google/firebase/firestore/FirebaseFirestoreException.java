// Stand-in for com.google.firebase:firebase-firestore (not served here): the error type a listener receives.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
