/*
 * Follows the word-of-the-day notification through its entry points: NotificationScheduler's
 * unique work, the queued WodGenerateNotificationService, WodJobService, the boot receiver, the
 * alarm receiver and the flyer receiver. Each posted notification shows a row of the shipped
 * places table, with its hours as the title and its category as the text. Tapping the notification
 * opens CheckSDCard. The "myPref" flag "wod_call_for_first_time" selects the immediate first
 * showing (notification id 1) over the regular one (id 100). "show_term_of_the_day_notification"
 * switches scheduling at boot on or off. The static AppConfig.isSecondaryMode is shared between
 * tests, so it is reset after each one.
 */
package com.seltavik.cg.notificationWod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.work.WorkManager;

import com.seltavik.cg.activity.CheckSDCard;
import com.seltavik.cg.activity.FlyerActivity;
import com.seltavik.cg.downloadProcess.GetBootEventBroadcastReceiver;
import com.seltavik.cg.utils.DialogNotificationReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.util.PremiumUtils;
import j2.AppConfig;
import j2.DatabaseHelper;
import j2.StorageConfig;
import notification.NotificationScheduler;
import s2.WordOfTheDayScheduler;
import testsupport.DueWork;
import testsupport.QueuedJobs;

@RunWith(RobolectricTestRunner.class)
public class WordOfTheDayTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);

    @Before
    public void setUp() throws Exception {
        // Granted up front because posting notifications needs this runtime permission on newer
        // Android releases.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        DueWork.resetWorkManager();
        // The shipped places' images are downloaded already, so that no notification goes to the
        // network for them.
        try (Cursor places = store().rawQuery("SELECT description FROM places", null)) {
            while (places.moveToNext()) {
                // Each row's description is used as its image file name under category/ in
                // basePath. The file's content is three arbitrary bytes.
                File image = new File(StorageConfig.basePath + "category/" + places.getString(0));
                image.getParentFile().mkdirs();
                Files.write(image.toPath(), new byte[]{1, 2, 3});
            }
        }
    }

    @After
    public void tearDown() {
        AppConfig.isSecondaryMode = false;
    }

    @Test
    public void jobServicePostsAShippedPlaceAndSchedulesTheNextRun() throws Exception {
        new WordOfTheDayScheduler(app).scheduleNext();

        Robolectric.setupService(WodJobService.class).onStartJob(null);

        Notification notification = shadowOf(notifications).getNotification(100);
        // The title and text must match exactly one places row by hours and category, which shows
        // the notification was built from the store.
        assertEquals(1, DatabaseUtils.longForQuery(store(), "SELECT COUNT(*) FROM places WHERE hours = ? AND category = ?", new String[]{
                notification.extras.getString(Notification.EXTRA_TITLE), notification.extras.getString(Notification.EXTRA_TEXT)}));
        // getSavedIntent recovers the intent wrapped in the PendingIntent, so its target and
        // extras can be checked.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CheckSDCard.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("intent_from_termofday", false));
        JobInfo next = jobs.getPendingJob(WordOfTheDayScheduler.JOB_ID);
        assertEquals(WodJobService.class.getName(), next.getService().getClassName());
        // A positive minimum latency means the next run is delayed rather than started at once.
        assertTrue(next.getMinLatencyMillis() > 0);
    }

    @Test
    public void workerPostsThePlaceAndHandsOnToTheJobs() throws Exception {
        // With the first-call flag off, the work posts the regular notification (id 100) and
        // leaves a pending job for the next run.
        app.getSharedPreferences("myPref", 0).edit().putBoolean("wod_call_for_first_time", false).apply();

        new NotificationScheduler(app).schedule();
        DueWork.run(NotificationScheduler.WORK_NAME);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(shadowOf(notifications).getNotification(100));
        assertNotNull(jobs.getPendingJob(WordOfTheDayScheduler.JOB_ID));
    }

    @Test
    public void firstCallShowsTheWordAtOnceEvenFromAPlacesOnlyStore() throws Exception {
        // Keeps only the rows whose category is "places", to show the first call still finds a
        // row. The asserted title, text and "Victoria Falls" name come from the shipped row that
        // remains.
        store().execSQL("DELETE FROM places WHERE category <> ?", new Object[]{"places"});

        new NotificationScheduler(app).schedule();
        QueuedJobs.run(WodGenerateNotificationService.class);

        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("06:00 - 18:00", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("places", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Victoria Falls", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("term_name"));
        // After the first showing the flag is cleared, so later runs take the regular path.
        assertFalse(app.getSharedPreferences("myPref", 0).getBoolean("wod_call_for_first_time", true));
    }

    @Test
    public void emptyStorePostsNothing() throws Exception {
        store().execSQL("DELETE FROM places");
        new NotificationScheduler(app).schedule();
        QueuedJobs.run(WodGenerateNotificationService.class);
        Robolectric.setupService(WodJobService.class).onStartJob(null);

        // With an empty table, neither the first-call service nor the job service posts anything.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void bootSchedulesTheWordOfTheDayUnlessTheSettingIsOff() throws Exception {
        app.getSharedPreferences("myPref", 0).edit().putBoolean("wod_call_for_first_time", false)
                .putBoolean("show_term_of_the_day_notification", false).apply();
        new GetBootEventBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Robolectric.setupService(WodJobService.class).onStartJob(null);
        // With the setting off, the boot receiver enqueues no unique work and schedules no job,
        // and running the job service still posts nothing.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(NotificationScheduler.WORK_NAME).get().isEmpty());
        assertNull(jobs.getPendingJob(WordOfTheDayScheduler.JOB_ID));
        assertEquals(0, shadowOf(notifications).size());

        app.getSharedPreferences("myPref", 0).edit().putBoolean("show_term_of_the_day_notification", true).apply();
        new GetBootEventBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Once the setting is back on, boot enqueues exactly one unique work item. The queued
        // service is then run to completion.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(NotificationScheduler.WORK_NAME).get().size());
        QueuedJobs.run(WodGenerateNotificationService.class);
    }

    @Test
    public void alarmReceiverCancelsTheAlarmWithItsId() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The receiver cancels by its "alarmId" extra. An id of 4 differs from request code 5 and
        // leaves the alarm in place, while 5 matches and removes it.
        PendingIntent alarm = PendingIntent.getBroadcast(app, 5, new Intent(app, WodAlarmReceiver.class), PremiumUtils.getPendingIntentFlags());
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, AlarmManager.INTERVAL_DAY, alarm);

        new WodAlarmReceiver().onReceive(app, new Intent(app, WodAlarmReceiver.class).putExtra("alarmId", 4));
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        new WodAlarmReceiver().onReceive(app, new Intent(app, WodAlarmReceiver.class).putExtra("alarmId", 5));
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void flyerOpensAndSetsUpTheNextOneButNotInSecondaryMode() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        new DialogNotificationReceiver().onReceive(app, new Intent());
        // Outside secondary mode, the receiver starts FlyerActivity and sets an alarm whose intent
        // targets this same receiver.
        assertEquals(FlyerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(DialogNotificationReceiver.class.getName(),
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());

        AppConfig.isSecondaryMode = true;
        new DialogNotificationReceiver().onReceive(app, new Intent());
        // In secondary mode no activity starts and no further alarm is added, so only the one
        // alarm from before remains.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }

    private static SQLiteDatabase store() {
        // Opens a fresh writable handle each time; every test reads and changes the same places
        // table through it.
        return new DatabaseHelper(false).getWritableDatabase();
    }
}
