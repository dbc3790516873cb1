package com.seltavik.cg.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavik.cg.zambia.R;

/**
 * Launcher screen: shows the logo and the app name.
 */
public class CheckSDCard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_sdcard);
    }
}
