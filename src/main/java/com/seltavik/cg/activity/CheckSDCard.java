package com.seltavik.cg.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.cg.zambia.R;

import j2.AppHelper;
import notification.NotificationScheduler;
import session.UserSession;

/**
 * Launcher screen: shows the logo and the app name, schedules the word of the day and the next
 * flyer, signs a guest in when nobody is signed in and offers the sign-in while the user is a guest.
 */
public class CheckSDCard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_sdcard);
        // Defaults to true, so a user who never changed the setting is scheduled.
        if (getSharedPreferences("myPref", MODE_PRIVATE).getBoolean("show_term_of_the_day_notification", true)) {
            new NotificationScheduler(this).schedule();
        }
        // Runs on every launch, so each launch moves the next flyer to three days from now.
        AppHelper.prepareFlyerNotification(this);

        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() == null) {
            // openLoginForGuest runs once sign-in completes, even when it failed. The listener is
            // bound to this activity.
            auth.signInAnonymously().addOnCompleteListener(this, task -> openLoginForGuest());
        } else {
            openLoginForGuest();
        }
    }

    private void openLoginForGuest() {
        // Only guests are sent to the login. A signed-in account stays here.
        if (UserSession.isGuestUser()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
}
