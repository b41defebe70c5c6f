// Stand-in for com.google.firebase:firebase-firestore (not served here): the type CollectionReference.add gives.
package com.google.firebase.firestore;

public class DocumentReference {
}
