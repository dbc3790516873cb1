/*
 * Stand-in for Firebase Authentication, a sign-in service that cannot run here: accounts live in
 * memory for the life of the process. A wrong password fails with w_2, a password under six
 * characters with x_2. Every call answers at once through a completed Task.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        currentUser = new FirebaseUser(this, UUID.randomUUID().toString());
        return Tasks.forResult(new AuthResult() {
        });
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email.toLowerCase(Locale.ROOT));
        if (user == null || !user.password.equals(password)) {
            return Tasks.forException(new w_2("The password is invalid or the user does not have a password."));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
        });
    }

    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        List<String> methods = new ArrayList<>();
        if (accounts.containsKey(email.toLowerCase(Locale.ROOT))) {
            methods.add(EmailAuthProvider.EMAIL_PASSWORD_SIGN_IN_METHOD);
        }
        return Tasks.forResult(() -> methods);
    }

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        String email = credential.email.toLowerCase(Locale.ROOT);
        if (credential.password.length() < 6) {
            return Tasks.forException(new x_2("The given password is invalid. Password should be at least 6 characters"));
        }
        if (accounts.containsKey(email)) {
            // Firebase fails this case with a FirebaseAuthUserCollisionException; this stub uses a
            // plain IllegalStateException.
            return Tasks.forException(new IllegalStateException("The email address is already in use by another account."));
        }
        // Firebase refuses a second email link for a user; this stub relinks it, and the old
        // email, with the new password, still signs in as this user.
        user.email = email;
        user.password = credential.password;
        accounts.put(email, user);
        return Tasks.forResult(new AuthResult() {
        });
    }
}
