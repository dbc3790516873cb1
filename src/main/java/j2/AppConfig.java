package j2;

import android.content.Context;

import com.seltavik.cg.application.GlobalApplication;
import com.seltavik.cg.zambia.R;

/**
 * App-wide settings. isSecondaryMode is set when the app runs as the secondary app of a pair: it
 * then syncs the app's reviews and shows no flyer.
 */
public abstract class AppConfig {

    public static boolean isSecondaryMode = false;
    private static Context appContext;

    public static void initialize(Context context) {
        // Keeps the application context, not the caller's, so this static field never holds an
        // activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Falls back to the application when initialize has not run in this process yet.
     */
    public static String getAppName() {
        // Either context reads the same resource.
        return (appContext != null ? appContext : GlobalApplication.getInstance()).getString(R.string.app_name);
    }
}
