/*
 * Stand-in for Firebase Authentication's weak-password failure (see FirebaseAuth): a password
 * under six characters.
 */
package com.google.firebase.auth;

public class x_2 extends Exception {
    public x_2(String message) {
        super(message);
    }
}
