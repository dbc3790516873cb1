package j2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.seltavik.cg.application.GlobalApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callbacks.OperationCallback;

/**
 * Firestore work of the app. A user's data for this app lives under users/{userId}/apps/{appCode}.
 * The int "attempt" arguments count tries: a failed step is tried again up to MAX_ATTEMPTS times.
 */
public abstract class AppHelper {

    private static final int MAX_ATTEMPTS = 3;

    public static String getAppCode(Activity activity) {
        return activity.getPackageName();
    }

    private static DocumentReference userApp(String userId, String appCode) {
        return GlobalApplication.getFirestore().collection("users").document(userId)
                .collection("apps").document(appCode);
    }

    /**
     * The account kept the guest's id, so its records are in place already; it is only marked
     * primary.
     */
    public static void migrateToPrimaryUser(String appCode, String primaryUserId, OperationCallback callback, int attempt) {
        userApp(primaryUserId, appCode).set(Collections.<String, Object>singletonMap("is_primary", true), SetOptions.merge())
                .addOnCompleteListener(task -> finish(task, callback, attempt,
                        () -> migrateToPrimaryUser(appCode, primaryUserId, callback, attempt + 1)));
    }

    public static void migrateAssessments(int attempt, String anonymousUserId, String primaryUserId, String appCode, OperationCallback callback) {
        moveRecords(userApp(anonymousUserId, appCode).collection("assessments"), userApp(primaryUserId, appCode).collection("assessments"))
                .addOnCompleteListener(task -> finish(task, callback, attempt,
                        () -> migrateAssessments(attempt + 1, anonymousUserId, primaryUserId, appCode, callback)));
    }

    public static void migrateUserRecords(int attempt, Context context, String anonymousUserId, String primaryUserId, String appCode, OperationCallback callback) {
        moveRecords(userApp(anonymousUserId, appCode).collection("records"), userApp(primaryUserId, appCode).collection("records"))
                .addOnCompleteListener(task -> finish(task, callback, attempt,
                        () -> migrateUserRecords(attempt + 1, context, anonymousUserId, primaryUserId, appCode, callback)));
    }

    /**
     * Copies each document into the target collection, merged with what is there, then deletes
     * the original.
     */
    private static Task<Void> moveRecords(CollectionReference from, CollectionReference to) {
        return from.get().onSuccessTask(snapshot -> {
            List<Task<Void>> moves = new ArrayList<>();
            for (DocumentSnapshot document : snapshot.getDocuments()) {
                moves.add(to.document(document.getId()).set(document.getData(), SetOptions.merge())
                        .onSuccessTask(done -> document.getReference().delete()));
            }
            return Tasks.whenAll(moves);
        });
    }

    private static void finish(Task<?> task, OperationCallback callback, int attempt, Runnable retry) {
        if (task.isSuccessful()) {
            callback.onSuccess();
        } else if (attempt + 1 < MAX_ATTEMPTS) {
            retry.run();
        } else {
            callback.onFailure(task.getException());
        }
    }
}
