/*
 * Runs when the new account's display-name update finishes. It hides the activity's loading
 * dialog, then queues the anonymous-to-primary data migration whether or not the update succeeded,
 * passing a UiMigrationCallback that reports back to the screen.
 */
package com.seltavik.cg.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.seltavik.cg.service.MigrateAnonymousUserDataToPrimary;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import session.UserSession;

class DisplayNameUpdateListener implements OnCompleteListener {
    final NewUserSignInCallback newUserCallback;
    final String oldUserId;
    /**
     * The dialog, progress bar and container are held only so they can be passed through
     * UiMigrationCallback to onLoginComplete.
     */
    final Dialog dialog;
    final ProgressBar progressBar;
    final RelativeLayout layoutContainer;

    DisplayNameUpdateListener(NewUserSignInCallback newUserCallback, String oldUserId, Dialog dialog, ProgressBar progressBar, RelativeLayout layoutContainer) {
        this.newUserCallback = newUserCallback;
        this.oldUserId = oldUserId;
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.layoutContainer = layoutContainer;
    }

    @Override
    public void onComplete(Task task) {
        newUserCallback.clickListener.activity.hideLoadingDialog();
        // A failed update is simply not logged; the migration below still starts.
        if (task.isSuccessful()) {
            System.out.println("Display name updated");
        }
        Intent intent = new Intent(newUserCallback.clickListener.activity, com.seltavik.cg.service.MigrateAnonymousUserDataToPrimary.class);
        com.seltavik.cg.service.MigrateAnonymousUserDataToPrimary.enqueueMigration(newUserCallback.clickListener.activity, intent, oldUserId, UserSession.getUserId(), newUserCallback.clickListener.activity.emailExists, new UiMigrationCallback(this));
    }
}
