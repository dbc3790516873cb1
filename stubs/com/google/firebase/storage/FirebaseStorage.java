/*
 * Stand-in for Firebase Storage, which is not served here: one handle per process, with only
 * what the app calls.
 */
package com.google.firebase.storage;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    /**
     * Never fails, unlike Firebase, which needs an initialized default app.
     */
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }
}
