/*
 * Robolectric tests for the premium and helper utilities, run with Firebase auth, Firestore and a
 * billing client whose owned purchases the test can seed. The benefit tests sign a user in through
 * signIn and seed either a Firestore purchase record or a store purchase. They then idle the main
 * looper so posted callbacks run before the asserts. Callback results are recorded as strings in
 * the shared results list. The other tests check permissions, the denial dialog, count formatting,
 * notification cancelling, image decoding and the click animation.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.seltavik.cg.activity.CheckSDCard;
import com.seltavik.cg.activity.LoginActivity;
import com.seltavik.cg.application.GlobalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import callbacks.AnimationCallback;
import callbacks.BenefitCallback;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class PremiumUtilsTest {

    /**
     * The ad-free product id; purchase documents are keyed as travel_Zambia_ followed by this id.
     */
    private static final String AD_FREE = "com.seltavik.cg.premium.adfree";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();

    @Test
    public void storedAdFreeProductGrantsTheBenefitWhenTheLoginCompletes() {
        signIn(false);
        // Stores the purchase record under the current user before the activity starts, so the
        // login completion finds it in Firestore rather than in the store.
        purchases().document("travel_Zambia_" + AD_FREE).set(Collections.singletonMap("sku", AD_FREE));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Calls the completion handler directly with both flags true, handing it the dialog and
        // the views it is expected to hide.
        activity.onLoginComplete(true, true, dialog, new ProgressBar(activity), new RelativeLayout(activity));
        idle();

        // The benefit is persisted as is_premium_ad in the myPref preferences; the activity then
        // opens the launcher screen, finishes and dismisses the dialog.
        assertTrue(app.getSharedPreferences("myPref", 0).getBoolean("is_premium_ad", false));
        assertEquals(CheckSDCard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void purchaseOwnedInTheStoreIsRestoredSavedAndGranted() {
        signIn(false);
        // The purchase exists only in the store, so the benefit must come from restoring it.
        BillingClient.addOwnedPurchaseForTest(app, new Purchase(AD_FREE, "token-1"));

        PremiumUtils.checkBenefitAfterLogin(app, recorder());
        idle();

        // The ad-free product is reported as package 102, and the restored token is written back
        // to the user's purchase document.
        assertEquals(List.of("benefit 102"), results);
        assertEquals("token-1", purchases().document("travel_Zambia_" + AD_FREE).get().getResult().get("purchase_token"));
    }

    @Test
    public void guestGetsNoBenefitAndTheStoreIsNotAsked() {
        signIn(true);
        // A guest is expected to get onNoBenefit even though the store holds a purchase.
        BillingClient.addOwnedPurchaseForTest(app, new Purchase(AD_FREE, "token-2"));

        PremiumUtils.checkBenefitAfterLogin(app, recorder());
        idle();

        assertEquals(List.of("no benefit"), results);
        // No purchase document is written for a guest.
        assertNull(purchases().document("travel_Zambia_" + AD_FREE).get().getResult().getData());
    }

    @Test
    public void permissionChecksFollowWhatWasGrantedAndTheSecondDenialOpensTheDialog() {
        // Robolectric's grant and deny lists decide each check; storage counts as granted here
        // because both media-read permissions are granted.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        shadowOf(app).denyPermissions("android.permission.RECORD_AUDIO", "android.permission.POST_NOTIFICATIONS");
        assertTrue(PremiumUtils.hasCameraPermission(app));
        assertTrue(PremiumUtils.hasStoragePermission(app));
        assertFalse(PremiumUtils.hasAudioPermission(app));
        assertFalse(PremiumUtils.hasNotificationPermission(app));

        CheckSDCard activity = Robolectric.buildActivity(CheckSDCard.class).setup().get();
        Dialog before = ShadowDialog.getLatestDialog();
        // The first denial for a key shows nothing and returns false, and the test expects the
        // latest dialog to stay the same.
        assertFalse(PremiumUtils.showPermissionDeniedDialog(activity, "camera_denied", com.seltavik.cg.zambia.R.string.ok));
        assertEquals(before, ShadowDialog.getLatestDialog());
        // The second denial for the same key returns true and shows a dialog, so denials are
        // counted per key between calls.
        assertTrue(PremiumUtils.showPermissionDeniedDialog(activity, "camera_denied", com.seltavik.cg.zambia.R.string.ok));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void formatCountRoundsDownToHundredsThenUsesUnits() {
        // Below 100 the number is shown as is; 350 becomes 300+, 1000 stays 1000+, 2500 becomes
        // 2k+ and 5,000,000 becomes 5M+.
        assertEquals("99", PremiumUtils.formatCount(99));
        assertEquals("300+", PremiumUtils.formatCount(350));
        assertEquals("1000+", PremiumUtils.formatCount(1000));
        assertEquals("2k+", PremiumUtils.formatCount(2500));
        assertEquals("5M+", PremiumUtils.formatCount(5000000));
    }

    @Test
    public void notificationsAreCancelledByIdWithImmutablePendingIntents() {
        // The flags are exactly FLAG_IMMUTABLE, with no other bits combined.
        assertEquals(PendingIntent.FLAG_IMMUTABLE, PremiumUtils.getPendingIntentFlags());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(7, new NotificationCompat.Builder(app, "test").setSmallIcon(android.R.drawable.ic_dialog_info).build());

        // Cancelling an id that has no notification leaves the posted one; only id 7 removes it.
        PremiumUtils.cancelNotification(app, 0);
        assertEquals(1, shadowOf(manager).size());
        PremiumUtils.cancelNotification(app, 7);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageIsCorruptedOnlyWhenItCannotBeDecoded() throws Exception {
        File image = new File(app.getCacheDir(), "image.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes a 4x4 PNG into the cache directory to serve as the readable image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File broken = new File(app.getCacheDir(), "broken.png");
        Files.write(broken.toPath(), "not an image".getBytes());

        assertFalse(PremiumUtils.isImageCorrupted(app, Uri.fromFile(image)));
        assertTrue(PremiumUtils.isImageCorrupted(app, Uri.fromFile(broken)));
    }

    @Test
    public void clickAnimationTellsItsCallbackWhenItStartsAndEnds() {
        View view = new View(app);
        PremiumUtils.playClickAnimation(view, new AnimationCallback() {
            @Override
            public void onStart() {
                results.add("start");
            }

            @Override
            public void onEnd() {
                results.add("end");
            }
        });
        // Advances the main looper by 500 ms so the animation runs to its end; the callback must
        // report start before end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(List.of("start", "end"), results);
    }

    /**
     * Signs in anonymously and, for a non-guest, links an email credential with a random address,
     * so each call yields a fresh account.
     */
    private void signIn(boolean guest) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInAnonymously();
        if (!guest) {
            auth.getCurrentUser().linkWithCredential(EmailAuthProvider.getCredential(UUID.randomUUID() + "@example.com", "secret1"));
        }
    }

    private BenefitCallback recorder() {
        return new BenefitCallback() {
            @Override
            public void onBenefit(int packageId) {
                results.add("benefit " + packageId);
            }

            @Override
            public void onNoBenefit() {
                results.add("no benefit");
            }
        };
    }

    /**
     * Purchase records of the user that UserSession reports as current.
     */
    private static CollectionReference purchases() {
        return GlobalApplication.getFirestore().collection("users").document(UserSession.getUserId()).collection("in_app_purchases");
    }

    /**
     * Runs every task queued on the main looper, so the callbacks posted by the code under test
     * have run before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
