package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

/**
 * Network and input checks shared by the screens.
 */
public abstract class AppUtils {

    /**
     * With showMessage set, an offline check also shows the message as a toast.
     */
    public static boolean isNetworkAvailable(Context context, boolean showMessage, String message) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as offline.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        boolean available = networkInfo != null && networkInfo.isConnected();
        if (!available && showMessage) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return available;
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null or empty fails before the pattern is tried.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * At least 6 characters, as the sign-in service requires.
     */
    public static boolean isValidPassword(CharSequence password) {
        // "abcdef" passes and "abcde" fails; null fails.
        return password != null && password.length() >= 6;
    }
}
