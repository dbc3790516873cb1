/*
 * Checks two start-up jobs of the application object under Robolectric. The first picks the night
 * mode from the stored theme flags. The second brings up the default Firebase app with its
 * Firestore and Storage, and adds a second named Firebase app only once an API key is stored. Both
 * tests read the "myPref" preferences, whose "SYSTEMDEFAULT" key holds the theme label the
 * application writes back.
 */
package com.seltavik.cg.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalApplicationTest {

    /**
     * Robolectric has already created this application before each test, so the first assertion
     * sees the state its own start-up left.
     */
    private final GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("myPref", Context.MODE_PRIVATE);

    @Test
    public void themeFollowsTheSystemUntilOneIsForced() {
        // With no theme flags stored, the label stays "SYSTEMDEFAULT". The test calls onCreate
        // again after each change because the theme is applied there.
        assertEquals("SYSTEMDEFAULT", prefs.getString("SYSTEMDEFAULT", null));

        prefs.edit().putBoolean("is_theme_system_default", false).apply();
        app.onCreate();
        assertEquals("LIGHTMODE", prefs.getString("SYSTEMDEFAULT", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        app.setDarkModeEnabled(true);
        app.onCreate();
        assertTrue(app.isDarkModeEnabled());
        assertEquals("DARKMODE", prefs.getString("SYSTEMDEFAULT", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void firebaseStartsWithTheDefaultAppAndTheCrossAppStoreOnceAKeyIsStored() {
        FirebaseApp defaultApp = FirebaseApp.getInstance();
        assertEquals("1:000000000000:android:0000000000000000", defaultApp.getOptions().getApplicationId());
        assertSame(FirebaseFirestore.getInstance(), GlobalApplication.getFirestore());
        assertNotNull(GlobalApplication.getStorage());

        // While "cross_app_api_key" is missing, no "crossAppProject" app may be registered. The
        // second call, made after the key is stored, must create that app carrying the key.
        GlobalApplication.initCrossAppFirestore();
        assertFalse(hasApp("crossAppProject"));

        prefs.edit().putString("cross_app_api_key", "cross-key").apply();
        GlobalApplication.initCrossAppFirestore();
        assertEquals("cross-key", FirebaseApp.getInstance("crossAppProject").getOptions().getApiKey());
    }

    /**
     * Searches the registered apps by name, since FirebaseApp.getInstance with an unknown name
     * throws instead of returning null.
     */
    private boolean hasApp(String name) {
        for (FirebaseApp firebaseApp : FirebaseApp.getApps(app)) {
            if (firebaseApp.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
