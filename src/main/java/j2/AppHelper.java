package j2;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.seltavik.cg.application.GlobalApplication;
import com.seltavik.cg.utils.DialogNotificationReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.feedback.ContributionData;
import app.feedback.EntityRating;
import app.util.PremiumUtils;
import callbacks.OperationCallback;
import q2.ContributionCallback;
import q2.CrossAppSyncCallback;
import q2.EdubankSyncCallback;
import q2.ReviewSyncCallback;
import session.UserSession;

/**
 * Firestore work of the app. A user's data for this app lives under users/{userId}/apps/{appCode}.
 * The int "attempt" arguments count tries: a failed step is tried again up to MAX_ATTEMPTS times.
 */
public abstract class AppHelper {

    /**
     * Total tries when the first call passes attempt 0. Tries 0, 1 and 2 run, and the failure of
     * try 2 reaches the callback.
     */
    private static final int MAX_ATTEMPTS = 3;
    /**
     * The same code on every call, so each call targets the same PendingIntent.
     */
    private static final int FLYER_REQUEST_CODE = 3001;
    /**
     * 3 × 86,400,000 ms = 259,200,000 ms, which is three days.
     */
    private static final long FLYER_INTERVAL_MS = 3 * AlarmManager.INTERVAL_DAY;

    /**
     * Reviews of the last sync that did not go up.
     */
    public static ArrayList pendingReviews = new ArrayList();

    public static String getAppCode(Activity activity) {
        // All user data paths use the package name, so changing it puts the data under a new path.
        return activity.getPackageName();
    }

    private static DocumentReference userApp(String userId, String appCode) {
        return userApp(GlobalApplication.getFirestore(), userId, appCode);
    }

    private static DocumentReference userApp(FirebaseFirestore firestore, String userId, String appCode) {
        return firestore.collection("users").document(userId).collection("apps").document(appCode);
    }

    /**
     * The account kept the guest's id, so its records are in place already; it is only marked
     * primary.
     */
    public static void migrateToPrimaryUser(String appCode, String primaryUserId, OperationCallback callback, int attempt) {
        // Merge keeps the document's other fields. Only is_primary is written.
        userApp(primaryUserId, appCode).set(Collections.<String, Object>singletonMap("is_primary", true), SetOptions.merge())
                .addOnCompleteListener(task -> finish(task, callback, attempt,
                        () -> migrateToPrimaryUser(appCode, primaryUserId, callback, attempt + 1)));
    }

    public static void migrateAssessments(int attempt, String anonymousUserId, String primaryUserId, String appCode, OperationCallback callback) {
        // Passing true moves the data: each guest document is deleted once its copy succeeded.
        copyRecords(userApp(anonymousUserId, appCode).collection("assessments"), userApp(primaryUserId, appCode).collection("assessments"), true)
                .addOnCompleteListener(task -> finish(task, callback, attempt,
                        () -> migrateAssessments(attempt + 1, anonymousUserId, primaryUserId, appCode, callback)));
    }

    public static void migrateUserRecords(int attempt, Context context, String anonymousUserId, String primaryUserId, String appCode, OperationCallback callback) {
        // Moves the records in the same way as the assessments.
        copyRecords(userApp(anonymousUserId, appCode).collection("records"), userApp(primaryUserId, appCode).collection("records"), true)
                .addOnCompleteListener(task -> finish(task, callback, attempt,
                        () -> migrateUserRecords(attempt + 1, context, anonymousUserId, primaryUserId, appCode, callback)));
    }

    /**
     * Copies each document into the target collection, merged with what is there, then deletes
     * the original when asked to.
     */
    private static Task<Void> copyRecords(CollectionReference from, CollectionReference to, boolean deleteOriginals) {
        // A failed read fails the returned task before anything is copied. A retry copies again
        // only what is left, and merge makes copying a document twice harmless.
        return from.get().onSuccessTask(snapshot -> {
            List<Task<Void>> copies = new ArrayList<>();
            for (DocumentSnapshot document : snapshot.getDocuments()) {
                Task<Void> copy = to.document(document.getId()).set(document.getData(), SetOptions.merge());
                // The delete waits for that document's copy to succeed, so a failed copy never
                // loses the original.
                copies.add(deleteOriginals ? copy.onSuccessTask(done -> document.getReference().delete()) : copy);
            }
            // Fails if any copy or delete failed. An empty collection succeeds at once.
            return Tasks.whenAll(copies);
        });
    }

