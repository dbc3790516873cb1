/*
 * Runs on the UI thread for UiMigrationCallback and completes a new user's login with the data
 * marked as migrated, using the dialog views stored in DisplayNameUpdateListener.
 */
package com.seltavik.cg.activity;

class UiPostRunnable implements Runnable {
    final UiMigrationCallback uiMigrationCallback;

    UiPostRunnable(UiMigrationCallback uiMigrationCallback) {
        this.uiMigrationCallback = uiMigrationCallback;
    }

    @Override
    public void run() {

        DisplayNameUpdateListener listener = uiMigrationCallback.displayNameListener;

        listener.newUserCallback.clickListener.activity.onLoginComplete(true, true, listener.dialog, listener.progressBar, listener.layoutContainer);
    }

}
