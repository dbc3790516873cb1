/*
 * Sets up process-wide state when the app starts. onCreate reads the shared "myPref" preferences,
 * applies the stored night-mode choice through AppCompatDelegate and records that choice under the
 * SYSTEMDEFAULT key. It then initializes the default Firebase app with its Firestore and Storage,
 * and a second named Firebase app whose Firestore uses an API key read from preferences. The
 * handles, the preferences and the application context are kept in static fields, so other classes
 * can reach them through the static getters once onCreate has run.
 */
package com.seltavik.cg.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.storage.FirebaseStorage;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import androidx.multidex.MultiDex;

public class GlobalApplication extends Application implements Configuration.Provider {

    /**
     * Null until initFirebase succeeds, so getFirestore returns null if called before onCreate.
     */
    private static FirebaseFirestore firestore;
    /**
     * Stays null while no non-empty key is stored under cross_app_api_key, so callers of
     * getCrossAppFirestore must handle null.
     */
    private static FirebaseFirestore crossAppFirestore;
    private static FirebaseStorage storage;
    private static GlobalApplication instance;
    private boolean darkModeEnabled = false;
    public static boolean flagN = false;
    public static boolean flagO =false;
    public static boolean flagP =false;

    /**
     * preferences and appContext are set in onCreate. If initCrossAppFirestore runs before that,
     * it finds them null, the exception is caught, and the cross-app Firestore stays null.
     */
    private static SharedPreferences preferences;
    private static Context appContext;

    public static FirebaseFirestore getFirestore() {
        return firestore;
    }

    public static FirebaseFirestore getCrossAppFirestore() {
        return crossAppFirestore;
    }


    public static FirebaseStorage getStorage() {
        return storage;
    }


    /**
     * After onCreate this returns the running application object stored there.
     */
    public static GlobalApplication getInstance() {
        if (instance == null)
            instance = new GlobalApplication();
        return instance;
    }

    private void initFirebase() {

        try {
            // The null check makes a repeat call do nothing. Settings are applied right after
            // getInstance because Firestore only accepts settings before the instance is first
            // used.
            if (firestore == null) {
                storage = FirebaseStorage.getInstance();
                firestore = FirebaseFirestore.getInstance();
                // An unlimited cache with persistence lets reads be answered from the on-disk
                // cache without the network.
                FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                        .setCacheSizeBytes(FirebaseFirestoreSettings.CACHE_SIZE_UNLIMITED)
                        .setPersistenceEnabled(true)
                        .build();
                firestore.setFirestoreSettings(settings);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the secondary app at most once, while crossAppFirestore is still null; later calls
     * return early.
     */
    public static void initCrossAppFirestore() {

        try {
            if (crossAppFirestore == null) {
                String key = preferences.getString("cross_app_api_key", "");

                // An absent or empty key skips setup entirely, leaving crossAppFirestore null.
                if (key != null && !key.equalsIgnoreCase("")) {

                    FirebaseOptions options = new FirebaseOptions.Builder()
                            .setApplicationId("YOUR_APP_ID")
                            .setApiKey(key)
                            .setDatabaseUrl("https://shared-project.example")
                            .setProjectId("YOUR_PROJECT_ID")
                            .build();
                    // Registering under the name "crossAppProject" keeps this app separate from
                    // the default one. Initializing the same name twice throws, and the catch
                    // below only logs that.
                    FirebaseApp.initializeApp(appContext, options, "crossAppProject");
                    crossAppFirestore = FirebaseFirestore.getInstance(FirebaseApp.getInstance("crossAppProject"));
                    FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                            .setPersistenceEnabled(true)
                            .build();
                    crossAppFirestore.setFirestoreSettings(settings);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * WorkManager reads this configuration from an Application that implements
     * Configuration.Provider; here it only raises the minimum log level to INFO.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .build();
    }

    public boolean isDarkModeEnabled() {
        return darkModeEnabled;
    }

    /**
     * Updates the in-memory flag and persists it under is_dark_mode_enabled, which onCreate reads
     * back on the next start. It does not switch the current night mode itself.
     */
    public void setDarkModeEnabled(boolean darkModeEnabled) {
        this.darkModeEnabled = darkModeEnabled;

        //Storing dark mode preference
        SharedPreferences prefs = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean("is_dark_mode_enabled", darkModeEnabled);
        prefsEditor.apply();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        try {
            MultiDex.install(this);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Stored first, so the getInstance call below returns this object.
        instance = this;

        preferences = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();

        appContext = getApplicationContext();

        /*Initiating darkMode*/
        darkModeEnabled = preferences.getBoolean("is_dark_mode_enabled", false);

        // When the system theme is not chosen (is_theme_system_default defaults to true), the
        // stored dark-mode flag forces night mode on or off. The result is written to
        // SYSTEMDEFAULT as DARKMODE, LIGHTMODE or SYSTEMDEFAULT, and DownloadAudioCompleteReceiver
        // reads that key to color its toasts.
        if (!preferences.getBoolean("is_theme_system_default", true)) {
            if (getInstance().isDarkModeEnabled()) {


                prefsEditor.putString("SYSTEMDEFAULT", "DARKMODE");
                prefsEditor.apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {

                prefsEditor.putString("SYSTEMDEFAULT", "LIGHTMODE");
                prefsEditor.apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }else {
            // setDefaultNightMode is not called here, so AppCompat keeps its default night mode.
            prefsEditor.putString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
            prefsEditor.apply();
        }

        try {
            // The default Firebase app must exist before initFirebase asks for its Firestore and
            // Storage; a failure is only logged.
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initFirebase();
        // Runs last because it needs the preferences and appContext set above.
        initCrossAppFirestore();
    }

}
