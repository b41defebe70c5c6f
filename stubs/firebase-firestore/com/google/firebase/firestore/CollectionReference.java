// Stand-in for com.google.firebase:firebase-firestore (not served here): the members the app calls.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

public class CollectionReference extends Query {

    @SuppressWarnings("unchecked")
    public Task<DocumentReference> add(Object data) {
        Gson gson = new Gson();
        // A UUID is the id here; Firestore makes 20-character auto ids.
        QueryDocumentSnapshot document = new QueryDocumentSnapshot(UUID.randomUUID().toString(),
                gson.fromJson(gson.toJsonTree(data), Map.class));
        documents.add(document);
        for (EventListener<QuerySnapshot> listener : new ArrayList<>(listeners)) {
            listener.onEvent(new QuerySnapshot(Collections.singletonList(new DocumentChange(document))), null);
        }
        return Tasks.forResult(new DocumentReference());
    }
}
