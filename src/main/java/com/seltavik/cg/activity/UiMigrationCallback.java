package com.seltavik.cg.activity;

import callbacks.OperationCallback;

/**
 * Runs login completion on the UI thread, because the migration callback may arrive on another
 * thread.
 */
class UiMigrationCallback implements OperationCallback {
    final DisplayNameUpdateListener displayNameListener;

    UiMigrationCallback(DisplayNameUpdateListener displayNameListener) {
        this.displayNameListener = displayNameListener;
    }

    @Override
    public void onSuccess() {
        displayNameListener.newUserCallback.clickListener.activity.runOnUiThread(new UiPostRunnable(this));
    }

    @Override
    public void onFailure(Exception e) {
        // On failure login is not completed.
        System.out.println("MigrateAnonymousUserDataToPrimary failed");
    }
}
