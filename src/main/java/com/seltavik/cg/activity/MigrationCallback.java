/*
 * Finishes the existing-user login once the queued migration reports back. It passes
 * onLoginComplete whether the data was migrated, along with the dialog views it was given.
 */
package com.seltavik.cg.activity;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import callbacks.OperationCallback;

class MigrationCallback implements OperationCallback {
    final ExistingUserSignInCallback existingUserCallback;
    final Dialog dialog;
    final ProgressBar progressBar;
    final RelativeLayout layoutContainer;

    MigrationCallback(ExistingUserSignInCallback existingUserCallback, Dialog dialog, ProgressBar progressBar, RelativeLayout layoutContainer) {
        this.existingUserCallback = existingUserCallback;
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.layoutContainer = layoutContainer;
    }

    @Override
    public void onSuccess() {
        System.out.println("user migration : done");
        // migrationDone, cleared by ExistingUserSignInCallback before enqueueing, lets only the
        // first success or failure report call onLoginComplete; any later report is ignored.
        if (!existingUserCallback.clickListener.activity.migrationDone) {
            existingUserCallback.clickListener.activity.migrationDone = true;
            // The arguments true, true mark a completed login with migrated data; onFailure passes
            // false for the second one.
            existingUserCallback.clickListener.activity.onLoginComplete(true, true, dialog, progressBar, layoutContainer);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // On failure the login still completes once, with the data marked as not migrated.
        System.out.println("MigrateAnonymousUserDataToPrimary failed");
        if (!existingUserCallback.clickListener.activity.migrationDone) {
            existingUserCallback.clickListener.activity.migrationDone = true;
            existingUserCallback.clickListener.activity.onLoginComplete(true, false, dialog, progressBar, layoutContainer);
        }
    }
}
