package session;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.seltavik.cg.application.GlobalApplication;

/**
 * The signed-in user. A guest is an anonymous user, or nobody signed in at all.
 */
public abstract class UserSession {

    /**
     * Receives the deleted flag of the current user's account.
     */
    public interface DeletedStatusCallback {
        void onResult(boolean isUserDeleted);
    }

    public static String getUserId() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? null : user.getUid();
    }

    public static boolean isGuestUser() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null || user.isAnonymous();
    }

    /**
     * Reads "is_deleted" from the user's document; a missing document or a failed read counts as
     * not deleted.
     */
    public static void checkUserDeleted(DeletedStatusCallback callback) {
        GlobalApplication.getFirestore().collection("users").document(getUserId()).get()
                .addOnCompleteListener(task -> callback.onResult(task.isSuccessful()
                        && Boolean.TRUE.equals(task.getResult().getBoolean("is_deleted"))));
    }
}
