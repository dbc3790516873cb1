package session;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.seltavik.cg.application.GlobalApplication;

import java.util.ArrayList;
import java.util.List;

import app.feedback.PurchaseInfo;
import callbacks.DetailsCallback;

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
        // Null when nobody is signed in.
        return user == null ? null : user.getUid();
    }

    public static boolean isGuestUser() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Anonymous sign-ins count as guests too.
        return user == null || user.isAnonymous();
    }

    /**
     * Reads "is_deleted" from the user's document; a missing document or a failed read counts as
     * not deleted.
     */
    public static void checkUserDeleted(DeletedStatusCallback callback) {
        // Call only with a user signed in, as the user id is the document path; getResult is
        // reached only after success, and a missing field counts as false.
        GlobalApplication.getFirestore().collection("users").document(getUserId()).get()
                .addOnCompleteListener(task -> callback.onResult(task.isSuccessful()
                        && Boolean.TRUE.equals(task.getResult().getBoolean("is_deleted"))));
    }

    private static CollectionReference inAppPurchases() {
        return GlobalApplication.getFirestore().collection("users").document(getUserId()).collection("in_app_purchases");
    }

    /**
     * Gives the product ids stored for this app, each as "travel_" + appName + "_" + productId;
     * onFailure when there are none.
     */
    public static void fetchInAppDetails(String appName, DetailsCallback callback) {
        String prefix = "travel_" + appName + "_";
        inAppPurchases().get().addOnCompleteListener(task -> {
            ArrayList<String> productIds = new ArrayList<>();
            if (task.isSuccessful()) {
                for (DocumentSnapshot document : task.getResult().getDocuments()) {
                    if (document.getId().startsWith(prefix)) {
                        productIds.add(document.getId());
                    }
                }
            }
            // A failed read and a read with no matching documents both end in onFailure.
            if (productIds.isEmpty()) {
                callback.onFailure();
            } else {
                callback.onSuccess(productIds);
            }
        });
    }

    public static void saveInAppPurchases(String appName, List purchases) {
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            // One document per product of each purchase, named with the prefix fetchInAppDetails
            // looks for; set overwrites an earlier save of the same product.
            for (String productId : purchase.g()) {
                PurchaseInfo info = new PurchaseInfo(appName, null, purchase.a(), productId, null, null, false);
                inAppPurchases().document("travel_" + appName + "_" + productId).set(info.toMap());
            }
        }
    }
}
