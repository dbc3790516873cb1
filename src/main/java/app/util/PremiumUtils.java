/*
 * Static helpers for a premium (ad-free) flow and the screens around it: scale animations, runtime
 * permission checks and requests, notification cancelling, an image-decoding check, count
 * formatting and a Google Play Billing purchase lookup. The billing path starts at
 * checkBenefitAfterLogin. It first asks UserSession for stored product ids, and on failure falls
 * back through restoreInAppPurchases, queryPlayPurchases, queryInAppPurchases and
 * onInAppPurchasesQueried before mapping products to a package id. Shared state lives in the
 * "myPref" SharedPreferences file. After a lookup, the get_purchased_inapp_billing_client flag
 * decides whether a failed Play query is retried. grantBenefit writes is_premium_ad, and
 * showPermissionDeniedDialog keeps per-key denial counters there.
 */
package app.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import billing.BillingConnectionListener;
import billing.PurchaseListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.seltavik.cg.activity.CheckSDCard;
import com.seltavik.cg.zambia.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import callbacks.ActionCallback;
import callbacks.AnimationCallback;
import callbacks.BenefitCallback;
import callbacks.DetailsCallback;
import callbacks.InAppCallback;
import session.UserSession;
import utils.CommonUtils;

/**
 * Declared abstract so it cannot be instantiated; every member is static.
 */
public abstract class PremiumUtils {
    /**
     * Registered as the BillingClient purchase listener in queryPlayPurchases; results are read
     * through queryPurchasesAsync instead, so updates arriving here have no effect.
     */
    private static void onPurchasesUpdated(BillingResult billingResult, List list) {
    }

    /**
     * Opens this app's page in system settings so the user can grant a permission by hand;
     * NEW_TASK lets a non-Activity context start it, and the dialog is closed afterwards.
     */
    private static void openAppSettings(Context context, DialogInterface dialogInterface, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
        dialogInterface.dismiss();
    }

