/*
 * Queues a JobIntentService job that saves one contribution through AppHelper.saveContribution.
 * enqueueContribution copies the activity, time, id, data and callback into static fields. None of
 * them is read until the worker's delayed runnable runs, so the save uses whatever the latest
 * enqueue call stored by then. onHandleWork starts an AsyncTask on the shared thread pool, which
 * posts the save to the main thread 300 ms later with false as the last argument.
 */
package com.seltavik.cg.service;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import j2.AppHelper;

import app.feedback.ContributionData;

import q2.ContributionCallback;

public class SaveContributionToFirebaseService extends JobIntentService {

    private static Activity activity;
    private static String contributionId;
    private static ContributionCallback callback;
    private static long contributionTime;
    private static ContributionData contributionData;

    public static void enqueueContribution(Activity activity, long time, String contributionId, Intent work, ContributionCallback callback, ContributionData contributionData) {
        SaveContributionToFirebaseService.activity = activity;
        contributionTime = time;
        SaveContributionToFirebaseService.contributionData = contributionData;
        // Job id 1102 belongs to this service; every enqueueWork call for one service class has to
        // use the same id.
        enqueueWork(activity, SaveContributionToFirebaseService.class, 1102, work);
        SaveContributionToFirebaseService.callback = callback;
        SaveContributionToFirebaseService.contributionId = contributionId;
        System.out.println("Contribute FireStore : enqueueWork");
    }

    @Override
    protected void onHandleWork(Intent intent) {
        System.out.println("Contribute Firestore : onHandleWork");
        SaveContributionTask saveContributionTask = new SaveContributionTask();
        saveContributionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private static class SaveContributionTask extends AsyncTask<Void, Void, Void> {
        protected Void doInBackground(Void... arg0) {
            System.out.println("Contribute FireStore : doInBackground");
            try {
                // A Handler on the main looper moves the save from the pool thread onto the main
                // thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    System.out.println("Contribute FireStore : doInBackground : handler");
                    System.out.println("EduBank check : SyncEduBankWithFireBaseService");
                    AppHelper.saveContribution(activity, contributionTime, contributionId, contributionData, callback, false);
                }, 300);
            } catch (Exception e) {
                System.out.println("Contribute FireStore : doInBackground : catch");
                e.printStackTrace();
                callback.onFailure();
            }
            return null;

        }
    }
}
