package tasks;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Starts the download of one item's image pack, in the same way as PackageDownloadTask.
 */
public class ImageDownloadTask extends AsyncTask<Void, Void, Void> {

    private final Context context;
    private final String dbName;
    private final String itemId;

    public ImageDownloadTask(Context context, String dbName, String itemId) {
        this.context = context.getApplicationContext();
        this.dbName = dbName;
        this.itemId = itemId;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // For dbName "places" and itemId "7" this fetches images/places/7.zip, saved as
        // images_places_7.zip.
        PackageDownloadTask.startDownload(context, "images/" + dbName + "/" + itemId + ".zip", "Downloading images of " + itemId);
        return null;
    }
}
