package download;

import android.net.Uri;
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
import com.lansarex.ott.instaplaysdk.instaplaydownload.LoaderCallbacks;

import app.download.DownloadStatus;

/** The app's side of DownloadService: it hears each download's state and sends the service its commands. */
public class DownloadController implements LoaderCallbacks.Listener {

    private static DownloadController instance;
    private String runningContentId;

    public static DownloadController getInstance() {
        if (instance == null) {
            instance = new DownloadController();
            LoaderCallbacks.listener = instance;
        }
        return instance;
    }

    /** Cancels the running download, if one runs. */
    public void cancelAll() {
        Handler handler = DownloadService.getHandler();
        if (handler != null && runningContentId != null) {
            handler.sendMessage(handler.obtainMessage(1, runningContentId));
        }
    }

    @Override
    public void onContentLength(String contentId, long totalLength) {
        runningContentId = contentId;
    }

    @Override
    public void onDownloadUpdate(String contentId, DownloadStatus state, long contentLength, long curProgress, String message, String payload, String filePath) {
        boolean running = state == DownloadStatus.STARTED || state == DownloadStatus.PROGRESS;
        if (running) {
            runningContentId = contentId;
        } else if (contentId != null && contentId.equals(runningContentId)) {
            runningContentId = null;
        }
    }

    @Override
    public void onMessage(Message msg) {
    }

    /**
     * Fetches the Widevine licence of a DASH content for offline play, off the main thread, and keeps its key set id
     * (Base64) in DownloadManagerHolder's preferences under the content URL; then runs onDone, if given.
     */
    public static void downloadLicense(Uri contentUri, String licenseUrl, Runnable onDone) {
        new Thread(() -> {
            try {
                DataSource dataSource = new DefaultHttpDataSource.Factory().createDataSource();
                DashManifest manifest = DashUtil.loadManifest(dataSource, contentUri);
                Format format = DashUtil.loadFormatWithDrmInitData(dataSource, manifest.getPeriod(0));
                OfflineLicenseHelper helper = OfflineLicenseHelper.newWidevineInstance(licenseUrl,
                        new DefaultHttpDataSource.Factory(), new DrmSessionEventListener.EventDispatcher());
                byte[] keySetId = helper.downloadLicense(format);
                helper.release();
                DownloadManagerHolder.getInstance().getPreferences().edit()
                        .putString(String.valueOf(contentUri), Base64.encodeToString(keySetId, Base64.DEFAULT)).apply();
            } catch (Exception e) {
                Log.e("DownloadController", "licence download failed for " + contentUri, e);
            }
            if (onDone != null) {
                onDone.run();
            }
        }).start();
    }
}
