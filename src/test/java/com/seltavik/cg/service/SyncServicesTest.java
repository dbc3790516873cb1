/*
 * Runs each Firestore sync service as a queued job for an anonymous Firebase user and checks what
 * it writes and which callback it reports. Contributions go to contributions/<id>, edubank rows
 * from the local store go under users/<uid>/edubank, and reviews from the local reviews table go
 * to apps/<app>/reviews. The cross-app sync copies a user's app document and its records into the
 * second Firestore. A shared Recorder appends "success" or "failure" to results, so each test
 * asserts the exact callback sequence. Secondary mode and the cross-app Firestore are static, so
 * tearDown restores both.
 */
package com.seltavik.cg.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.seltavik.cg.application.GlobalApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.feedback.ContributionData;
import app.feedback.EntityRating;
import j2.AppConfig;
import j2.AppHelper;
import j2.DatabaseHelper;
import j2.SyncState;
import q2.ContributionCallback;
import q2.CrossAppSyncCallback;
import q2.EdubankSyncCallback;
import q2.ReviewSyncCallback;
import session.UserSession;
import testsupport.QueuedJobs;

@RunWith(RobolectricTestRunner.class)
public class SyncServicesTest {

    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private SQLiteDatabase store;

    @Before
    public void setUp() {
        // AsyncTask work runs inline, so each job completes inside QueuedJobs.run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Signs in anonymously so a current user exists; the assertions key documents and fields
        // by UserSession.getUserId().
        FirebaseAuth.getInstance().signInAnonymously();
        activity = Robolectric.setupActivity(Activity.class);
        store = new DatabaseHelper(false).getWritableDatabase();
    }

    @After
    public void tearDown() throws Exception {
        AppConfig.isSecondaryMode = false;
        // The cross-app store lives in statics across tests; drop it as a fresh start has none.
        Field crossAppFirestore = GlobalApplication.class.getDeclaredField("crossAppFirestore");
        crossAppFirestore.setAccessible(true);
        crossAppFirestore.set(null, null);
        for (FirebaseApp firebaseApp : FirebaseApp.getApps(activity)) {
            if (firebaseApp.getName().equals("crossAppProject")) {
                firebaseApp.delete();
            }
        }
    }

    @Test
    public void contributionIsStoredUnderItsIdWithItsTime() throws Exception {
        // The first argument is the contribution time in epoch milliseconds, and it must come back
        // unchanged as contribution_time.
        SaveContributionToFirebaseService.enqueueContribution(activity, 1700000000000L, "contribution-1", new Intent(),
                new Recorder(), new ContributionData(4, "Victoria Falls", "places", "The entry fee changed."));
        QueuedJobs.run(SaveContributionToFirebaseService.class);
        // Advances the main looper by 300 ms, so work posted with a delay in that window also runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        DocumentSnapshot saved = GlobalApplication.getFirestore().collection("contributions").document("contribution-1").get().getResult();
        assertEquals(1700000000000L, saved.get("contribution_time"));
        assertEquals("The entry fee changed.", saved.get("contribution_message"));
        assertEquals(UserSession.getUserId(), saved.get("user_id"));
        assertEquals(List.of("success"), results);
    }

    @Test
    public void edubankItemsInTheStoreGoUpUnderTheUser() throws Exception {
        // Each row gives an id, a name, a table name and an image file. Each row becomes a
        // document whose id joins the app name, table name and id, as in "Zambia_places_12".
        store.execSQL("INSERT INTO edubank VALUES (?, ?, ?, ?)", new Object[]{12, "Livingstone", "places", "livingstone.jpg"});
        store.execSQL("INSERT INTO edubank VALUES (?, ?, ?, ?)", new Object[]{3, "Nshima", "food", "nshima.jpg"});

        SyncEdubankWithFirebaseService.enqueueEdubankSync(activity, new Intent(), new Recorder(), activity.getSharedPreferences("myPref", 0));
        QueuedJobs.run(SyncEdubankWithFirebaseService.class);
        shadowOf(Looper.getMainLooper()).idle();

        CollectionReference edubank = GlobalApplication.getFirestore().collection("users").document(UserSession.getUserId()).collection("edubank");
        assertEquals(2, edubank.get().getResult().getDocuments().size());
        DocumentSnapshot livingstone = edubank.document("Zambia_places_12").get().getResult();
        assertEquals("Livingstone", livingstone.get("entity_name"));
        assertEquals("Zambia", livingstone.get("app_name"));
        // A finished sync records "edubank_synced_at" in the preferences passed to the service.
        assertTrue(activity.getSharedPreferences("myPref", 0).contains("edubank_synced_at"));
        assertEquals(List.of("success"), results);
    }

