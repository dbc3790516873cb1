/*
 * Works out the time left until the next 09:00 local time and asks JobScheduler to start
 * WodJobService then, with up to one hour of slack. NotificationScheduler uses the same delay for
 * its WorkManager fallback and checks JOB_ID to see whether a job is already pending.
 */
package s2;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.seltavik.cg.notificationWod.WodJobService;

import java.util.Calendar;

/**
 * Schedules the next word of the day: a WodJobService job at the next 9 o'clock, replacing the one
 * scheduled before.
 */
public class WordOfTheDayScheduler {

    /**
     * NotificationScheduler looks up this id to decide whether the fallback is needed. Scheduling
     * under the same id replaces any earlier job.
     */
    public static final int JOB_ID = 2001;
    private static final int HOUR_OF_DAY = 9;
    private static final long WINDOW_MS = 60 * 60 * 1000;

    private final Context context;

    public WordOfTheDayScheduler(Context context) {
        this.context = context;
    }

    public void scheduleNext() {
        long delay = delayToNextRun();
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, WodJobService.class))
                .setMinimumLatency(delay)
                .setOverrideDeadline(delay + WINDOW_MS)
                .build());
        System.out.println("Notificationn : next word of the day in " + delay + " ms");
    }

    /**
     * Milliseconds until the next 9 o'clock, today's when it is still to come.
     */
    public static long delayToNextRun() {
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, HOUR_OF_DAY);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // If it is already 09:00:00.000 or later today, the target moves to tomorrow. At 08:30 the
        // result is 1,800,000 ms; at exactly 09:00 it is a full day ahead.
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next.getTimeInMillis() - now.getTimeInMillis();
    }
}
