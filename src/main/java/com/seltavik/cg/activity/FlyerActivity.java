/*
 * Displays the flyer layout until the user taps its close button, which ends the activity.
 */
package com.seltavik.cg.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavik.cg.zambia.R;

/**
 * Shows the flyer; its button closes it.
 */
public class FlyerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flyer);
        // finish is the only action here; nothing else is recorded on closing.
        findViewById(R.id.flyer_close).setOnClickListener(v -> finish());
    }
}
