/*
 * Handles the outcome of signing in an existing account. On success it swaps the form for a
 * progress bar and asks UserSession whether the account was deleted. It then either shows the
 * deleted-account dialog or queues migration of the anonymous user's data, with a
 * MigrationCallback that finishes the login. On failure it puts an error message on the password
 * field. The dialog is dismissed after either deleted-status branch.
 */
package com.seltavik.cg.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.seltavik.cg.service.MigrateAnonymousUserDataToPrimary;
import com.seltavik.cg.zambia.R;
import com.google.firebase.auth.w_2;
import com.google.firebase.auth.x_2;

import callbacks.OperationCallback;

import session.UserSession;

class ExistingUserSignInCallback implements OperationCallback {
    final LoginClickListener clickListener;
    /**
     * Holds the UserSession id captured by LoginClickListener before the sign-in call, which is
     * handed to the migration as the old user id.
     */
    final String oldUserId;

    ExistingUserSignInCallback(LoginClickListener clickListener, String oldUserId) {
        this.clickListener = clickListener;
        this.oldUserId = oldUserId;
    }

    @Override
    public void onSuccess() {
        clickListener.layoutContainer.setVisibility(View.GONE);
        clickListener.dialogProgress.setVisibility(View.VISIBLE);
        // The lambda works on local copies of the id and of the listener's views, taken at this
        // point.
        String oldUserIdCopy = oldUserId;
        Dialog dialogCopy = clickListener.dialog;
        ProgressBar progressBarCopy = clickListener.dialogProgress;
        RelativeLayout layoutContainerCopy = clickListener.layoutContainer;

        UserSession.checkUserDeleted(isUserDeleted ->
                onDeleteStatusChecked(oldUserIdCopy, dialogCopy, progressBarCopy, layoutContainerCopy, isUserDeleted));
    }

    private void onDeleteStatusChecked(String oldUserId,
                                       Dialog dialog,
                                       ProgressBar progressBar,
                                       RelativeLayout layoutContainer,
                                       boolean isUserDeleted) {

        if (isUserDeleted) {
            System.out.println("User Delete account get status isUserDeleted is true at time of migrate in main user, show delete user dialog");
            // The deleted-status result is saved in preferences under is_user_deleted_checked in
            // both branches.
            clickListener.activity.prefEditor.putBoolean("is_user_deleted_checked", true).apply();
            LoginActivity.showUserDeletedDialog(clickListener.activity);

        } else {
            clickListener.activity.prefEditor.putBoolean("is_user_deleted_checked", false).apply();
            System.out.println("User Delete account get status isUserDeleted is false at time of migrate in main user, call to postFirebaseLoginWork");
            System.out.println("Migration checkk : email exists : link success");
            clickListener.activity.setLoginInProgress(false);
            // migrationDone is cleared so MigrationCallback can finish the login exactly once;
            // whichever of its methods runs first sets the flag back.
            clickListener.activity.migrationDone = false;
            System.out.println("Migration check : old user id : " + oldUserId);
            System.out.println("Migration check : new user Id : " + UserSession.getUserId());

            Intent intent = new Intent(clickListener.activity, com.seltavik.cg.service.MigrateAnonymousUserDataToPrimary.class);
            // Passes the id captured before sign-in, the id UserSession reports now, and
            // emailExists.
            com.seltavik.cg.service.MigrateAnonymousUserDataToPrimary.enqueueMigration(clickListener.activity, intent, oldUserId, UserSession.getUserId(), clickListener.activity.emailExists, new MigrationCallback(this, dialog, progressBar, layoutContainer));
        }
        dialog.dismiss();
    }


    @Override
    public void onFailure(Exception e) {
        try {
            // Rethrowing lets the catch clauses choose the message by exception type: x_2 gets the
            // password-rules message, while w_2 or any other exception gets the incorrect-password
            // message.
            throw e;
        } catch (w_2 invalidEmail) {
            invalidEmail.printStackTrace();
            clickListener.passwordInput.setError(clickListener.activity.getString(R.string.sign_in_password_incorrect));
        } catch (x_2 weakPassword) {
            weakPassword.printStackTrace();
            clickListener.passwordInput.setError(clickListener.activity.getString(R.string.sign_in_password_error_msg));
        } catch (Exception ex) {
            ex.printStackTrace();
            clickListener.passwordInput.setError(clickListener.activity.getString(R.string.sign_in_password_incorrect));
        }
    }

}
