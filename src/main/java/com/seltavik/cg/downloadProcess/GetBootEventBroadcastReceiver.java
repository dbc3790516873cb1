/*
 * After the device boots, re-creates the notification schedule through NotificationScheduler if
 * show_term_of_the_day_notification is on, which is the default. Before scheduling it sets
 * wod_call_for_first_time to true in the "myPref" preferences. Every received broadcast also
 * initializes CommonUtils with the application context and prints the current time and
 * notification setting to standard output.
 */
package com.seltavik.cg.downloadProcess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import utils.CommonUtils;

import java.util.Calendar;

import notification.NotificationScheduler;

public class GetBootEventBroadcastReceiver extends BroadcastReceiver {

    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("Notificationn : notification call from boot complete");

        //Getting preference object.
        prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        CommonUtils.initialize(context.getApplicationContext());
        //To check Notification is enable or not ...
        System.out.println("Notificationn : notification show " + prefs.getBoolean("show_term_of_the_day_notification", true));

        //To Get Current time.
        Calendar calendar = Calendar.getInstance(); // creates calendar
        System.out.println("Current time =&gt; " + calendar.getTime());
        // Calendar.HOUR is the 12-hour field, so 14:05 prints as 2:5 followed by the seconds.
        System.out.println(calendar.get(Calendar.HOUR) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND));

        // A null action, or any action other than BOOT_COMPLETED, does nothing beyond the setup
        // and printing above.
        if (intent.getAction()==null) {

        }
        else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {

            if (prefs.getBoolean("show_term_of_the_day_notification", true)) {
                // apply updates the in-memory preferences at once, so the flag is already true
                // when schedule() runs.
                prefsEditor.putBoolean("wod_call_for_first_time", true);
                prefsEditor.apply();
                System.out.println("Notificationn : Notification Check : From Broadcast call");

                NotificationScheduler wodNotification = new NotificationScheduler(context);
                wodNotification.schedule();
            } else {
                System.out.println("Alarm service gets Stopped");
            }
        }
    }
}
