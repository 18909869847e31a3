// Stands in for Firebase App Indexing (firebase-appindexing, no registry serves it): the personal
// content index, kept in memory (indexed, by URL); nothing leaves the device.
package com.google.firebase.appindexing;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseAppIndex {
    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

    public final Map<String, Indexable> indexed = new LinkedHashMap<>();

    public static FirebaseAppIndex getInstance() {
        return INSTANCE;
    }

    public void update(Indexable... indexables) {
        for (Indexable indexable : indexables) indexed.put(indexable.url, indexable);
    }

    public void remove(String... urls) {
        for (String url : urls) indexed.remove(url);
    }

    public void removeAll() {
        indexed.clear();
    }
}
