/*
 * Handles sign-in button clicks in two steps, tracked by the activity's emailChecked flag. The
 * first click validates the email and starts an existence lookup, whose EmailCheckCallback reveals
 * the remaining fields. Later clicks validate the name and password, then either sign in an
 * existing account or sign up a new one, depending on emailExists. Either path first records the
 * current UserSession id so the callbacks can migrate that user's data.
 */
package com.seltavik.cg.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.seltavik.cg.zambia.R;
import com.google.android.material.textfield.TextInputLayout;

import session.UserSession;

import utils.AppUtils;

class LoginClickListener implements View.OnClickListener {

     /**
      * These views and the activity are read by the callbacks through their clickListener field.
      */
     final RelativeLayout layoutContainer;
     final Button secondaryButton;
     final TextInputLayout nameLayout;
     final Button signInButton;
     final TextInputLayout passwordLayout;
     final ProgressBar progressBar;
     final EditText emailInput;
     final EditText nameInput;
     final EditText passwordInput;
     final Dialog dialog;
     final ProgressBar dialogProgress;
     final LoginActivity activity;

    LoginClickListener(LoginActivity activity, Button signInButton, EditText emailInput, ProgressBar progressBar,
                       TextInputLayout nameLayout, Button secondaryButton, TextInputLayout passwordLayout, EditText nameInput, EditText passwordInput, Dialog dialog, RelativeLayout layoutContainer, ProgressBar dialogProgress) {
        this.activity = activity;
        this.signInButton = signInButton;
        this.emailInput = emailInput;
        this.progressBar = progressBar;
        this.nameLayout = nameLayout;
        this.secondaryButton = secondaryButton;
        this.passwordLayout = passwordLayout;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.dialog = dialog;
        this.layoutContainer = layoutContainer;
        this.dialogProgress = dialogProgress;
    }

    @Override
    public void onClick(View v) {
        // Disable button to prevent multiple clicks
        signInButton.setEnabled(false);
        // The button comes back after 2000 ms regardless of how the request goes. A Handler built
        // with no arguments posts to the calling thread's looper, here the one running the click.
        new Handler().postDelayed(() -> enableButton(signInButton), 2000);

        // When no network is reported, the click does nothing beyond disabling the button above.
        if (AppUtils.isNetworkAvailable(activity, true, activity.getString(R.string.net_error_msg))) {
            if(!activity.emailChecked){
                if (AppUtils.isValidEmail(emailInput.getText())) {
                    System.out.println("Migration checkk : email not exists");
                    progressBar.setVisibility(View.VISIBLE);
                    // The button stays hidden until EmailCheckCallback shows it again with the OK
                    // label.
                    signInButton.setVisibility(View.GONE);

                    activity.checkEmailExists(emailInput.getText().toString(), new EmailCheckCallback(this));
                } else {
                    emailInput.setError(activity.getString(R.string.sign_in_email_error_msg));
                }
            }else{
                if (AppUtils.isValidEmail(emailInput.getText())) {
                    // A name is required only when the name field is visible, which happens after
                    // a lookup finds no such email.
                    if (nameLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(nameInput.getText())) {
                        nameInput.setError(activity.getString(R.string.sign_in_name_error_msg));
                    } else if (!AppUtils.isValidPassword(passwordInput.getText())) {
                        passwordInput.setError(activity.getString(R.string.sign_in_password_error_msg));
                    } else {
                        // The id is captured before the sign-in or sign-up call, so the callbacks
                        // get the id the session had at click time.
                        String oldUserIdTemp = UserSession.getUserId();
                        if (activity.emailExists) {
                            System.out.println("Migration checkk : email exists");
                            // The keyboard is hidden only when the dialog has a focused view;
                            // otherwise getCurrentFocus returns null.
                            View view = dialog.getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            activity.signInExistingUser(nameInput.getText().toString(), emailInput.getText().toString(), passwordInput.getText().toString(), new ExistingUserSignInCallback(this,oldUserIdTemp));
                        } else {
                            // The name typed here becomes the account's display name in
                            // NewUserSignInCallback.
                            activity.signUpNewUser(nameInput.getText().toString(), emailInput.getText().toString(), passwordInput.getText().toString(),new NewUserSignInCallback(this,oldUserIdTemp));
                        }
                    }
                } else {
                    emailInput.setError(activity.getString(R.string.sign_in_email_error_msg));
                }
            }
        }
    }

    private static void enableButton(Button signInButton) {
        signInButton.setEnabled(true);
    }

}
