/*
 * Stand-in for Cloud Firestore's settings (Firestore is not served here): it only records what
 * the app sets.
 */
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {

    public static final long CACHE_SIZE_UNLIMITED = -1;

    private final long cacheSizeBytes;
    private final boolean persistenceEnabled;

    private FirebaseFirestoreSettings(Builder builder) {
        this.cacheSizeBytes = builder.cacheSizeBytes;
        this.persistenceEnabled = builder.persistenceEnabled;
    }

    public static final class Builder {
        private long cacheSizeBytes = 100L * 1024 * 1024;
        private boolean persistenceEnabled = true;

        /**
         * No check here; Firestore throws IllegalArgumentException for any size under 1 MiB other
         * than CACHE_SIZE_UNLIMITED.
         */
        public Builder setCacheSizeBytes(long cacheSizeBytes) {
            this.cacheSizeBytes = cacheSizeBytes;
            return this;
        }

        public Builder setPersistenceEnabled(boolean persistenceEnabled) {
            this.persistenceEnabled = persistenceEnabled;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
