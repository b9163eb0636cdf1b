/*
 * A single controller, made on first use, registers itself as the LoaderCallbacks listener so the
 * download service's callbacks reach it. startDownload saves the application context, queues a
 * download_table row and starts the service. The callbacks then update that row through the same
 * serial executor, so writes happen in the order they were queued. The callbacks also track which
 * content is running, for cancelAll. The callbacks use the context that startDownload saved, so
 * startDownload must have run in this process first. downloadLicense stands apart: a static call
 * that fetches an offline Widevine licence on its own thread.
 */
package download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadService;
import com.torlator.hellomegha.Database.AppDatabase;
import com.torlator.hellomegha.Database.DownloadDbScheme;
import com.lansarex.ott.instaplaysdk.instaplaydownload.LoaderCallbacks;

import app.download.DownloadStatus;

import java.io.File;

/** The app's side of DownloadService: it hears each download's state and sends the service its commands. */
public class DownloadController implements LoaderCallbacks.Listener {

    /**
     * Created by the first getInstance call, with no locking.
     */
    private static DownloadController instance;
    /**
     * Id of the content last reported as measured or running. It is cleared when that content
     * stops, and cancelAll targets it.
     */
    private String runningContentId;
    /**
     * Application context saved by the latest startDownload; every callback opens the database
     * with it.
     */
    private Context context;

    public static DownloadController getInstance() {
        if (instance == null) {
            instance = new DownloadController();
            // Registered once, when the instance is created, so service callbacks always reach
            // this one object.
            LoaderCallbacks.listener = instance;
        }
        return instance;
    }

    /**
     * Records the download in Room's download_table and starts DownloadService on it: the file goes, encrypted, to
     * filesDir/&lt;contentId&gt;.mp4.
     */
    public void startDownload(Context context, String contentId, String title, String url) {
        // Keeps the application context rather than the caller's, so the controller does not hold
        // an activity alive.
        this.context = context.getApplicationContext();
        // The path is built from the content id; for example, content id 123 gives
        // <filesDir>/123.mp4, the path that the finished row later gives the details page.
        String path = new File(context.getFilesDir(), contentId + ".mp4").getPath();
        DownloadDbScheme row = new DownloadDbScheme();
        row.setContentId(contentId);
        row.setTitle(title);
        row.setAdaptiveUrl(url);
        row.setDownloadFilePath(path);
        row.setInQue(true);
        AppDatabase database = AppDatabase.getInstance(context);
        // The insert is queued on the serial executor before the service starts. Callback updates
        // go to the same executor, so they run after the row exists.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> database.downloadDao().insert(row));
        context.startService(new Intent(context, DownloadService.class).putExtra("contentId", contentId)
                .putExtra("payload", title).putExtra("deviceFilepath", path).putExtra("adaptiveUrl", url));
    }

    /** Cancels the running download, if one runs. */
    public void cancelAll() {
        // With no service handler, or nothing known to be running, the cancel does nothing.
        // Otherwise message 1 carries the running content id.
        Handler handler = DownloadService.getHandler();
        if (handler != null && runningContentId != null) {
            handler.sendMessage(handler.obtainMessage(1, runningContentId));
        }
    }

    /** Pauses the running download: the service stops after the block it writes and reports PAUSED. */
    public void pause() {
        // Message 4 carries no content id: it pauses whatever the service is running, and does
        // nothing when the service has no handler.
        Handler handler = DownloadService.getHandler();
        if (handler != null) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onContentLength(String contentId, long totalLength) {
        // A length report marks this content as running, before any progress arrives.
        runningContentId = contentId;
        AppDatabase database = AppDatabase.getInstance(context);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            DownloadDbScheme row = database.downloadDao().getByContentId(contentId);
            if (row != null) {
                // Updates only a row that already exists; an unknown content id is skipped.
                row.setContentLength((int) totalLength);
                database.downloadDao().update(row);
            }
        });
    }

    @Override
    public void onDownloadUpdate(String contentId, DownloadStatus state, long contentLength, long curProgress, String message, String payload, String filePath) {
        if (state == DownloadStatus.FINISHED && "true".equals(message)) {
            return; // the end of a failed or canceled download, already reported
        }
        // Only STARTED and PROGRESS count as running.
        boolean running = state == DownloadStatus.STARTED || state == DownloadStatus.PROGRESS;
        if (running) {
            runningContentId = contentId;
        } else if (contentId != null && contentId.equals(runningContentId)) {
            runningContentId = null;
        }
        // Multiplies before dividing, in long arithmetic; for example, 2500000 of 10000000 gives
        // 25. A zero or negative length gives 0.
        int progress = contentLength > 0 ? (int) (curProgress * 100 / contentLength) : 0;
        AppDatabase database = AppDatabase.getInstance(context);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            // All the status flags come from the one state value, so exactly one of queued,
            // finished, paused and running can be true for a known state.
            database.downloadDao().updateStatus(state == DownloadStatus.QUEUED, progress, contentId, state == DownloadStatus.FINISHED,
                    state == DownloadStatus.PAUSED, running, state != DownloadStatus.QUEUED);
            // The failed flag is written on every report, so any state other than FAILED clears
            // it.
            database.downloadDao().updateFailed(state == DownloadStatus.FAILED, contentId);
        });
    }

    /**
     * Service messages are deliberately ignored here.
     */
    @Override
    public void onMessage(Message msg) {
    }

    /**
     * Fetches the Widevine licence of a DASH content for offline play, off the main thread, and keeps its key set id
     * (Base64) in DownloadManagerHolder's preferences under the content URL; then runs onDone, if given.
     */
    public static void downloadLicense(Uri contentUri, String licenseUrl, Runnable onDone) {
        // Runs on a new thread because it does network work. onDone runs on that same thread, not
        // the main thread, after either success or failure.
        new Thread(() -> {
            try {
                DataSource dataSource = new DefaultHttpDataSource.Factory().createDataSource();
                DashManifest manifest = DashUtil.loadManifest(dataSource, contentUri);
                // Reads the DRM init data from the first period's format.
                Format format = DashUtil.loadFormatWithDrmInitData(dataSource, manifest.getPeriod(0));
                OfflineLicenseHelper helper = OfflineLicenseHelper.newWidevineInstance(licenseUrl,
                        new DefaultHttpDataSource.Factory(), new DrmSessionEventListener.EventDispatcher());
                byte[] keySetId;
                // The helper is released in finally, even when the licence download throws.
                try {
                    keySetId = helper.downloadLicense(format);
                } finally {
                    helper.release();
                }
                // The key set id is stored as Base64 text under the content URI's string form.
                DownloadManagerHolder.getInstance().getPreferences().edit()
                        .putString(String.valueOf(contentUri), Base64.encodeToString(keySetId, Base64.DEFAULT)).apply();
            } catch (Exception e) {
                // Any failure is only logged: nothing is stored, and onDone still runs.
                Log.e("DownloadController", "licence download failed for " + contentUri, e);
            }
            // onDone is optional; a null value skips the callback.
            if (onDone != null) {
                onDone.run();
            }
        }).start();
    }
}
