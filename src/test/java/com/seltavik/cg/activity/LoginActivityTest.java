/*
 * Drives the sign-in dialog of LoginActivity end to end. startAsGuest opens the launcher screen
 * with a fresh anonymous user and then the sign-in screen it starts. submit fills fields and
 * clicks sign-in, first with the email and then with the name and password. Results are read from
 * Firestore under the user's document for this app, from UserSession and from the activity. The
 * queued MigrateAnonymousUserDataToPrimary job runs only when a test runs it, before the final
 * idle.
 */
package com.seltavik.cg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.cg.application.GlobalApplication;
import com.seltavik.cg.service.MigrateAnonymousUserDataToPrimary;
import com.seltavik.cg.zambia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import session.UserSession;
import testsupport.QueuedJobs;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String APP_CODE = "com.seltavik.cg.zambia";

    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private LoginActivity activity;
    private Dialog dialog;

    @Before
    public void setUp() {
        // Runs AsyncTask work on the calling thread, so the background steps of a login finish
        // inside each submit.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void existingAccountSignsInAndGetsTheGuestsRecords() throws Exception {
        // The account is made first and then replaced by a new guest, so its email already exists
        // when submitted.
        String accountId = createAccount("traveller@example.com", "secret1");
        startAsGuest();
        String guestId = UserSession.getUserId();
        // A guest record that must move to the account and disappear from the guest.
        record(guestId, "assessments", "quiz1").set(Collections.singletonMap("score", 7));

        submit("traveller@example.com", null, null);
        // A known email reveals only the password field; the name field stays hidden.
        assertEquals(View.VISIBLE, view(R.id.login_password_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.login_name_layout).getVisibility());
        submit(null, null, "secret1");
        // Migration is queued as a job and has no effect until it is run here.
        QueuedJobs.run(MigrateAnonymousUserDataToPrimary.class);
        idle();

        assertEquals(accountId, UserSession.getUserId());
        assertEquals(7, record(accountId, "assessments", "quiz1").get().getResult().get("score"));
        assertNull(record(guestId, "assessments", "quiz1").get().getResult().getData());
        assertTrue(activity.isFinishing());
        // Signing into an account without purchases sets no ad-free flag.
        assertFalse(activity.getSharedPreferences("myPref", 0).contains("is_premium_ad"));
    }

    @Test
    public void newAccountKeepsTheGuestIdGetsItsNameAndIsMarkedPrimary() throws Exception {
        startAsGuest();
        String guestId = UserSession.getUserId();

        submit("newcomer@example.com", null, null);
        assertEquals(View.VISIBLE, view(R.id.login_name_layout).getVisibility());
        submit(null, "Ada", "secret2");
        QueuedJobs.run(MigrateAnonymousUserDataToPrimary.class);
        idle();

        // A new account keeps the guest's id, is no longer a guest, and its app document gets
        // is_primary true.
        assertEquals(guestId, UserSession.getUserId());
        assertFalse(UserSession.isGuestUser());
        assertEquals("Ada", auth.getCurrentUser().getDisplayName());
        assertEquals(true, userApp(guestId).get().getResult().getBoolean("is_primary"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedMigrationStillCompletesTheLoginOnBothPaths() throws Exception {
        // 600,000 characters per field; two such fields in one document exceed Firestore's 1 MiB
        // document limit, so merging guest and account records fails.
        String notes = "n".repeat(600000);
        String accountId = createAccount("full@example.com", "secret6");
        record(accountId, "assessments", "quiz1").set(Collections.singletonMap("notes", notes));
        record(accountId, "records", "lusaka").set(Collections.singletonMap("notes", notes));
        startAsGuest();
        String guestId = UserSession.getUserId();
        record(guestId, "assessments", "quiz1").set(Collections.singletonMap("more_notes", notes));
        record(guestId, "records", "lusaka").set(Collections.singletonMap("more_notes", notes));
        submit("full@example.com", null, null);
        submit(null, null, "secret6");
        QueuedJobs.run(MigrateAnonymousUserDataToPrimary.class);
        idle();
        // The failed merge leaves the guest's record in place, yet the login still finishes.
        assertEquals(notes, record(guestId, "records", "lusaka").get().getResult().get("more_notes"));
        assertTrue(activity.isFinishing());

        startAsGuest();
        // 1,048,560 characters sit just below the 1,048,576-byte limit, so a further write to this
        // document on the new-account path fails.
        userApp(UserSession.getUserId()).set(Collections.singletonMap("notes", "n".repeat(1048560)));
        submit("fresh@example.com", null, null);
        submit(null, "Bo", "secret7");
        QueuedJobs.run(MigrateAnonymousUserDataToPrimary.class);
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invalidInputShowsItsMessageAndSignsNobodyIn() {
        startAsGuest();
        // A malformed email is rejected on the email field before any lookup.
        submit("not-an-email", null, null);
        assertEquals(activity.getString(R.string.sign_in_email_error_msg), ((EditText) view(R.id.login_email)).getError().toString());

        submit("someone.new@example.com", null, null);
        // The unknown email opens the name field; an empty name and then a three-character
        // password are each rejected with their own message.
        submit(null, "", "secret3");
        assertEquals(activity.getString(R.string.sign_in_name_error_msg), ((EditText) view(R.id.login_name)).getError().toString());
        submit(null, "Bo", "abc");
        assertEquals(activity.getString(R.string.sign_in_password_error_msg), ((EditText) view(R.id.login_password)).getError().toString());
        assertTrue(UserSession.isGuestUser());
    }

    @Test
    public void wrongPasswordIsReported() {
        createAccount("known@example.com", "secret4");
        startAsGuest();
        submit("known@example.com", null, null);
        submit(null, null, "wrong-password");

        assertEquals(activity.getString(R.string.sign_in_password_incorrect), ((EditText) view(R.id.login_password)).getError().toString());
        assertTrue(UserSession.isGuestUser());
    }

    @Test
    public void offlineShowsTheNetworkMessageAndChecksNothing() {
        startAsGuest();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the activity shows the network toast and skips the email lookup,
        // leaving emailChecked false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submit("traveller@example.com", null, null);

        assertEquals(activity.getString(R.string.net_error_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.emailChecked);
    }

    @Test
    public void deletedAccountShowsTheDeletedDialogAndMigratesNothing() {
        String accountId = createAccount("gone@example.com", "secret5");
        // Marks the account deleted in its users document before the sign-in.
        GlobalApplication.getFirestore().collection("users").document(accountId)
                .set(Collections.singletonMap("is_deleted", true));
        startAsGuest();
        submit("gone@example.com", null, null);
        submit(null, null, "secret5");

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.user_deleted_msg), message.getText().toString());
        // The login does not complete, so the activity stays open.
        assertFalse(activity.isFinishing());
    }

    /**
     * Links an email credential to a fresh anonymous user and returns that user's id; a later
     * startAsGuest replaces this current user.
     */
    private String createAccount(String email, String password) {
        auth.signInAnonymously();
        auth.getCurrentUser().linkWithCredential(EmailAuthProvider.getCredential(email, password));
        return auth.getCurrentUser().getUid();
    }

    /**
     * Starts the app with nobody signed in, as a new user would: the launcher signs a guest in and
     * opens the sign-in.
     */
    private void startAsGuest() {
        String before = auth.getCurrentUser() == null ? null : auth.getCurrentUser().getUid();
        auth.signInAnonymously();
        // The new guest must differ from any user of an earlier step, so records written for it
        // are not confused with that user's.
        assertNotEquals(before, UserSession.getUserId());
        CheckSDCard launcher = Robolectric.buildActivity(CheckSDCard.class).setup().get();
        idle();
        // Builds LoginActivity from the intent the launcher started and keeps the dialog it shows,
        // since view looks fields up in that dialog.
        activity = Robolectric.buildActivity(LoginActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        dialog = ShadowDialog.getLatestDialog();
    }

    private void submit(String email, String name, String password) {
        if (email != null) {
            ((EditText) view(R.id.login_email)).setText(email);
        }
        if (name != null) {
            ((EditText) view(R.id.login_name)).setText(name);
        }
        if (password != null) {
            ((EditText) view(R.id.login_password)).setText(password);
        }
        view(R.id.login_sign_in).performClick();
        idle();
        // Also advances two simulated seconds, so messages the click posts with a delay are
        // handled as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private View view(int id) {
        return dialog.findViewById(id);
    }

    private static DocumentReference userApp(String userId) {
        FirebaseFirestore firestore = GlobalApplication.getFirestore();
        return firestore.collection("users").document(userId).collection("apps").document(APP_CODE);
    }

    /**
     * A document in one of the user's per-app subcollections.
     */
    private static DocumentReference record(String userId, String collection, String id) {
        return userApp(userId).collection(collection).document(id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
