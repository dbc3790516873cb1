/*
 * Runs on a background thread: reads the zip at path entry by entry and writes each entry under
 * StorageConfig.basePath. Directories are created as they are met, and parent directories are
 * created for files. doInBackground reports success only if at least one entry was read and no
 * IOException occurred. onPostExecute, on the main thread, logs and shows a toast when it did not
 * succeed.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.seltavik.cg.zambia.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import j2.StorageConfig;

/**
 * Unpacks a finished download (a zip) into StorageConfig.basePath. A file that cannot be unpacked
 * is reported with the download_failed_msg toast.
 */
public class DownloadedFileTask extends AsyncTask<Void, Void, Boolean> {

    private final Context context;
    private final String path;

    public DownloadedFileTask(Context context, String path) {
        // Keeps the application context, so a finished task never holds on to the screen that
        // started it.
        this.context = context.getApplicationContext();
        this.path = path;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        int entries = 0;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(path))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // Directory entries count too, so an archive with only folders still counts as
                // unpacked.
                entries++;
                File target = new File(StorageConfig.basePath, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Zips may list a file without a separate entry for its folder, so the parent
                // directories are created here.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    // copy reads only the current entry, because ZipInputStream ends each entry's
                    // data before getNextEntry moves on. The one buffer is reused for every entry.
                    copy(zip, out, buffer);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // An archive with no entries gives false, and so shows the same failure toast as an
        // unreadable file.
        return entries > 0;
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
            out.write(buffer, 0, read);
        }
    }

    @Override
    protected void onPostExecute(Boolean unpacked) {
        // false comes from an IOException or an empty archive.
        if (!unpacked) {
            System.out.println("DownloadedFileTask : could not unpack " + path);
            Toast.makeText(context, R.string.download_failed_msg, Toast.LENGTH_SHORT).show();
        }
    }
}