    /**
     * Copies the signed-in user's document for the app and its records to the same paths in the
     * cross-app store, merged with what is there.
     */
    public static void syncCrossApp(String appId, CrossAppSyncCallback callback) {
        DocumentReference source = userApp(UserSession.getUserId(), appId);
        DocumentReference target = userApp(GlobalApplication.getCrossAppFirestore(), UserSession.getUserId(), appId);
        // A missing app document is not an error. The records are still copied.
        Task<Void> document = source.get().onSuccessTask(snapshot -> snapshot.exists()
                ? target.set(snapshot.getData(), SetOptions.merge()) : Tasks.forResult(null));
        // False keeps the originals in the main store. Success needs both the document and the
        // records.
        Tasks.whenAll(document, copyRecords(source.collection("records"), target.collection("records"), false))
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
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

    /**
     * Stores the contribution under its id with its time, the app code and, unless anonymous,
     * the user's id.
     */
    public static void saveContribution(Activity activity, long time, String contributionId, ContributionData data, ContributionCallback callback, boolean anonymous) {
        Map<String, Object> contribution = data.toMap();
        contribution.put("contribution_time", time);
        contribution.put("app_code", getAppCode(activity));
        // Anonymous contributions keep the key, with a null value.
        contribution.put("user_id", anonymous ? null : UserSession.getUserId());
        // Set without merge, so an existing document with the same contributionId is replaced
        // whole.
        GlobalApplication.getFirestore().collection("contributions").document(contributionId).set(contribution)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                });
    }

    /**
     * Uploads each edubank item under the user, tagged with the app name, and records the time of
     * the sync in the preferences.
     */
    public static void syncEdubank(ArrayList items, EdubankSyncCallback callback, String appName, SharedPreferences preferences) {
        CollectionReference edubank = GlobalApplication.getFirestore().collection("users").document(UserSession.getUserId()).collection("edubank");
        List<Task<Void>> uploads = new ArrayList<>();
        for (Object item : items) {
            EntityRating entity = (EntityRating) item;
            // Changes the caller's items. Each one keeps this appName afterwards.
            entity.setAppName(appName);
            // The id is appName_tableName_entityId, for example Guide_places_7. Syncing the same
            // entity again overwrites its document.
            uploads.add(edubank.document(appName + "_" + entity.getTableName() + "_" + entity.getEntityId()).set(entity.toEntityBriefMap()));
        }
        Tasks.whenAll(uploads).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Stored only when every upload succeeded. An empty list counts as success.
                preferences.edit().putLong("edubank_synced_at", System.currentTimeMillis()).apply();
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        });
    }

    /**
     * Uploads the reviews one by one from position index; a review that fails stays in
     * pendingReviews, and the callback fails if any did.
     */
    public static void syncReviews(ReviewSyncCallback callback, ArrayList reviews, int index) {
        // Set again on every step. Only reaching the end clears it.
        SyncState.isSyncingReviews = true;
        if (index >= reviews.size()) {
            SyncState.isSyncingReviews = false;
            // Judged on pendingReviews as a whole, so an entry already there before this run also
            // makes it fail.
            if (pendingReviews.isEmpty()) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
            return;
        }
        EntityRating review = (EntityRating) reviews.get(index);
        // The id is tableName_entityId_userId, so there is one review per user and entity, and
        // resending overwrites it.
        GlobalApplication.getFirestore().collection("apps").document(review.appId).collection("reviews")
                .document(review.getTableName() + "_" + review.getEntityId() + "_" + review.userId).set(review.toFullMap())
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        pendingReviews.add(review);
                    }
                    // The next upload starts only after this one completed, success or not.
                    // Reviews go up in order, and one failure does not stop the rest.
                    syncReviews(callback, reviews, index + 1);
                });
    }

    /**
     * Sets the alarm for the next flyer, FLYER_INTERVAL_MS from now, replacing the one set before.
     */
    public static void prepareFlyerNotification(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The same request code and receiver each time, so the alarm set here replaces any earlier
        // flyer alarm.
        PendingIntent flyer = PendingIntent.getBroadcast(context, FLYER_REQUEST_CODE,
                new Intent(context, DialogNotificationReceiver.class), PremiumUtils.getPendingIntentFlags());
        // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm is due.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + FLYER_INTERVAL_MS, flyer);
    }
}
