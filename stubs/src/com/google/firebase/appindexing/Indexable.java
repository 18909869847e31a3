// Stands in for Firebase App Indexing (firebase-appindexing, no registry serves it): one entry of the
// app's personal content index, keyed by its URL.
package com.google.firebase.appindexing;

public final class Indexable {
    public final String url;
    public final String name;
    public final String description;
    public final String image;

    private Indexable(Builder b) {
        url = b.url;
        name = b.name;
        description = b.description;
        image = b.image;
    }

    public static final class Builder {
        private String url;
        private String name;
        private String description;
        private String image;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Indexable build() {
            return new Indexable(this);
        }
    }
}
