/*
 * Handles the outcome of signing up a new account. On success it asks UserSession whether the
 * account was deleted. If not, it sets the typed name as the Firebase user's display name, and
 * DisplayNameUpdateListener then queues the data migration from the id captured at click time. On
 * failure it shows the incorrect-password message on the password field.
 */
package com.seltavik.cg.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.seltavik.cg.zambia.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;

import callbacks.OperationCallback;

import session.UserSession;

class NewUserSignInCallback implements OperationCallback {
    final LoginClickListener clickListener;
    final String oldUserId;

    NewUserSignInCallback(LoginClickListener clickListener, String oldUserId) {
        this.clickListener = clickListener;
        this.oldUserId = oldUserId;
    }

    @Override
    public void onSuccess() {
        // The callback lambda works on local copies of these references, taken when sign-up
        // succeeds.
        EditText nameInputCopy = clickListener.nameInput;
        String oldUserIdCopy = oldUserId;
        Dialog dialogCopy = clickListener.dialog;
        ProgressBar progressBarCopy = clickListener.dialogProgress;
        RelativeLayout layoutContainerCopy = clickListener.layoutContainer;
        UserSession.checkUserDeleted(isUserDeleted ->
                onDeleteStatusChecked(nameInputCopy, oldUserIdCopy, dialogCopy, progressBarCopy, layoutContainerCopy, isUserDeleted));
    }

    private void onDeleteStatusChecked(EditText nameInput,
                                       String oldUserId,
                                       Dialog dialog,
                                       ProgressBar progressBar,
                                       RelativeLayout layoutContainer,
                                       boolean isUserDeleted) {

        if (isUserDeleted) {
            System.out.println("User Delete account get status isUserDeleted is true at time of migrate in main user, show delete user dialog");
            // The deleted-status result is saved in preferences in both branches before anything
            // else happens.
            clickListener.activity.prefEditor.putBoolean("is_user_deleted_checked", true).apply();
            LoginActivity.showUserDeletedDialog(clickListener.activity);

        } else {
            clickListener.activity.prefEditor.putBoolean("is_user_deleted_checked", false).apply();
            System.out.println("User Delete account get status isUserDeleted is false at time of migrate in main user, call to postFirebaseLoginWork");
            UserProfileChangeRequest profile = new UserProfileChangeRequest.Builder()
                    .setDisplayName(nameInput.getText().toString())
                    .build();
            // Passing the activity makes the listener activity-scoped, so Play services removes it
            // if the activity stops before the update completes.
            FirebaseAuth.getInstance().getCurrentUser().updateProfile(profile)
                    .addOnCompleteListener(clickListener.activity, new DisplayNameUpdateListener(this, oldUserId, dialog, progressBar, layoutContainer));
        }
        // The dialog is dismissed right away in both branches, before the profile update
        // completes; the same dialog reference still travels on to onLoginComplete.
        dialog.dismiss();
    }


    @Override
    public void onFailure(Exception e) {
        try {
            // Every exception type gets the same incorrect-password message.
            throw e;
        } catch (Exception ex) {
            ex.printStackTrace();
            clickListener.passwordInput.setError(clickListener.activity.getString(R.string.sign_in_password_incorrect));
        }
    }

}
