/*
 * Started service that launches one download per start command. An intent with isImage true runs
 * ImageDownloadTask for the given database name and item id, then logs an event. Otherwise
 * PackageDownloadTask runs for productId, but only if the network check passes. Binding is not
 * supported, and START_NOT_STICKY means the system does not recreate the service after killing it.
 */
package com.seltavik.cg.downloadProcess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import utils.AppUtils;
import utils.CommonUtils;

import tasks.ImageDownloadTask;
import tasks.PackageDownloadTask;

public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("LocalService", "Received start id " + startId + ": " + intent);
        Boolean isNetwork;
        // A null intent starts nothing.
        if (null != intent)
        {
            if(intent.getBooleanExtra("isImage",false)) {
                new ImageDownloadTask(this, intent.getStringExtra("downloadingItemDbName"), intent.getStringExtra("downloadingItemId")).execute();
              // A failure while logging is swallowed, so it cannot affect the image download
              // already started.
              try {
                  CommonUtils.getInstance(this).logEvent("Download Image pack", intent.getStringExtra("downloadingItemId"));
              } catch (Exception e) {
                  e.printStackTrace();
              }
            }
            else {

                try {
                    isNetwork =  AppUtils.isNetworkAvailable(getApplicationContext(),true, "Please check network connection and download again..");
                    // When no network is reported, no package download starts for this command.
                    if(isNetwork) {
                        new PackageDownloadTask(this, intent.getStringExtra("productId"), intent.getBooleanExtra("isPkgUpdate",false)).execute();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return START_NOT_STICKY;
    }
}
