/*
 * WorkManager worker for the daily notification: when the preference is on (default true), it
 * posts the notification through WordOfTheDayNotifier and then schedules the next run with
 * WordOfTheDayScheduler.
 */
package com.seltavik.cg.notificationWod;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import s2.WordOfTheDayScheduler;

public class WordOfTheDayWorkManager extends Worker {

    private Context context;
    private SharedPreferences preferences;

    public WordOfTheDayWorkManager(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    @Override
    public ListenableWorker.Result doWork() {
        if (preferences.getBoolean("show_term_of_the_day_notification", true)) {
            try {
                // Falls back to the worker's application context when none was stored.
                if (context == null) {
                    context = getApplicationContext();
                }
                WordOfTheDayNotifier wordOfTheDayNotifier = new WordOfTheDayNotifier(context);
                wordOfTheDayNotifier.showNotification();
                // scheduleNext runs only after showNotification returns without throwing; an
                // exception skips it.
                WordOfTheDayScheduler wordOfTheDayScheduler = new WordOfTheDayScheduler(context);
                wordOfTheDayScheduler.scheduleNext();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Success is returned even after a caught exception or a disabled preference, so
        // WorkManager never retries this run.
        return ListenableWorker.Result.success();
    }
}
