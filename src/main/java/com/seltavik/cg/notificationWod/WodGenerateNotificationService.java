/*
 * Builds and posts the daily place notification from a background JobIntentService. onHandleWork
 * calls showWordNotification, which asks DataManager for a place and retries when none comes back.
 * It then packs the place fields into an intent that opens CheckSDCard and posts a notification.
 * The large icon comes from a cached file, then from a download, and last from the app logo.
 * downloadBitmap serves only that icon and runs its request on the service's worker thread.
 */
package com.seltavik.cg.notificationWod;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.feedback.Place;
import app.util.PremiumUtils;

import com.seltavik.cg.activity.CheckSDCard;
import com.seltavik.cg.zambia.R;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import j2.AppConfig;
import j2.DataManager;
import j2.NotificationChannelHelper;
import j2.StorageConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class WodGenerateNotificationService extends JobIntentService {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Nothing is posted unless a place with a non-zero ID is found; otherwise only a log line is
     * printed.
     */
    private void showWordNotification(Context context) {


        Place place = null;
        // An exception from DataManager is printed and left as a null place, so a failing fetch
        // goes on to the retry loop instead of ending the work.
        try {
            DataManager d = DataManager.getInstance();
            place = d.fetchWordOfTheDay(context, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (place == null) {
            // Retry; the last two attempts are restricted to "places"
            for (int i = 0; i <= 7; i++) {
                // Up to eight more fetches run, with i from 0 to 7; attemptNo counts down from 7,
                // so only i = 6 and i = 7 (attemptNo 1 and 0) pass the "places" filter.
                int attemptNo = 7 - i;
                String categoryFilter = null;
                if (attemptNo < 2) {
                    categoryFilter = "places";
                }

                try {
                    DataManager d = DataManager.getInstance();
                    place = d.fetchWordOfTheDay(context, categoryFilter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (place != null) {
                    // i + 1 counts attempts inside the loop only; the first fetch before the loop
                    // is not included.
                    System.out.println("No. of attempt for WOD data: " + (i + 1));
                    break;
                }
            }
        }
        // A place whose ID is 0 is handled the same as no place at all.
        if (place != null && place.getId() != 0) {

            final Intent notificationIntent = new Intent().setClass(context,
                    CheckSDCard.class);
            // CLEAR_TOP together with NEW_TASK lets the activity start from a non-activity context
            // and removes activities above an existing CheckSDCard instance.
            notificationIntent
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            System.out.println(
                    "WOD word:- " + place.getName() + " & msg:- " + place.getCategory());
            // catName and selected_subcat both carry getIconUrl, and each key is tied to a getter
            // here by position rather than by a matching name, so pairings must be kept as
            // written.
            notificationIntent.putExtra("term_name", place.getName());
            notificationIntent.putExtra("term_id", place.getId());
            notificationIntent.putExtra("table_name", place.getAddress());
            notificationIntent.putExtra("catName", place.getIconUrl());
            notificationIntent.putExtra("selected_subcat", place.getIconUrl());
            notificationIntent.putExtra("detail_view_type", place.getWebsite());
            notificationIntent.putExtra("intent_from_termofday", true);


            // Request code 0 with the same target means every run refers to the same
            // PendingIntent; whether a previous run's extras are replaced depends on the flags
            // from PremiumUtils.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    notificationIntent, PremiumUtils.getPendingIntentFlags());

            // Native notifications
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android O. Creating one with an ID that already exists
            // keeps the user's settings for it, so running this on every post is allowed. The ID
            // must match the one passed to the builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = NotificationChannelHelper.createChannel("Travel local notification", "Zambia Daily Notification", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Make your travel worth remembering by discovering something exotic!");
                // Configure the notification channel.
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.title_bg));
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The title comes from getHours and the body from getCategory; BigTextStyle shows the
            // full category text when the notification is expanded.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Travel local notification");
            builder.setContentIntent(pendingIntent)
                    .setSubText(AppConfig.getAppName())
                    .setTicker("Zambia")
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(context, R.color.title_bg))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(place.getCategory()))
                    .setContentTitle(place.getHours())
                    .setContentText(place.getCategory());
            Bitmap bitmap = null;
            // getDescription names the image file both under StorageConfig.basePath plus category/
            // and in the remote bucket.
            File dir = new File(StorageConfig.basePath + "category/" + place.getDescription());
            if (dir.exists()) {
                // decodeFile gives null for an unreadable or non-image file, which triggers the
                // download fallback below.
                bitmap = BitmapFactory.decodeFile(dir.getAbsolutePath());
            }
            if (bitmap == null) {
                bitmap = downloadBitmap("http://storage.googleapis.com/example_bucket/" + place.getDescription());
            }
            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            } else {
                builder.setLargeIcon(BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.logo));
            }
            // A fixed ID of 1 makes each new post replace the previous one from this service
            // rather than stacking.
            notificationManager.notify(1, builder.build());

        } else {
            System.out.println("WOD word:- word empty ");
        }

    }

    /**
     * Runs the request synchronously on the calling thread. Returns null on a bad URL or an I/O
     * error, and decodeStream itself yields null when the bytes are not an image, so callers must
     * fall back.
     */
    private Bitmap downloadBitmap(String url) {
        try {
            URL url1 = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url1.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // Disconnecting once the image is decoded releases the stream and the connection.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            connection.disconnect();
            return bitmap;

        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs on the JobIntentService worker thread, so the blocking fetch and download inside
     * showWordNotification stay off the main thread.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        showWordNotification(this);
        preferences = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("WodGenerateNotificationService stopped");
    }

}