    @Test
    public void reviewsSyncUploadsTheUsersOwnOrInSecondaryModeAllOfTheApps() throws Exception {
        // Two reviews for the same app, one by the signed-in user and one by another user.
        // Document ids take the form <table>_<entityId>_<userId>.
        addReview("modes-app", 1, UserSession.getUserId(), "Wild and quiet.");
        addReview("modes-app", 2, "another-user", "Busy.");

        syncReviews("modes-app");
        // Outside secondary mode, only the user's own review is uploaded.
        assertEquals(Set.of("places_1_" + UserSession.getUserId()), reviewIds("modes-app"));
        DocumentSnapshot kafue = reviews("modes-app").document("places_1_" + UserSession.getUserId()).get().getResult();
        // The uploaded document holds exactly the keys of EntityRating's full map, no more and no
        // fewer.
        assertEquals(new EntityRating().toFullMap().keySet(), kafue.getData().keySet());
        assertEquals("Wild and quiet.", kafue.get("entity_feedback"));

        AppConfig.isSecondaryMode = true;
        syncReviews("modes-app");
        // In secondary mode, every review of the app is uploaded, including the other user's.
        assertEquals(Set.of("places_1_" + UserSession.getUserId(), "places_2_another-user"), reviewIds("modes-app"));
        assertEquals(List.of("success", "success"), results);
        // The syncing flag is cleared after the run, so a later sync is not blocked.
        assertFalse(SyncState.isSyncingReviews);
    }

    @Test
    public void reviewThatCannotBeUploadedStaysPendingAndTheSyncFails() throws Exception {
        // The 1,100,000-character feedback exceeds Firestore's one-mebibyte document limit, so
        // this write fails while review 2 goes through.
        addReview("failing-app", 1, UserSession.getUserId(), "x".repeat(1100000));
        addReview("failing-app", 2, UserSession.getUserId(), "Busy.");

        syncReviews("failing-app");

        assertEquals(List.of("failure"), results);
        // The failed review is kept in AppHelper.pendingReviews, and the callback reports one
        // failure only.
        assertEquals(1, AppHelper.pendingReviews.size());
        assertEquals(1, ((EntityRating) AppHelper.pendingReviews.get(0)).getEntityId());
        assertEquals(Set.of("places_2_" + UserSession.getUserId()), reviewIds("failing-app"));
        assertFalse(SyncState.isSyncingReviews);
    }

    @Test
    public void crossAppSyncCopiesTheUsersAppDocumentAndRecordsIntoTheCrossAppStore() throws Exception {
        activity.getSharedPreferences("myPref", 0).edit().putString("cross_app_api_key", "cross-key").apply();
        // Storing the key first lets initCrossAppFirestore create the second Firestore that the
        // copy is written to.
        GlobalApplication.initCrossAppFirestore();
        DocumentReference app = GlobalApplication.getFirestore().collection("users").document(UserSession.getUserId())
                .collection("apps").document("other-app");
        // The source is the user's app document in the default Firestore, with two record
        // documents below it.
        app.set(Map.of("is_primary", true));
        app.collection("records").document("r1").set(Map.of("score", 7L));
        app.collection("records").document("r2").set(Map.of("score", 9L));

        runCrossAppSync();

        DocumentReference copy = GlobalApplication.getCrossAppFirestore().collection("users").document(UserSession.getUserId())
                .collection("apps").document("other-app");
        assertEquals(true, copy.get().getResult().get("is_primary"));
        assertEquals(7L, copy.collection("records").document("r1").get().getResult().get("score"));
        assertEquals(9L, copy.collection("records").document("r2").get().getResult().get("score"));
        assertEquals(List.of("success"), results);
    }

    @Test
    public void crossAppSyncFailsWithoutAStoredKey() throws Exception {
        runCrossAppSync();
        // Without "cross_app_api_key" there is no cross-app store, and the service reports
        // failure.
        assertEquals(List.of("failure"), results);
    }

    private void runCrossAppSync() throws Exception {
        SyncCrossAppFirebaseService.enqueueCrossAppSync(activity, new Intent(), "other-app", new Recorder());
        QueuedJobs.run(SyncCrossAppFirebaseService.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addReview(String appCode, int entityId, String userId, String feedback) {
        store.execSQL("INSERT INTO reviews (entity_id, entity_name, table_name, rating, feedback, timestamp, app_id, app_name, user_id) "
                + "VALUES (?, 'Kafue', 'places', 4.5, ?, '2026-12-01', ?, 'Zambia', ?)", new Object[]{entityId, feedback, appCode, userId});
    }

    private void syncReviews(String appCode) throws Exception {
        SyncReviewsWithFirebaseService.enqueueReviewsSync(activity, new Intent(), new Recorder(), appCode);
        QueuedJobs.run(SyncReviewsWithFirebaseService.class);
        // Advances the main looper by 100 ms, so callbacks posted with a short delay have run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static CollectionReference reviews(String appCode) {
        return GlobalApplication.getFirestore().collection("apps").document(appCode).collection("reviews");
    }

    private static Set<String> reviewIds(String appCode) {
        Set<String> ids = new HashSet<>();
        for (DocumentSnapshot document : reviews(appCode).get().getResult().getDocuments()) {
            ids.add(document.getId());
        }
        return ids;
    }

    /**
     * One recorder implements all four callback interfaces, so every service reports into the same
     * results list.
     */
    private class Recorder implements ContributionCallback, EdubankSyncCallback, ReviewSyncCallback, CrossAppSyncCallback {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onFailure() {
            results.add("failure");
        }
    }
}
