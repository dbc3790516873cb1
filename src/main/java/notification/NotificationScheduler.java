package notification;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.JobIntentService;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.seltavik.cg.notificationWod.WodGenerateNotificationService;
import com.seltavik.cg.notificationWod.WordOfTheDayWorkManager;

import java.util.concurrent.TimeUnit;

import s2.WordOfTheDayScheduler;

/**
 * Sets the word of the day going. On the first call (a new install, or after a boot, which sets
 * "wod_call_for_first_time") the word is shown at once. When no WodJobService job is pending, a
 * WordOfTheDayWorkManager run at the next 9 o'clock shows the next word and hands on to the jobs.
 */
public class NotificationScheduler {

    public static final String WORK_NAME = "word_of_the_day";
    private static final int GENERATE_JOB_ID = 2002;

    private final Context context;

    public NotificationScheduler(Context context) {
        this.context = context;
    }

    public void schedule() {
        SharedPreferences prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install counts as a first call; the flag is cleared before
        // the work is queued, so a later call does not show the word again.
        if (prefs.getBoolean("wod_call_for_first_time", true)) {
            prefs.edit().putBoolean("wod_call_for_first_time", false).apply();
            JobIntentService.enqueueWork(context, WodGenerateNotificationService.class, GENERATE_JOB_ID, new Intent());
        }
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // A pending WodJobService job means the daily chain is running already, so nothing more is
        // started.
        if (jobScheduler.getPendingJob(WordOfTheDayScheduler.JOB_ID) == null) {
            // KEEP leaves a queued or running request of this name in place, so repeated calls
            // start at most one.
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP,
                    new OneTimeWorkRequest.Builder(WordOfTheDayWorkManager.class)
                            .setInitialDelay(WordOfTheDayScheduler.delayToNextRun(), TimeUnit.MILLISECONDS)
                            .build());
        }
    }
}
