// Stand-in for com.google.firebase:firebase-firestore (not served here): the members the app calls; a
// document's fields are mapped onto a model class with Gson.
package com.google.firebase.firestore;

import com.google.gson.Gson;

import java.util.Map;

public class QueryDocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    public QueryDocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public <T> T toObject(Class<T> valueType) {
        Gson gson = new Gson();
        // Gson fills fields directly; Firestore's mapper would use setters and @PropertyName.
        return gson.fromJson(gson.toJsonTree(data), valueType);
    }
}
