// Stands in for Firebase App Indexing (firebase-appindexing, no registry serves it): action builders.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {
    public static Action newView(String name, String url) {
        return new Action(name, url);
    }
}