    /**
     * Preferences are read up front so the async callback can check the retry flag; "inapp"
     * selects one-time products, and the same client is handed on so the callback can either
     * re-query or close it.
     */
    private static void queryInAppPurchases(Context context, final BillingClient billingClient, final InAppCallback inAppCallback) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("myPref", 0);
        billingClient.queryPurchasesAsync("inapp", (billingResult, purchases) ->
                onInAppPurchasesQueried(inAppCallback, billingClient, sharedPreferences, context, billingResult, purchases));
    }

    /**
     * Adds start and end callbacks with no pause between repeats; playClickAnimation uses this.
     */
    private static void addAnimationCallback(ObjectAnimator objectAnimator, AnimationCallback animationCallback) {
        addListenerWithCallback(objectAnimator, animationCallback, 0);
    }

    /**
     * onStart and onEnd forward to the optional callback, and cancel is ignored; a repeatDelay of
     * 0 turns off pausing between cycles.
     */
    private static void addListenerWithCallback(ObjectAnimator objectAnimator, AnimationCallback animationCallback, long repeatDelay) {
        objectAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationEnd(Animator animator) {
                if (animationCallback != null) {
                    animationCallback.onEnd();
                }
            }

            public void onAnimationRepeat(Animator animator) {
                // Holds the animation for the given delay before each repeat
                if (repeatDelay > 0) {
                    // pause keeps the current play position, so the next cycle resumes after
                    // repeatDelay ms; the Handler posts to the Looper of the thread running the
                    // animator.
                    animator.pause();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            animator.resume();
                        }
                    }, repeatDelay);
                }
            }

            public void onAnimationStart(Animator animator) {
                if (animationCallback != null) {
                    animationCallback.onStart();
                }
            }
        });
    }

    /**
     * Each cycle shrinks the view to 95% and back on both axes; the animator is returned so the
     * caller can cancel the pulse.
     */
    public static ObjectAnimator startPulseAnimation(View view, int repeatCount, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.95f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.95f, 1.0f));
        animator.setDuration(duration);
        // A zero or negative count becomes -1 (ValueAnimator.INFINITE), so the pulse runs until
        // cancelled; a positive count means extra cycles, e.g. 3 plays four in all.
        if (repeatCount <= 0) {
            repeatCount = -1;
        }
        animator.setRepeatCount(repeatCount);
        animator.start();
        return animator;
    }

    /**
     * A single 450 ms press effect down to 92% and back at constant speed; the callback's onEnd is
     * the point to act once the press has finished.
     */
    public static void playClickAnimation(View view, AnimationCallback animationCallback) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.92f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.92f, 1.0f));
        animator.setDuration(450).setInterpolator(new LinearInterpolator());
        addAnimationCallback(animator, animationCallback);
        animator.start();
    }

    private static void onInAppPurchasesQueried(InAppCallback inAppCallback, BillingClient billingClient, SharedPreferences sharedPreferences, Context context, BillingResult billingResult, List list) {
        // Code 0 is BillingResponseCode.OK; the purchase list, possibly empty, goes to the
        // optional callback and the connection is then closed.
        if (billingResult.getResponseCode() == 0) {
            if (inAppCallback != null) {
                inAppCallback.onPurchasesFetched(list);
            }
        } else {
            PrintStream printStream = System.out;
            printStream.println("Inapp listOfPurchased at home Activity is response code not get ");
            // If the flag from an earlier lookup is not set, the same query is issued again on the
            // still-open client and the method returns without closing it.
            if (!sharedPreferences.getBoolean("get_purchased_inapp_billing_client", false)) {
                queryInAppPurchases(context, billingClient, inAppCallback);
                return;
            }
        }
        // Reached after success, or after a failure once the flag is true.
        billingClient.endConnection();
    }

    private static void onCancelDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Results arrive in the Activity's onRequestPermissionsResult under the same requestCode.
     */
    public static void requestCameraPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, requestCode);
    }

    public static void requestNotificationPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, requestCode);
    }

    public static void requestAudioPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, requestCode);
    }

    public static void requestStoragePermission(Activity activity, int requestCode) {
        String firstPermission;
        String secondPermission;
        // From Android 13 (Tiramisu) the media read permissions replace the legacy storage pair;
        // both are requested under one requestCode, so the result holds two entries.
        if (isAtLeastTiramisu()) {
            firstPermission = "android.permission.READ_MEDIA_IMAGES";
            secondPermission = "android.permission.READ_MEDIA_VIDEO";
        } else {
            firstPermission = "android.permission.READ_EXTERNAL_STORAGE";
            secondPermission = "android.permission.WRITE_EXTERNAL_STORAGE";
        }
        ActivityCompat.requestPermissions(activity, new String[]{firstPermission, secondPermission}, requestCode);
    }

    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An id of 0 is treated as "nothing to cancel", and a missing manager is tolerated.
        if (notificationManager != null && notificationId != 0) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Only non-guest users trigger a Play query; the wrapper null-checks inAppCallback before
     * forwarding either outcome.
     */
    public static void restoreInAppPurchases(final Context context, final InAppCallback inAppCallback) {
        if (!UserSession.isGuestUser()) {
            System.out.println("Inapp current user login with main id. inapp data get from billing client.");
            queryPlayPurchases(context, new InAppCallback() {
                @Override
                public void onFailure() {
                    InAppCallback callback = inAppCallback;
                    if (callback != null) {
                        callback.onFailure();
                    }
                }

                @Override
                public void onPurchasesFetched(List list) {
                    InAppCallback callback = inAppCallback;
                    if (callback != null) {
                        callback.onPurchasesFetched(list);
                    }
                }
            });
            return;
        }
        // Guests get failure at once with no billing connection; this branch calls the callback
        // directly, so it must be non-null here.
        inAppCallback.onFailure();
        System.out.println("Inapp current user login with guest id. no inapp data get from billing client.");
    }

    public static void checkBenefitAfterLogin(final Context context, final BenefitCallback benefitCallback) {
        // The app name is both the key for UserSession and part of the stored product prefix.
        final String appName = context.getResources().getString(R.string.app_name);
        PrintStream printStream = System.out;
        printStream.println("App Name : " + appName);
        UserSession.fetchInAppDetails(appName, new DetailsCallback() {
            @Override
            public void onSuccess(ArrayList list) {
                System.out.println("Inapp: after login, getInAppDetailsFromFirebase success, checking benefit");
                try {
                    int purchasePackage = 0;
                    // The flag is set before any matching, so even a list with no matching product
                    // stops later retries in onInAppPurchasesQueried.
                    context.getSharedPreferences("myPref", 0).edit()
                            .putBoolean("get_purchased_inapp_billing_client", true).apply();
                    // Stored product ids carry an app-specific prefix
                    String prefix = "travel_" + appName + "_";
                    // With app name "X", only an entry equal, ignoring case, to "travel_X_" plus
                    // the ad-free product id adds package 102; other entries are skipped.
                    ArrayList<Integer> packageIds = new ArrayList<>();
                    for (String productId : (ArrayList<String>) list) {
                        if ((prefix + "com.seltavik.cg.premium.adfree").equalsIgnoreCase(productId)) {
                            packageIds.add(102);
                        }
                    }
                    // Sorting and taking the first element picks the smallest id; since 102 is the
                    // only id added, purchasePackage ends as 102 or stays 0, and duplicates change
                    // nothing.
                    if (packageIds.size() > 0) {
                        Collections.sort(packageIds);
                        Iterator<Integer> iterator = packageIds.iterator();
                        if (iterator.hasNext()) {
                            purchasePackage = iterator.next();
                            System.out.println("Inapp: after login, setting Benefit of app (using firestore) for id:" + purchasePackage);
                        }
                    }
                    if (purchasePackage > 0) {
                        benefitCallback.onBenefit(purchasePackage);
                    } else {
                        benefitCallback.onNoBenefit();
                    }
                } catch (Exception e) {
                    // Any exception, such as a ClassCastException from a non-String entry, is
                    // reported as no benefit instead of propagating.
                    e.printStackTrace();
                    benefitCallback.onNoBenefit();
                }
            }

            @Override
            public void onFailure() {
                // Fallback: the purchases are read from Play directly through
                // restoreInAppPurchases.
                System.out.println("Inapp: after login, getInAppDetailsFromFirebase fail, checking checkInappPurchaseStatus");
                PremiumUtils.restoreInAppPurchases(context, new InAppCallback() {
                    @Override
                    public void onFailure() {
                        benefitCallback.onNoBenefit();
                    }

                    @Override
                    public void onPurchasesFetched(List list) {
                        System.out.println("Inapp: after login, getInAppDetailsFromFirebase fail, checkInappPurchaseStatus success");
                        try {
                            ArrayList<String> productIds = new ArrayList<>();
                            int purchasePackage = 0;
                            for (int index = 0; index < list.size(); index++) {
                                // Each Purchase contributes only the first element of the list
                                // from g(); the log line also prints a().
                                String productId = (String) ((Purchase) list.get(index)).g().get(0);
                                PrintStream printStream = System.out;
                                printStream.println("Inapp listOfPurchased at home Activity " + productId + "," + ((Purchase) list.get(index)).a());
                                productIds.add(productId);
                            }
                            // The Play results are handed to UserSession under the app name, and
                            // the flag is set, before any matching takes place.
                            UserSession.saveInAppPurchases(context.getResources().getString(R.string.app_name), list);
                            SharedPreferences.Editor edit = context.getSharedPreferences("myPref", 0).edit();
                            edit.putBoolean("get_purchased_inapp_billing_client", true);
                            edit.apply();
                            ArrayList<Integer> packageIds = new ArrayList<>();
                            for (String productId : productIds) {
                                // Unlike the stored-data path, Play product ids are compared
                                // without the "travel_" prefix.
                                if ("com.seltavik.cg.premium.adfree".equalsIgnoreCase(productId)) {
                                    packageIds.add(102);
                                }
                            }
                            if (packageIds.size() > 0) {
                                Collections.sort(packageIds);
                                Iterator<Integer> iterator = packageIds.iterator();
                                if (iterator.hasNext()) {
                                    purchasePackage = iterator.next();
                                    System.out.println("Inapp: after login, setting Benefit of app (using play store) for id:" + purchasePackage);
                                }
                            }
                            // Same selection as above: 102 grants the benefit and 0 means none.
                            if (purchasePackage > 0) {
                                benefitCallback.onBenefit(purchasePackage);
                            } else {
                                benefitCallback.onNoBenefit();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            benefitCallback.onNoBenefit();
                        }
                    }
                });
            }
        });
    }

    /**
     * Scales by display density and truncates; e.g. 10 dp at density 2.75 gives 27.5, returned as
     * 27.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Only package 102 does anything lasting: it stores is_premium_ad, finishes the current screen
     * and starts CheckSDCard. Any other id only calls actionCallback.onComplete, if a callback is
     * given.
     */
    public static void grantBenefit(Context context, int packageId, Dialog dialog, ActionCallback actionCallback) {
        SharedPreferences.Editor edit = context.getSharedPreferences("myPref", 0).edit();
        PrintStream printStream = System.out;
        printStream.println("InApp: setPreferenceAfterBenefit package:" + packageId);
        if (packageId == 102) {
            printStream.println("InApp: setPreferenceAfterBenefit benefit: ads");
            CommonUtils.getInstance(context).logEvent("Premium ad purchase success");
            edit.putBoolean("is_premium_ad", true).apply();
            ((Activity) context).finish();
            System.out.println("Splash Called : staticmethods.setPrefVenefits");
            Intent intent = new Intent().setClass(context, CheckSDCard.class);
            // These are the values of FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP, so
            // activities above an existing CheckSDCard are cleared.
            intent.addFlags(268435456 | 67108864);
            // A null or already closed dialog is skipped.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            context.startActivity(intent);
        } else if (actionCallback != null) {
            actionCallback.onComplete();
        }
    }

    public static int getPendingIntentFlags() {
        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // returned there; earlier versions get FLAG_UPDATE_CURRENT alone.
        return isAtLeastS() ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    public static boolean hasAudioPermission(Context context) {
        // Below Android 6 (M) permissions are granted at install time, so these checks return true
        // without asking.
        if (!isAtLeastMarshmallow() || isPermissionGranted(context, "android.permission.RECORD_AUDIO")) {
            return true;
        }
        return false;
    }

    public static boolean hasCameraPermission(Context context) {
        if (!isAtLeastMarshmallow() || isPermissionGranted(context, "android.permission.CAMERA")) {
            return true;
        }
        return false;
    }

    public static boolean hasNotificationPermission(Context context) {
        // Notification permission is a runtime permission only from Android 13, so earlier
        // versions count as granted.
        if (!isAtLeastTiramisu() || isPermissionGranted(context, "android.permission.POST_NOTIFICATIONS")) {
            return true;
        }
        return false;
    }

    public static boolean hasStoragePermission(Context context) {
        if (!isAtLeastMarshmallow()) {
            return true;
        }
        String secondPermission = "android.permission.WRITE_EXTERNAL_STORAGE";
        String firstPermission = "android.permission.READ_EXTERNAL_STORAGE";
        if (isAtLeastTiramisu()) {
            secondPermission = "android.permission.READ_MEDIA_VIDEO";
            firstPermission = "android.permission.READ_MEDIA_IMAGES";
        }
        // Both permissions of the version's pair must be granted; this matches the pair that
        // requestStoragePermission asks for.
        if (isPermissionGranted(context, firstPermission) && isPermissionGranted(context, secondPermission)) {
            return true;
        }
        return false;
    }

    public static boolean isAtLeastMarshmallow() {
        return isSdkAtLeast(Build.VERSION_CODES.M);
    }

    public static boolean isAtLeastR() {
        return isSdkAtLeast(Build.VERSION_CODES.R);
    }

    public static boolean isAtLeastS() {
        return isSdkAtLeast(Build.VERSION_CODES.S);
    }

    public static boolean isAtLeastTiramisu() {
        return isSdkAtLeast(Build.VERSION_CODES.TIRAMISU);
    }

    /**
     * Returns true when the URI cannot be turned into a bitmap. A decodable image is also
     * compressed to JPEG at quality 50, and false is returned.
     */
    public static boolean isImageCorrupted(Context context, Uri uri) {
        Bitmap bitmap = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            System.out.println("AddChannelPostOutput : isImageCorrupted : fileUri : " + uri);
            ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            // decodeFileDescriptor yields null for data it cannot decode, which falls through to
            // true; an IOException while opening is logged and also ends in true.
            bitmap = BitmapFactory.decodeFileDescriptor(openFileDescriptor.getFileDescriptor());
            openFileDescriptor.close();
        } catch (IOException e) {
            System.out.println("AddChannelPostOutput : isImageCorrupted : error : " + e);
            e.printStackTrace();
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        if (bitmap != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                outputStream.toByteArray();
                return false;
            } catch (NullPointerException e) {
                e.printStackTrace();
                System.out.println("AddChannelPostOutput : isImageCorrupted : null error : " + e);
            }
        }
        return true;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isSdkAtLeast(int sdkVersion) {
        return Build.VERSION.SDK_INT >= sdkVersion;
    }

    /**
     * Builds a new BillingClient on every call; enablePendingPurchases must be called before
     * build. A successful connection continues into queryInAppPurchases.
     */
    public static void queryPlayPurchases(final Context context, final InAppCallback inAppCallback) {
        PurchaseListener purchaseListener = (billingResult, purchases) -> PremiumUtils.onPurchasesUpdated(billingResult, purchases);
        final BillingClient billingClient = BillingClient.newBuilder(context).setListener(purchaseListener).enablePendingPurchases().build();
        billingClient.startConnection(new BillingConnectionListener() {
            @Override
            public void onSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    System.out.println("Inapp: getPurchasedInAppsFromPlay at Home Activity onBillingSetupFinished() response: " + billingResult.getResponseCode());
                } else {
                    System.out.println("Inapp: getPurchasedInAppsFromPlay at Home Activity  onBillingSetupFinished() error code: " + billingResult.getResponseCode());
                    inAppCallback.onFailure();
                    // Every non-OK setup code triggers onFailure. Only for code 7
                    // (ITEM_ALREADY_OWNED) does the purchase query still go ahead; any other code
                    // stops here.
                    if (billingResult.getResponseCode() != 7) {
                        inAppCallback.onFailure();
                        return;
                    }
                }
                PremiumUtils.queryInAppPurchases(context, billingClient, inAppCallback);
            }

            @Override
            public void onDisconnected() {
                // A lost billing connection is reported as failure.
                inAppCallback.onFailure();
                System.out.println("Inapp: getPurchasedInAppsFromPlay at Home Activity onBillingServiceDisconnected()");
            }
        });
    }

    /**
     * Counts denials per prefKey. The first call returns false with no dialog. From the second
     * call on, each call shows a non-cancellable dialog pointing to app settings and returns true;
     * e.g. a stored 1 becomes 2 and the dialog appears.
     */
    public static boolean showPermissionDeniedDialog(Context context, String prefKey, int messageResId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        int deniedCount = sharedPreferences.getInt(prefKey, 0) + 1;
        // The counter is saved before the check, so every call increments it, whether or not a
        // dialog is shown.
        sharedPreferences.edit().putInt(prefKey, deniedCount).apply();
        if (deniedCount < 2) {
            return false;
        }
        new AlertDialog.Builder(context).setCancelable(false).setMessage(messageResId).setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                PremiumUtils.openAppSettings(context, dialogInterface, which);
            }
        }).setNegativeButton(R.string.cancel_camel_case, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                PremiumUtils.onCancelDialog(dialogInterface, which);
            }
        }).show();
        return true;
    }

    // Formats counts above 100 as "300+" up to 1000, and as "2k+", "5M+" etc. beyond
    public static String formatCount(int count) {
        // Counts of 100 or less, including zero and negatives, skip both branches and print as
        // plain numbers, e.g. 42 gives "42".
        int rounded = 100;
        if (count > 100) {
            try {
                if (count <= 1000) {
                    // Rounds down to the hundred: 250 gives 200, so "200+", while 1000 stays
                    // "1000+".
                    if (count % 100 != 0) {
                        rounded = (count / 100) * 100;
                    } else {
                        rounded = count;
                    }
                    StringBuilder builder = new StringBuilder();
                    builder.append(rounded);
                    builder.append("+");
                    return builder.toString();
                }
                double value = count;
                // The base-1000 logarithm picks the suffix. For 2500 the log is 1, and 2.5
                // formatted with pattern "0" rounds half-even to "2", giving "2k+"; 1,500,000
                // gives "2M+". An int never exceeds about 2.1 billion, so log stays at most 3 and
                // the suffix never passes 'B'.
                int log = (int) (Math.log(value) / Math.log(1000.0d));
                // Locale.ENGLISH keeps ASCII digits whatever the device locale is.
                Locale locale = Locale.ENGLISH;
                return String.format(locale, "%s%c", new DecimalFormat("0", new DecimalFormatSymbols(locale)).format(value / Math.pow(1000.0d, log)), "kMBTPE".charAt(log - 1)) + "+";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also reached when formatting throws.
        return count + "";
    }
}
