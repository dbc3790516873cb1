/*
 * Checks that moving a guest's data to a member account copies the guest's "assessments" and
 * "records" documents under the member. A document that both accounts hold is merged field by
 * field, and the guest's copy is removed. All data sits in GlobalApplication's Firestore under
 * users/<id>/apps/<package>/<collection>. The migration runs as a queued job, and each callback
 * call is recorded in a list.
 */
package com.seltavik.cg.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.seltavik.cg.application.GlobalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callbacks.OperationCallback;
import testsupport.QueuedJobs;

@RunWith(RobolectricTestRunner.class)
public class MigrateAnonymousUserDataToPrimaryTest {

    @Test
    public void movesTheGuestsAssessmentsAndRecordsMergingWithThePrimarysOwn() throws Exception {
        // Runs AsyncTask work inline, so the migration finishes inside QueuedJobs.run and the
        // main-looper idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity activity = Robolectric.setupActivity(Activity.class);
        records("guest-1", "assessments").document("quiz").set(Collections.singletonMap("score", 3));
        records("guest-1", "records").document("lusaka").set(Collections.singletonMap("favorite", true));
        records("member-1", "records").document("lusaka").set(Collections.singletonMap("visits", 2));
        List<String> results = new ArrayList<>();

        MigrateAnonymousUserDataToPrimary.enqueueMigration(activity, new Intent(), "guest-1", "member-1", true, new OperationCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailure(Exception e) {
                results.add("failure");
            }
        });
        QueuedJobs.run(MigrateAnonymousUserDataToPrimary.class);
        shadowOf(Looper.getMainLooper()).idle();

        // The callback reports success twice and never reports failure.
        assertEquals(List.of("success", "success"), results);
        assertEquals(3, records("member-1", "assessments").document("quiz").get().getResult().get("score"));
        DocumentSnapshot lusaka = records("member-1", "records").document("lusaka").get().getResult();
        assertEquals(true, lusaka.get("favorite"));
        // The member's "lusaka" document keeps its own visits = 2 and gains the guest's favorite =
        // true, so the copy merges rather than overwrites.
        assertEquals(2, lusaka.get("visits"));
        // A deleted document still yields a snapshot, but its getData is null.
        assertNull(records("guest-1", "records").document("lusaka").get().getResult().getData());
    }

    private static CollectionReference records(String userId, String collection) {
        return GlobalApplication.getFirestore().collection("users").document(userId)
                .collection("apps").document("com.seltavik.cg.zambia").collection(collection);
    }
}
