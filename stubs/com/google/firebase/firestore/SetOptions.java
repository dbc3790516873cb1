/*
 * Stand-in for Cloud Firestore's SetOptions (see FirebaseFirestore): merge keeps the fields that
 * a write does not name.
 */
package com.google.firebase.firestore;

public final class SetOptions {

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /**
     * Only full merge; Firestore also offers mergeFields.
     */
    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
