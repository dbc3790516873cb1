/*
 * Cancels a pending alarm when a broadcast arrives: it reads the alarm ID from the incoming
 * extras, rebuilds a broadcast PendingIntent that targets this same receiver with that ID as its
 * request code, and passes it to AlarmManager.cancel.
 */
package com.seltavik.cg.notificationWod;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import j2.AppConfig;

import app.util.PremiumUtils;

public class WodAlarmReceiver extends BroadcastReceiver {

    private SharedPreferences preferences;


    @Override
    public void onReceive(Context context, Intent intent) {
        preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        AppConfig.initialize(context);

        System.out.println("notification alarm manager in ");
        Bundle extras = intent.getExtras();
        int ID = extras.getInt("alarmId");

        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Intent intent1 = new Intent(context, WodAlarmReceiver.class);
        // The match with the registered alarm rests on the request code and the intent's
        // component; extras are ignored when PendingIntents are compared, so the bare intent1
        // still finds it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ID,
                intent1, PremiumUtils.getPendingIntentFlags());
        am.cancel(pendingIntent);
    }
}
