/*
 * Holds one lazily built instance that keeps the application context and writes events to the
 * Android log under the tag "CommonUtils". initialize and getInstance are synchronized, so
 * concurrent first calls still build one instance.
 */
package utils;

import android.content.Context;
import android.util.Log;

/**
 * Process-wide helper that records the app's events in the log.
 */
public class CommonUtils {

    private static CommonUtils instance;
    private final Context context;

    private CommonUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call builds the instance; later contexts are ignored.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new CommonUtils(context);
        }
    }

    public static synchronized CommonUtils getInstance(Context context) {
        initialize(context);
        return instance;
    }

    public void logEvent(String name) {
        logEvent(name, null);
    }

    /**
     * logEvent("open", "map") logs "<package name> event: open (map)". With a null param the
     * parenthesised part is left out.
     */
    public void logEvent(String name, String param) {
        Log.i("CommonUtils", context.getPackageName() + " event: " + name + (param == null ? "" : " (" + param + ")"));
    }
}
