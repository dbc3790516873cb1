/*
 * Queues a JobIntentService job that syncs the reviews for one app code through
 * AppHelper.syncReviews. enqueueReviewsSync keeps the callback and app code in static fields. The
 * worker runs on the shared thread pool and loads app reviews in secondary mode and user reviews
 * otherwise. It then replaces AppHelper.pendingReviews and posts publishReviews to the main thread
 * 100 ms later, with a start index of 0.
 */
package com.seltavik.cg.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import j2.AppConfig;

import j2.AppHelper;
import j2.DatabaseHelper;
import j2.SyncState;

import java.util.ArrayList;

import q2.ReviewSyncCallback;

public class SyncReviewsWithFirebaseService extends JobIntentService {

    private static String appCode;
    private static ReviewSyncCallback callback1;

    public static void enqueueReviewsSync(Context context, Intent work, ReviewSyncCallback callback, String appCode) {
        enqueueWork(context, SyncReviewsWithFirebaseService.class, 1103, work);
        SyncReviewsWithFirebaseService.callback1 = callback;
        SyncReviewsWithFirebaseService.appCode = appCode;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        SyncReviewsTask syncProductsTask = new SyncReviewsTask();
        syncProductsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private static class SyncReviewsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Starts empty, so a load that throws IndexOutOfBoundsException leads to an empty list
         * being synced.
         */
        ArrayList reviews = new ArrayList();

        protected Void doInBackground(Void... arg0) {
            try {
                if (AppConfig.isSecondaryMode) {
                    reviews = new DatabaseHelper(true, true).getAppReviews(appCode);
                } else {
                    reviews = new DatabaseHelper(true, true).getUserReviews(appCode);
                }
            } catch (IndexOutOfBoundsException exception) {
                exception.printStackTrace();
            }
            System.out.println("Syncing reviews");
            // A new list replaces AppHelper.pendingReviews before the sync is posted.
            AppHelper.pendingReviews = new ArrayList();
            try {
                System.out.println("Rev Check : SyncReviewsWithFirebaseService : try ");
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(this::publishReviews, 100);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Rev Check : SyncReviewsWithFirebaseService : catch ");
                callback1.onFailure();
                SyncState.isSyncingReviews = false;
            }
            return null;

        }

        private void publishReviews() {
            AppHelper.syncReviews(callback1, reviews, 0);
        }
    }

}
