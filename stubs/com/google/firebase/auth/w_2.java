/*
 * Stand-in for Firebase Authentication's invalid-credentials failure (see FirebaseAuth): a wrong
 * password or an unknown account.
 */
package com.google.firebase.auth;

public class w_2 extends Exception {
    public w_2(String message) {
        super(message);
    }
}
