package com.seltavik.cg.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import q2.CrossAppSyncCallback;

/**
 * Job that stores the app id and callback; onHandleWork only logs, so neither field is read and
 * the callback is never called.
 */
public class SyncCrossAppFirebaseService extends JobIntentService {

    private static String appId;
    private static CrossAppSyncCallback callback;

    public static void enqueueCrossAppSync(Context context, Intent work, String appId, CrossAppSyncCallback callback) {
        // Uses job id 1101, the same id as SyncEdubankWithFirebaseService.
        SyncCrossAppFirebaseService.enqueueWork(context, SyncCrossAppFirebaseService.class, 1101, work);
        SyncCrossAppFirebaseService.callback = callback;
        SyncCrossAppFirebaseService.appId = appId;

    }

    @Override
    protected void onHandleWork(Intent intent) {
        System.out.println("syncing crossapp");
    }
}
