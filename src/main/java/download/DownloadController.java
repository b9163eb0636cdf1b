package download;

import android.os.Handler;
import android.os.Message;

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
}
