// Stand-in for com.google.firebase:firebase-firestore (not served here): the members the app calls.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
