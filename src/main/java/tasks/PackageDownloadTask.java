/*
 * Builds a download address from the content_base_url string plus a relative zip path, and hands
 * it to the system DownloadManager. The file is saved under a flattened name in the app's external
 * Downloads files directory. The returned id is written to "downloadId" in "myPref".
 * doInBackground wraps startDownload for a product package, and ImageDownloadTask calls
 * startDownload directly for image packs.
 */
package tasks;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.seltavik.cg.zambia.R;

/**
 * Starts the download of a content package through DownloadManager and stores its id under
 * "downloadId", where DownloadAudioCompleteReceiver finds it when the download completes. The
 * address comes from the content_base_url setting.
 */
public class PackageDownloadTask extends AsyncTask<Void, Void, Void> {

    private final Context context;
    private final String productId;
    private final boolean isPkgUpdate;

    public PackageDownloadTask(Context context, String productId, boolean isPkgUpdate) {
        this.context = context.getApplicationContext();
        this.productId = productId;
        this.isPkgUpdate = isPkgUpdate;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // isPkgUpdate only changes the title the download shows: "Updating x" or "Downloading x".
        startDownload(context, "packages/" + productId + ".zip", (isPkgUpdate ? "Updating " : "Downloading ") + productId);
        return null;
    }

    static void startDownload(Context context, String path, String title) {
        // Flattens the relative path into one file name: "packages/guide.zip" is saved as
        // "packages_guide.zip".
        String fileName = path.replace('/', '_');
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(context.getString(R.string.content_base_url) + path))
                .setTitle(title)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        long downloadId = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // A single key holds the id, so starting a second download before the first completes
        // overwrites the first id.
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putLong("downloadId", downloadId).apply();
    }
}
