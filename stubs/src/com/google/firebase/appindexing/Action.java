// Stands in for Firebase App Indexing (firebase-appindexing, no registry serves it): a user action
// (viewing the page with this name and URL).
package com.google.firebase.appindexing;

public final class Action {
    public final String name;
    public final String url;

    public Action(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
