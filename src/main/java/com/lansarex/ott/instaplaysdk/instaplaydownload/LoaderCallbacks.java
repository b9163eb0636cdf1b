/*
 * A single static listener is shared by the whole process, and assigning a new one replaces the
 * last. The interface separates total-length reports, per-download progress updates and raw
 * Message objects.
 */
package com.lansarex.ott.instaplaysdk.instaplaydownload;

import android.os.Message;

import app.download.DownloadStatus;

/** Where DownloadService reports each download, on the main thread. */
public class LoaderCallbacks {

    public static Listener listener;

    public interface Listener {
        void onContentLength(String contentId, long totalLength);

        void onDownloadUpdate(String contentId, DownloadStatus state, long contentLength, long curProgress, String message, String payload, String filePath);

        void onMessage(Message msg);
    }
}
