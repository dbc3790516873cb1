/*
 * Drives the download service and its completion broadcast through Robolectric's DownloadManager
 * and Toast shadows. A start intent names either an image pack, by database name and item id, or a
 * package, by productId. The service queues one request, and the test finds it again through the
 * "downloadId" stored in "myPref". To complete a download, the test marks the request's status,
 * puts a file at its destination and broadcasts ACTION_DOWNLOAD_COMPLETE. A good zip is unpacked
 * under StorageConfig.basePath, while a failed status, an unknown id or a non-zip file ends in the
 * failure toast.
 */
package com.seltavik.cg.downloadProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.seltavik.cg.zambia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import j2.StorageConfig;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);

    @Before
    public void setUp() {
        // Runs AsyncTask work inline on the calling thread, so unpacking is over before
        // completeDownload returns and the assertions can see its result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void serviceQueuesTheImagePackOrThePackageWhenOnline() {
        startService(new Intent().putExtra("isImage", true).putExtra("downloadingItemDbName", "places").putExtra("downloadingItemId", "12"));
        // Image packs map to images/<dbName>/<id>.zip and packages to packages/<productId>.zip
        // under the same bucket. Here "places" and "12" give images/places/12.zip.
        assertEquals("https://storage.googleapis.com/example_bucket/images/places/12.zip", shadowOf(queued()).getUri().toString());

        startService(new Intent().putExtra("productId", "lusaka"));
        assertEquals("https://storage.googleapis.com/example_bucket/packages/lusaka.zip", shadowOf(queued()).getUri().toString());
        assertEquals(2, shadowOf(downloads).getRequestCount());

        // A null active network means offline. The request count staying at 2 shows that no third
        // download was queued for "kafue".
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        startService(new Intent().putExtra("productId", "kafue"));
        assertEquals(2, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void finishedDownloadIsUnpackedUnderTheBasePath() throws Exception {
        startService(new Intent().putExtra("productId", "livingstone"));
        DownloadManager.Request request = queued();
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The shadow request keeps the destination the service chose, so the zip is written
        // exactly where the receiver reads it. The parent folders are created first because they
        // may not exist yet.
        File zip = new File(shadowOf(request).getDestination().getPath());
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("category/falls.png"));
            out.write("image".getBytes(StandardCharsets.UTF_8));
        }

        completeDownload();

        // Entry paths inside the zip are kept, so "category/falls.png" lands at basePath plus the
        // same relative path.
        File unpacked = new File(StorageConfig.basePath + "category/falls.png");
        assertEquals("image", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
        assertFalse(ShadowToast.showedToast(app.getString(R.string.download_failed_msg)));
    }

    @Test
    public void failedUnknownOrBrokenDownloadShowsTheFailureToast() throws Exception {
        startService(new Intent().putExtra("productId", "chipata"));
        shadowOf(queued()).setStatus(DownloadManager.STATUS_FAILED);
        completeDownload();
        assertEquals(app.getString(R.string.download_failed_msg), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // An id of 999 matches no queued request, so the receiver must treat the failed lookup as
        // a failed download too.
        app.getSharedPreferences("myPref", 0).edit().putLong("downloadId", 999).apply();
        completeDownload();
        assertTrue(ShadowToast.showedToast(app.getString(R.string.download_failed_msg)));

        ShadowToast.reset();
        startService(new Intent().putExtra("productId", "ndola"));
        shadowOf(queued()).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // queued() reads the latest stored "downloadId", so this is the "ndola" request: marked
        // successful but holding plain text instead of a zip.
        File broken = new File(shadowOf(queued()).getDestination().getPath());
        broken.getParentFile().mkdirs();
        Files.write(broken.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        completeDownload();
        assertTrue(ShadowToast.showedToast(app.getString(R.string.download_failed_msg)));
    }

    private void startService(Intent intent) {
        // Flags 0 and start id 1 make an ordinary first start. Idling the main looper lets the
        // work posted by the service run before the caller asserts.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DownloadManager.Request queued() {
        return shadowOf(downloads).getRequest(app.getSharedPreferences("myPref", 0).getLong("downloadId", -1));
    }

    private void completeDownload() {
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
