/*
 * Stand-in for Firebase Authentication's sign-in method lookup (see FirebaseAuth).
 */
package com.google.firebase.auth;

import java.util.List;

public interface SignInMethodQueryResult {
    List<String> getSignInMethods();
}
