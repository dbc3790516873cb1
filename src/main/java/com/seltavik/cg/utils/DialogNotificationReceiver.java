/*
 * On any broadcast, prepares the flyer notification through AppHelper and, outside secondary mode,
 * also opens FlyerActivity.
 */
package com.seltavik.cg.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltavik.cg.activity.FlyerActivity;

import j2.AppConfig;

import j2.AppHelper;

public class DialogNotificationReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent arg1) {
        AppHelper.prepareFlyerNotification(context);
        Intent feedBkIntent = new Intent(context, FlyerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the receiver's non-Activity
        // context.
        feedBkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification is prepared in both modes; only the activity launch depends on the
        // mode.
        if (!AppConfig.isSecondaryMode) {
            context.startActivity(feedBkIntent);
        }
    }

}
