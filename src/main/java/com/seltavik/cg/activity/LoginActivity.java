/*
 * Runs the guest's sign-in from a dialog shown as soon as the screen is created. The dialog's
 * sign-in button hands its views to LoginClickListener, which calls back into checkEmailExists,
 * signInExistingUser or signUpNewUser; these show a non-cancelable spinner and report through
 * OperationCallback. onLoginComplete hides the spinner, checks for a premium benefit and finishes
 * the activity, either after granting the benefit or straight away.
 */
package com.seltavik.cg.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.cg.zambia.R;

import app.util.PremiumUtils;
import callbacks.BenefitCallback;
import callbacks.EmailExistenceCallback;
import callbacks.OperationCallback;

/**
 * Shows the sign-in dialog to a guest; LoginClickListener runs the steps, and onLoginComplete ends
 * the login once the guest's data is migrated, granting the premium benefit the user owns.
 */
public class LoginActivity extends AppCompatActivity {

    boolean emailChecked = false;
    boolean emailExists = false;
    boolean migrationDone = false;
    SharedPreferences.Editor prefEditor;
    /**
     * A spinner-only dialog shown while a sign-in request runs; it is hidden on failure in report,
     * in onLoginComplete and in showUserDeletedDialog.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefEditor = getSharedPreferences("myPref", MODE_PRIVATE).edit();
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(new ProgressBar(this));
        // Not cancelable, so the back button cannot close the spinner while a request is still
        // running.
        loadingDialog.setCancelable(false);
        showLoginDialog();
    }

    private void showLoginDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.login_dialog);
        Button signInButton = dialog.findViewById(R.id.login_sign_in);
        Button secondaryButton = dialog.findViewById(R.id.login_secondary);
        // Closes only the dialog; the activity itself is not finished here.
        secondaryButton.setOnClickListener(v -> dialog.dismiss());
        // The dialog itself is passed along so that the later steps, down to onLoginComplete, can
        // close it.
        signInButton.setOnClickListener(new LoginClickListener(this, signInButton, dialog.findViewById(R.id.login_email),
                dialog.findViewById(R.id.login_progress), dialog.findViewById(R.id.login_name_layout), secondaryButton,
                dialog.findViewById(R.id.login_password_layout), dialog.findViewById(R.id.login_name),
                dialog.findViewById(R.id.login_password), dialog, dialog.findViewById(R.id.login_container),
                dialog.findViewById(R.id.login_dialog_progress)));
        dialog.show();
    }

    public void hideLoadingDialog() {
        // The isShowing guard lets every path call this, even after report has already hidden the
        // spinner.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setLoginInProgress(boolean inProgress) {
        if (inProgress) {
            loadingDialog.show();
        } else {
            hideLoadingDialog();
        }
    }

    public void checkEmailExists(String email, EmailExistenceCallback callback) {
        // A failed lookup gives false, the same as an email with no sign-in methods; true needs
        // success and at least one method.
        FirebaseAuth.getInstance().fetchSignInMethodsForEmail(email).addOnCompleteListener(this, task ->
                callback.onResult(task.isSuccessful() && !task.getResult().getSignInMethods().isEmpty()));
    }

    public void signInExistingUser(String name, String email, String password, OperationCallback callback) {
        setLoginInProgress(true);
        // On success report leaves the spinner up; it stays until onLoginComplete or a later
        // failure hides it.
        report(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password), callback);
    }

    /**
     * Links the guest to the new email and password, so the account keeps the guest's user id.
     */
    public void signUpNewUser(String name, String email, String password, OperationCallback callback) {
        setLoginInProgress(true);
        // getCurrentUser must not be null here; CheckSDCard signs a guest in before this screen is
        // opened.
        report(FirebaseAuth.getInstance().getCurrentUser().linkWithCredential(EmailAuthProvider.getCredential(email, password)), callback);
    }

    private void report(Task<?> task, OperationCallback callback) {
        // Tying the listener to this activity means it is dropped when the activity stops, so no
        // callback runs on a stopped screen.
        task.addOnCompleteListener(this, result -> {
            if (result.isSuccessful()) {
                callback.onSuccess();
            } else {
                hideLoadingDialog();
                callback.onFailure(result.getException());
            }
        });
    }

    public void onLoginComplete(boolean signedIn, boolean dataMigrated, Dialog dialog, ProgressBar progressBar, RelativeLayout layoutContainer) {
        System.out.println("Login complete : signed in " + signedIn + " : data migrated " + dataMigrated);
        hideLoadingDialog();
        // The dialog's progress bar is hidden and its content shown again before the benefit
        // check, which runs asynchronously.
        progressBar.setVisibility(View.GONE);
        layoutContainer.setVisibility(View.VISIBLE);
        PremiumUtils.checkBenefitAfterLogin(this, new BenefitCallback() {
            @Override
            public void onBenefit(int packageId) {
                // finish is handed over as the completion step, so the activity ends only once
                // grantBenefit is done.
                PremiumUtils.grantBenefit(LoginActivity.this, packageId, dialog, LoginActivity.this::finish);
            }

            @Override
            public void onNoBenefit() {
                // The dialog may already be closed, so it is dismissed only if still showing;
                // finish runs in both cases.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
            }
        });
    }

    public static void showUserDeletedDialog(LoginActivity activity) {
        // The spinner is hidden first so the alert is not left behind it; the OK button has no
        // listener and only closes the alert.
        activity.hideLoadingDialog();
        new AlertDialog.Builder(activity)
                .setMessage(R.string.user_deleted_msg)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
