/*
 * Receives the result of the email lookup started by LoginClickListener and turns the form into
 * its second step, so the next click signs in or signs up.
 */
package com.seltavik.cg.activity;

import android.view.View;

import com.seltavik.cg.zambia.R;

import callbacks.EmailExistenceCallback;

class EmailCheckCallback implements EmailExistenceCallback {
    final LoginClickListener clickListener;

    EmailCheckCallback(LoginClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(boolean exists) {
        // Setting emailChecked sends the next click down LoginClickListener's sign-in/sign-up
        // branch, and emailExists picks between the two.
        clickListener.activity.emailChecked = true;
        clickListener.activity.emailExists = exists;

        // Only an unknown email shows the name field, which LoginClickListener then requires to be
        // non-empty.
        if (!exists) {
            clickListener.nameLayout.setVisibility(View.VISIBLE);
        }

        clickListener.progressBar.setVisibility(View.GONE);
        clickListener.signInButton.setVisibility(View.VISIBLE);
        clickListener.secondaryButton.setVisibility(View.VISIBLE);
        clickListener.passwordLayout.setVisibility(View.VISIBLE);
        clickListener.signInButton.setText(clickListener.activity.getString(R.string.ok));
        System.out.println("Migration checkk : email not exists : check done");
    }
}
