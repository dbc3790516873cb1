/*
 * Receives the migration result for a new sign-up and finishes the login on the UI thread through
 * runOnUiThread, marking the data as migrated or not.
 */
package com.seltavik.cg.activity;

import callbacks.OperationCallback;

class UiMigrationCallback implements OperationCallback {
    final DisplayNameUpdateListener displayNameListener;

    UiMigrationCallback(DisplayNameUpdateListener displayNameListener) {
        this.displayNameListener = displayNameListener;
    }

    @Override
    public void onSuccess() {
        // Success is posted as a UiPostRunnable, which reads the dialog views from the same
        // DisplayNameUpdateListener.
        displayNameListener.newUserCallback.clickListener.activity.runOnUiThread(new UiPostRunnable(this));
    }

    @Override
    public void onFailure(Exception e) {
        // On failure the login still completes, with the data marked as not migrated.
        System.out.println("MigrateAnonymousUserDataToPrimary failed");
        LoginActivity activity = displayNameListener.newUserCallback.clickListener.activity;
        activity.runOnUiThread(() -> activity.onLoginComplete(true, false, displayNameListener.dialog, displayNameListener.progressBar, displayNameListener.layoutContainer));
    }
}
