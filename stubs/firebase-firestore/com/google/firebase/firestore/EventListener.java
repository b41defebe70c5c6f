// Stand-in for com.google.firebase:firebase-firestore (not served here): the listener type the app implements.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
