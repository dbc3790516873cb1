package com.seltavik.cg.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.seltavik.cg.application.GlobalApplication;

import j2.AppHelper;

import q2.CrossAppSyncCallback;

/**
 * Copies the signed-in user's data for the app id into the cross-app store, then calls the
 * callback; with no cross-app store (no key stored) it fails at once.
 */
public class SyncCrossAppFirebaseService extends JobIntentService {

    private static String appId;
    private static CrossAppSyncCallback callback;

    public static void enqueueCrossAppSync(Context context, Intent work, String appId, CrossAppSyncCallback callback) {
        SyncCrossAppFirebaseService.enqueueWork(context, SyncCrossAppFirebaseService.class, 1104, work);
        SyncCrossAppFirebaseService.callback = callback;
        SyncCrossAppFirebaseService.appId = appId;

    }

    @Override
    protected void onHandleWork(Intent intent) {
        System.out.println("syncing crossapp");
        if (GlobalApplication.getCrossAppFirestore() == null) {
            callback.onFailure();
            return;
        }
        AppHelper.syncCrossApp(appId, callback);
    }
}
