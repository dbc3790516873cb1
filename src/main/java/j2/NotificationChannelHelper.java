package j2;

import android.app.NotificationChannel;

/**
 * Builds the notification channels the app posts to; the caller configures and registers them.
 */
public abstract class NotificationChannelHelper {

    /**
     * NotificationChannel exists only from API 26 on.
     */
    public static NotificationChannel createChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
