/*
 * Moves data kept under an anonymous user id to a primary user id as background work queued
 * through JobIntentService. enqueueMigration copies its arguments into static fields that the
 * worker reads later, so a second call before the job runs replaces the first call's values.
 * onHandleWork starts an AsyncTask on the shared thread pool and returns at once. The task either
 * migrates assessments and then user records, or hands the whole move to
 * AppHelper.migrateToPrimaryUser, passing the callback on in each case.
 */
package com.seltavik.cg.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import j2.AppHelper;

import callbacks.OperationCallback;

public class MigrateAnonymousUserDataToPrimary extends JobIntentService {

    private static OperationCallback callback;
    private static String anonymousUserId;
    private static String primaryUserId;
    private static boolean migrateAll;
    private static Context appContext;
    private static String userKey;

    public static void enqueueMigration(Context context, Intent intent, String anonymousUserId, String primaryUserId, boolean migrateAll, OperationCallback callback) {
        MigrateAnonymousUserDataToPrimary.callback = callback;
        MigrateAnonymousUserDataToPrimary.anonymousUserId = anonymousUserId;
        MigrateAnonymousUserDataToPrimary.primaryUserId = primaryUserId;
        MigrateAnonymousUserDataToPrimary.migrateAll = migrateAll;
        // The context is cast to Activity to read the app code, so any other Context throws
        // ClassCastException before the job is queued.
        userKey = AppHelper.getAppCode((Activity) context);
        MigrateAnonymousUserDataToPrimary.appContext = context;
        // Job id 10089 belongs to this service; every enqueueWork call for one service class has
        // to use the same id.
        enqueueWork(context, MigrateAnonymousUserDataToPrimary.class, 10089, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        new MigrateDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class MigrateDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... objects) {
            // Both migrations sit in one try block, so an exception from the assessments step
            // skips the user-records step.
            if(migrateAll){
                try {
                    migrateRecord(anonymousUserId, primaryUserId, userKey, true);
                    migrateRecord(anonymousUserId, primaryUserId, userKey, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                // This path passes only the app code, the primary id and the callback, starting at
                // index 0; the anonymous id is not passed.
                AppHelper.migrateToPrimaryUser(userKey,primaryUserId, callback, 0);
            }

            return null;
        }

        private void migrateRecord(String anonymousUserId, String primaryUserId, String appCode, boolean isAssessments){
            migrationCount ++;
            if(isAssessments){
                AppHelper.migrateAssessments(0,anonymousUserId, primaryUserId,appCode, callback);
            }else{
                AppHelper.migrateUserRecords(0,MigrateAnonymousUserDataToPrimary.appContext, anonymousUserId, primaryUserId, appCode, callback);
            }

        }

    }

    private int migrationCount;
}
