/*
 * Posts the daily place notification synchronously for WodJobService and WordOfTheDayWorkManager.
 * showNotification fetches a place from DataManager with the same retry rule as
 * WodGenerateNotificationService, and resolves the large icon before it checks the place. It then
 * builds an intent to CheckSDCard, creates a channel with sound and vibration on Android O and
 * later, and posts under ID 100. downloadBitmap runs the request on a new thread and waits for it,
 * so the caller blocks until the image arrives or fails.
 */
package com.seltavik.cg.notificationWod;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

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
import java.net.URLConnection;

public class WordOfTheDayNotifier {

    /**
     * Used for the DataManager fetch, the intent, resources and the notification service; the
     * notifier keeps whatever context it is given.
     */
    private Context context;

    /**
     * Package-private, so only classes in this package create a notifier.
     */
    WordOfTheDayNotifier(Context context) {
        this.context = context;
        AppConfig.initialize(context == null ? context.getApplicationContext() : context);
    }


    // Downloads the image on a background thread and waits for it; null when the download failed
    private Bitmap downloadBitmap(String imageUrl) {
        // One-element arrays let the anonymous Runnable hand results back, since it may only
        // capture effectively final locals.
        final Bitmap[] bitmap = {null};
        final InputStream[] is = new InputStream[1];
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(imageUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                URLConnection conn = null;
                try {
                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                conn.setDoInput(true);
                try {
                    conn.connect();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    is[0] = conn.getInputStream();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // decodeStream yields null when the stream is null or holds no image, and the
                // caller treats that as no icon.
                bitmap[0] = BitmapFactory.decodeStream(is[0]);
                // Disconnecting once the image is decoded releases the stream and the connection.
                ((HttpURLConnection) conn).disconnect();
            }
        });

        // start followed by join blocks the caller until run returns, while the network work
        // itself happens off the calling thread, so it is accepted even when called from the main
        // thread.
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the method then returns whatever bitmap[0] holds, which
            // is null if run had not set it yet.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
        return bitmap[0];
    }

    public void showNotification() {
        Place place = null;
        try {
            DataManager d = DataManager.getInstance();
            place = d.fetchWordOfTheDay(context, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (place == null) {
            // Retry; the last two attempts are restricted to "places"
            for (int i = 0; i <= 7; i++) {
                // Eight retries run, with i from 0 to 7; attemptNo = 7 - i drops below 2 only for
                // i = 6 and 7, the final two.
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
                    break;
                }
            }
        }
        Bitmap bitmap = null;
        // The icon is looked up before place is checked. If place is still null, getDescription
        // throws, the catch leaves bitmap null, and the check below then skips posting.
        try {
            File dir = new File(StorageConfig.basePath + "category/" + place.getDescription());
            if (dir.exists()) {
                bitmap = BitmapFactory.decodeFile(dir.getAbsolutePath());
            }
            if (bitmap == null) {
                // Downloads only when the cached file is missing or could not be decoded.
                bitmap = downloadBitmap("http://storage.googleapis.com/example_bucket/" + place.getDescription());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (place != null && place.getId() != 0) {
            // Casting the millisecond clock keeps its low 32 bits, which may be negative; each run
            // gets its own request code, so earlier notifications keep their own PendingIntent and
            // extras.
            int i = (int) System.currentTimeMillis();
            final Intent notificationIntent = new Intent().setClass(context,
                    CheckSDCard.class);
            notificationIntent
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            notificationIntent.putExtra("term_name", place.getName());
            notificationIntent.putExtra("term_id", place.getId());
            notificationIntent.putExtra("table_name", place.getAddress());
            notificationIntent.putExtra("catName", place.getIconUrl());
            notificationIntent.putExtra("selected_subcat", place.getIconUrl());
            notificationIntent.putExtra("detail_view_type", place.getWebsite());
            notificationIntent.putExtra("intent_from_termofday", true);


            PendingIntent pendingIntent = PendingIntent.getActivity(context, i,
                    notificationIntent, PremiumUtils.getPendingIntentFlags());

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel ID must equal the one given to the builder; on an existing channel
                // the settings below do not change the user's choices.
                NotificationChannel notificationChannel = NotificationChannelHelper.createChannel("Travel local notification", "Zambia Daily Notification", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Make your travel worth remembering by discovering something exotic!");

                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.title_bg));
                // The pattern is a 0 ms delay, 1000 ms of vibration, a 500 ms pause, then 1000 ms
                // of vibration.
                notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Travel local notification");
            Notification notification;
            builder.setContentIntent(pendingIntent)
                    .setSubText(AppConfig.getAppName())
                    .setTicker("Zambia")
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(context, R.color.title_bg))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(place.getCategory()))
                    .setContentTitle(place.getHours())
                    .setContentText(place.getCategory());
            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            } else {
                builder.setLargeIcon(BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.logo));
            }
            notification = builder.build();

            // The assignment replaces every flag the builder set, leaving only FLAG_AUTO_CANCEL.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // Without POST_NOTIFICATIONS nothing is posted and nothing is logged; the fixed ID 100
            // makes each post replace the previous one.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                notificationManager.notify(100, notification);
            }

        } else {
            System.out.println("Notificationn : Notification Check : WODGENERATE : Exception : generate() : Null Entity");
            System.out.println("WOD word:- word empty ");
        }

    }

}
