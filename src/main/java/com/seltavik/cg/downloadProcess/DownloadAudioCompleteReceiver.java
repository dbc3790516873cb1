/*
 * Handles DownloadManager's download-complete broadcast for the download whose id is stored under
 * downloadId in the "myPref" preferences. It queries DownloadManager for that id. On success it
 * turns the row's local URI into an absolute file path, saves it as downloadedFilePath and starts
 * DownloadedFileTask with that path. Any other status, a missing row, or an exception while
 * handling the file shows a short download-failed toast. The toast colors follow the theme choice
 * stored under SYSTEMDEFAULT, falling back to the device night mode when that key does not force a
 * theme.
 */
package com.seltavik.cg.downloadProcess;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.seltavik.cg.zambia.R;

import java.io.File;

import tasks.DownloadedFileTask;

public class DownloadAudioCompleteReceiver extends BroadcastReceiver {
    /**
     * These fields are set afresh on each matching broadcast.
     */
    private SharedPreferences prefs;
    private Bundle extras;
    private SharedPreferences.Editor prefsEditor;

    @Override
    public void onReceive(Context context, Intent intent) {
        String lastDownloadedFilePath;
        Toast toast;
        // Broadcasts with no action, and actions other than download-complete, are ignored.
        if (intent.getAction()==null){

        }
        else if (intent.getAction().equalsIgnoreCase(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
            extras = intent.getExtras();

            DownloadManager mgr = (DownloadManager) context
                    .getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Query q = new DownloadManager.Query();

            // Filters on the id stored under downloadId, not on the id carried in the intent, so
            // any completion broadcast triggers a lookup of the stored download. With no stored
            // id, 0 is queried.
            q.setFilterById(prefs.getLong("downloadId",0));

            Cursor c = mgr.query(q);

            // False when no row matches the id; that case goes to the else branch and shows the
            // failure toast.
            if (c.moveToFirst()) {

                // The status column decides which branch runs.
                int status = c.getInt(c
                        .getColumnIndex(DownloadManager.COLUMN_STATUS));

                // Only STATUS_SUCCESSFUL proceeds; every other status, such as failed, paused or
                // pending, falls to default and shows the failure toast.
                switch (status) {


                    case DownloadManager.STATUS_SUCCESSFUL:
                        try {
                            // A null local URI makes Uri.parse throw, which lands in the catch
                            // below and shows the failure toast instead.
                            String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            Uri uri = Uri.parse(uriString);
                            File file  = new File(uri.getPath());

                            prefsEditor = prefs.edit();
                            lastDownloadedFilePath = file.getAbsolutePath();
                            prefsEditor.putString("downloadedFilePath", lastDownloadedFilePath);
                            prefsEditor.apply();

                            // The path is re-read from preferences. It equals
                            // lastDownloadedFilePath because apply updates the in-memory
                            // preferences at once.
                            new DownloadedFileTask(context, prefs.getString("downloadedFilePath", "")).execute();

                        } catch (Exception e) {
                            e.printStackTrace();
                            toast = Toast.makeText(context, context
                                    .getString(R.string.download_failed_msg),
                                    Toast.LENGTH_SHORT);

                            int bgColor;
                            int fgColor;


                            // Dark colors are used when SYSTEMDEFAULT is DARKMODE, or when it is
                            // not LIGHTMODE and the configuration's night bits equal
                            // UI_MODE_NIGHT_YES. For example, SYSTEMDEFAULT with the device in
                            // night mode gives white text on black, while LIGHTMODE always gives
                            // black text on white.
                            if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE") || (!prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE") && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)) {
                                bgColor = context.getResources().getColor(R.color.black);
                                fgColor = context.getResources().getColor(R.color.white);
                            } else {
                                bgColor = context.getResources().getColor(R.color.white);
                                fgColor = context.getResources().getColor(R.color.black);
                            }

                            View view = toast.getView();

                            // toast.getView or the message view may be null. The
                            // NullPointerException catch then lets the toast show with its default
                            // look.
                            try {
                                // Gets the background of the Toast then sets the colour filter
                                view.getBackground().setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);

                                // Gets the TextView from the Toast so it can be editted
                                TextView text = view.findViewById(android.R.id.message);
                                text.setTextColor(fgColor);
                                // Centers the toast vertically instead of using the default bottom
                                // placement.
                                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            } catch (NullPointerException e1) {
                                e1.printStackTrace();
                            }

                            toast.show();

                        }

                        break;
                    // Any non-successful status gets the same theme-colored failure toast as the
                    // catch above.
                    default:
                        toast = Toast.makeText(context, context
                                .getString(R.string.download_failed_msg),
                                Toast.LENGTH_SHORT);

                        int bgColor;
                        int fgColor;


                        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE") || (!prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE") && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)) {
                            bgColor = context.getResources().getColor(R.color.black);
                            fgColor = context.getResources().getColor(R.color.white);
                        } else {
                            bgColor = context.getResources().getColor(R.color.white);
                            fgColor = context.getResources().getColor(R.color.black);
                        }

                        View view = toast.getView();

                        try {
                            // Gets the background of the Toast then sets the colour filter
                            view.getBackground().setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);

                            // Gets the TextView from the Toast so it can be editted
                            TextView text = view.findViewById(android.R.id.message);
                            text.setTextColor(fgColor);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                        toast.show();

                        break;
                }
            }
            else {
                // No row for the stored id gets the same theme-colored failure toast.
                toast = Toast.makeText(context, context
                        .getString(R.string.download_failed_msg),
                        Toast.LENGTH_SHORT);

                int bgColor;
                int fgColor;


                if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE") || (!prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE") && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)) {
                    bgColor = context.getResources().getColor(R.color.black);
                    fgColor = context.getResources().getColor(R.color.white);
                } else {
                    bgColor = context.getResources().getColor(R.color.white);
                    fgColor = context.getResources().getColor(R.color.black);
                }

                View view = toast.getView();

                try {
                    // Gets the background of the Toast then sets the colour filter
                    view.getBackground().setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);

                    // Gets the TextView from the Toast so it can be editted
                    TextView text = view.findViewById(android.R.id.message);
                    text.setTextColor(fgColor);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                toast.show();
            }
            // Closed after whichever branch ran, because exceptions in the success path are caught
            // inside the switch.
            c.close();
        }
    }
}
