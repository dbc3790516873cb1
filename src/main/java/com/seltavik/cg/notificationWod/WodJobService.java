/*
 * Handles the scheduled daily job. Unless the user turned the notification off (the preference
 * defaults to on), it shows the notification at once, cancels the first pending job and asks
 * WordOfTheDayScheduler for the next run, then reports the job finished.
 */
package com.seltavik.cg.notificationWod;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;

import j2.AppConfig;

import java.util.List;

import s2.WordOfTheDayScheduler;

public class WodJobService extends JobService {

    private SharedPreferences preferences;

    @Override
    public boolean onStartJob(JobParameters params) {
        preferences = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        AppConfig.initialize(this);
        if (preferences.getBoolean("show_term_of_the_day_notification", true)) {
            WordOfTheDayNotifier wordOfTheDayNotifier = new WordOfTheDayNotifier(getApplicationContext());
            wordOfTheDayNotifier.showNotification();
            System.out.println("notification job scheduler in");
            JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            try {
                List<JobInfo> jobInfoList = jobScheduler.getAllPendingJobs();
                // Only the first pending job is cancelled, and the next one is scheduled only when
                // at least one job was pending; with an empty list nothing is rescheduled here.
                if (jobInfoList.size() > 0) {
                    int anInt = jobInfoList.get(0).getId();
                    jobScheduler.cancel(anInt);
                    System.out.println("notification jobid cancel" + anInt);
                    new WordOfTheDayScheduler(getApplicationContext()).scheduleNext();
                }
            } catch (Exception e) {
                System.out.println("notification jobid cancel error" + e);
                e.printStackTrace();
            }
        }
        try {
            jobFinished(params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning false tells JobScheduler the work is already done, so no later callback is
        // expected for this run.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }
}
