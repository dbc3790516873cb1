/*
 * Queues a JobIntentService job that pushes the locally stored edubank items through
 * AppHelper.syncEdubank. enqueueEdubankSync stores the preferences, callback and app name in
 * static fields read by the worker. onHandleWork starts an AsyncTask on the shared thread pool,
 * which loads the items from DatabaseHelper and hands them on with those values.
 */
package com.seltavik.cg.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import com.seltavik.cg.zambia.R;

import j2.AppHelper;
import j2.DatabaseHelper;

import java.util.ArrayList;

import q2.EdubankSyncCallback;

public class SyncEdubankWithFirebaseService extends JobIntentService {

    private static String appName;
    private static EdubankSyncCallback callback;
    private static SharedPreferences preferences;

    public static void enqueueEdubankSync(Context context, Intent work, EdubankSyncCallback callback, SharedPreferences preferences) {
        SyncEdubankWithFirebaseService.preferences = preferences;
        enqueueWork(context, SyncEdubankWithFirebaseService.class, 1101, work);
        SyncEdubankWithFirebaseService.callback = callback;
        // The app name is resolved from the caller's resources at enqueue time, not when the job
        // runs.
        appName = context.getResources().getString(R.string.app_name);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        SyncEdubankTask syncProductsTask = new SyncEdubankTask();
        syncProductsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private static class SyncEdubankTask extends AsyncTask<Void, Void, Void> {
        ArrayList bankItems;

        protected Void doInBackground(Void... arg0) {
            try {
                // If loading throws IndexOutOfBoundsException, bankItems stays null and the sync
                // below still runs with null.
                bankItems = new DatabaseHelper(true).getEdubankItems();
            } catch (IndexOutOfBoundsException exception) {
                exception.printStackTrace();
            }
            try {
                System.out.println("EduBank check : SyncEduBankWithFireBaseService");
                AppHelper.syncEdubank(bankItems, callback, appName, preferences);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Rev Check : SyncEdubankWithFirebaseService : catch ");
                callback.onFailure();
            }
            return null;

        }
    }

}
