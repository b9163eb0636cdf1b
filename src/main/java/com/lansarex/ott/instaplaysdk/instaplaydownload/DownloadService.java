/*
 * Downloads one file per queued intent on the IntentService worker thread and resumes from the
 * byte count already on disk with an HTTP Range request. Each block of up to 4096 bytes is
 * encrypted with AES/CTR, using a key and IV assembled from the Wi-Fi MAC address, and appended to
 * the target file. Status changes are posted to the static LoaderCallbacks listener on the main
 * looper and also sent as a system broadcast that carries the request id. A separate HandlerThread
 * publishes a static handler whose messages 1 to 4 cancel, request progress, pause or stop; these
 * set fields that the download loop checks after each block. contentId is cleared when a download
 * ends, so control messages that arrive between downloads are ignored.
 */
package com.lansarex.ott.instaplaysdk.instaplaydownload;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.Log;

import app.download.DownloadStatus;
import app.download.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DownloadService extends IntentService {

    /**
     * Used as the log tag, as the prefix of the worker thread name and as the wake lock tag.
     */
    public static final String TAG = DownloadService.class.getSimpleName();
    public static final String THREAD_NAME = TAG + "_THREAD";
    /**
     * Set from each intent and cleared to null when its download ends; the control handler drops
     * every message while it is null or empty.
     */
    private volatile String contentId;
    /**
     * Bytes already on disk plus the remaining bytes the server reports for this request.
     */
    private volatile long contentLength;
    private volatile long curProgress;
    private volatile String payload;
    private volatile String deviceFilepath;
    /**
     * Cancel flags keyed by content id; the control thread writes them and the download loop reads
     * them after every read.
     */
    private ConcurrentHashMap<String, Boolean> canceledIds;
    private SharedPreferences preferences;
    private Handler uiHandler;
    private UiHandlerThread uiThread;
    /**
     * Null until the control thread's looper is prepared and again after onDestroy, so callers of
     * getHandler must check for null.
     */
    private static Handler threadHandler;
    /**
     * Remaining byte count from the server; -1 when unknown, and 0 means there is nothing left to
     * fetch.
     */
    private long reportedLength;
    private PowerManager.WakeLock wakeLock;
    /**
     * Plaintext bytes appended during the current attempt only, not counting bytes from earlier
     * runs.
     */
    private long bytesWritten;
    private InputStream inputStream;
    private FileOutputStream outputStream;
    /**
     * Lets closeOutputStream close the stream only once and makes the next block reopen the file
     * in append mode.
     */
    boolean outputOpen;
    /**
     * Set by the control thread (codes 3 and 4) and checked by the worker after each written
     * block.
     */
    private boolean paused = false;
    private DownloadStatus state = DownloadStatus.IDLE;
    /**
     * Overwritten with the contentId extra for each intent and attached to every broadcast,
     * including QUEUED ones for other ids.
     */
    private String requestId = "111";

    public interface DownloadListener {
        void onStateChanged(String contentId, DownloadStatus state, long contentLength, long curProgress, String payload, String filePath, String message);
    }

    /**
     * Messages use what=1 to cancel (obj is the content id), 2 to request progress (obj is the
     * id), 3 to pause (obj is the Boolean gate state) and 4 to stop.
     */
    public static Handler getHandler() {
        return threadHandler;
    }

    public DownloadService() {
        super(THREAD_NAME);

        // If the process dies before onHandleIntent returns, the intent is redelivered, and the
        // download then resumes from the file length.
        setIntentRedelivery(true);
        //Create a new pause gate that is initially open
        pauseGate = new PauseGate();
    }

    private PauseGate pauseGate;
    /**
     * Monitor that blocks the worker thread while its flag is set; setPaused wakes every waiter so
     * they can recheck the flag.
     */
    private class PauseGate{
        private boolean paused;
        private synchronized void setPaused(boolean paused) {
            this.paused = paused;
            notifyAll();
        }

        public synchronized void awaitResumed() {
            // Waiting in a loop covers spurious wakeups, and interrupts are ignored, so only
            // setPaused(false) lets the caller continue.
            while (paused) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // Ignore and go back to waiting
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        canceledIds = new ConcurrentHashMap<>();
        // Listener callbacks are posted through this handler, so they run on the main thread.
        uiHandler = new Handler(getMainLooper());
        // The static threadHandler is assigned asynchronously in onLooperPrepared, not by the time
        // start returns.
        uiThread = new UiHandlerThread("UICommunicationHandlerThread");
        uiThread.start();
        //Acquire a wake lock to allow the processor not to shutdown when the screen is off.
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off; the one-hour timeout
        // releases it automatically, and onDestroy releases it if it is still held.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG + ":wakelock");
        // TODO: find better way to prevent timeout 1hr
        //Keep Wake Lock to prevent system to go into deep sleep.
        wakeLock.acquire(60 * 60 * 1000L);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        // Clearing the static handler stops other components from reaching a dead thread; nulling
        // uiHandler makes the broadcast helpers skip listener posts.
        threadHandler = null;
        uiThread.quit();
        uiHandler = null;
        if (wakeLock.isHeld()) wakeLock.release();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs for one intent at a time; it resets the pause flag and loads the per-request fields
        // that the broadcast helpers read.
        paused = false;
        contentId = intent.getStringExtra("contentId");
        payload = intent.getStringExtra("payload");
        deviceFilepath = intent.getStringExtra("deviceFilepath");
        customHeader = intent.getStringExtra("customHeader");
        // The parsed map is applied as request properties in downloadFile; a null map adds no
        // headers.
        customHeaders = CustomHeaders.parse(customHeader);
        requestId = intent.getStringExtra("contentId");

        downloadFile(intent.getStringExtra("deviceFilepath"), intent.getStringExtra("adaptiveUrl"));


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on the main thread when an intent is queued. A different id arriving while a
        // download is active is reported as QUEUED at once; when idle or for the same id nothing
        // is sent here.
        String queuedContentId = intent.getStringExtra("contentId");
        String queuedPayload = intent.getStringExtra("payload");
        String queuedFilePath = intent.getStringExtra("deviceFilepath");

        if( queuedContentId != null && contentId != null && !contentId.equalsIgnoreCase(queuedContentId)){
            broadcastQueued(queuedContentId, queuedPayload, queuedFilePath);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private volatile Map<String, String> customHeaders;
    private String customHeader;

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    private void downloadFile(String strFilePath, String... strUrl) {

        // Lowers the worker thread's priority so the transfer competes less with foreground work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        URLConnection conn;
        bytesWritten = 0;
        double progressInterval;
        // Copy of the content id for the content length callback
        String id = contentId;
        inputStream = null;
        outputStream = null;
        boolean canceled = false;
        boolean error = false;
        long downloadedSize = 0;

        // An I/O failure waits while paused and then starts the download over
        while (true) {
            // Only the IOException branch can set retry, and only when the pause gate was closed
            // at the moment of failure.
            boolean retry = false;
            try {
                try {
                    /**
                     * Application MAC address get
                     */
                    WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                    // The MAC text has its colons removed and some digits replaced by letters
                    // before characters are picked from it.
                    String macAddress = wifiManager.getConnectionInfo().getMacAddress()
                            .replace(":", "").replace("5", "s").replace("0", "o").replace("1", "l");
                    String[] characters = macAddress.split("");
                    String[] macChars = Arrays.copyOfRange(characters, 1, characters.length);

                    // The key and the IV are each 16 characters picked from fixed positions; being
                    // ASCII, each becomes 16 UTF-8 bytes, the sizes AES-128 and a CTR IV need.
                    String sKey = macChars[3] + macChars[10]
                            + macChars[6] + macChars[8]
                            + macChars[3] + macChars[5]
                            + macChars[10] + macChars[7]
                            + macChars[3] + macChars[0]
                            + macChars[9] + macChars[1]
                            + macChars[3] + macChars[4]
                            + macChars[10] + macChars[2];

                    final String ivKey = macChars[5] + macChars[10]
                            + macChars[7] + macChars[2]
                            + macChars[4] + macChars[6]
                            + macChars[10] + macChars[7]
                            + macChars[5] + macChars[0]
                            + macChars[9] + macChars[1]
                            + macChars[5] + macChars[3]
                            + macChars[10] + macChars[8];

                    byte[] ivData = null;
                    byte[] key = null;
                    try {
                        ivData = ivKey.getBytes("UTF-8");
                        key = sKey.getBytes("UTF-8");
                        // Both values are also stored in the default shared preferences under
                        // "ivkey" and "skey", written on the main thread ahead of queued posts.
                        uiHandler.postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("ivkey", ivKey);
                                editor.putString("skey", sKey);
                                editor.commit();
                            }
                        });
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // The existing file length becomes the resume offset; with 8192 bytes on disk
                    // the header is "bytes=8192-".
                    downloadedSize = FileUtils.getFileLength(strFilePath);

                    URL url = new URL(strUrl[0]);
                    conn = url.openConnection();
                    conn.setRequestProperty("Range", "bytes=" + downloadedSize + "-");

                    //setting custom headers
                    if (customHeaders != null) {
                        for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
                            String headerKey = entry.getKey();
                            String headerVal = entry.getValue();
                            conn.setRequestProperty(headerKey, headerVal);
                        }
                    }

                    conn.connect();
                    // The cast requires an http or https URL; a status of 400 or more is turned
                    // into an IOException so it takes the IOException path.
                    if (((HttpURLConnection) conn).getResponseCode() >= 400) throw new IOException("HTTP " + ((HttpURLConnection) conn).getResponseCode());
                    // this will be useful so that you can show a typical 0-100% progress bar
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        reportedLength = conn.getContentLengthLong();
                    } else {
                        reportedLength = conn.getContentLength();
                    }
                    // For example, 8192 bytes on disk and 10000 reported remaining give a total of
                    // 18192.
                    contentLength = reportedLength + downloadedSize;
                    final long totalLength = contentLength;
                    uiHandler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            LoaderCallbacks.listener.onContentLength(id, totalLength);
                        }
                    });
                    // Splits the total into 60 steps so progress is broadcast at most about 60
                    // times; 18192 / 60 gives steps of 303.2 bytes.
                    progressInterval = contentLength / 60D;
                    // With nothing left to fetch, the download counts as complete without reading
                    // a body.
                    if (reportedLength == 0) {
                        curProgress = contentLength;
                    } else {
                        // download the file
                        inputStream = conn.getInputStream();

                        long blocksWritten = 0;
                        long nextUpdateProgress;

                        if (inputStream != null) {
                            broadcastStarted();
                        }

                        int amountRead;
                        outputOpen = false;

                        // Rounds the remaining length up to whole 4096-byte blocks: 10000 gives
                        // (9999 / 4096 + 1) * 4096 = 12288, and an unknown length gives
                        // Long.MAX_VALUE.
                        long totalBytesToBeRead = reportedLength < 0 ? Long.MAX_VALUE : (long) Math.floor((reportedLength - 1) / 4096 + 1) * 4096;
                        final byte[] data = new byte[4096];
                        // Starts from the step already covered by resumed bytes; 8192 / 303.2
                        // gives step 27, so no update fires until step 28.
                        nextUpdateProgress = (long) (downloadedSize / progressInterval);
                        while ((amountRead = inputStream.read(data, 0, data.length)) != -1) {
                            Boolean canceledState = canceledIds.get(contentId);
                            // Checked after each read; on cancel, the bytes just read are never
                            // written.
                            canceled = canceledState == null ? false : canceledState;
                            if (canceled) {
                                break;
                            }
                            int blockLength = amountRead;
                            // Each block is encrypted on its own from the same IV, so short reads
                            // are topped up to a full 4096 bytes, keeping block boundaries 4096
                            // apart with only the last block shorter. With 12288 expected and 8192
                            // written, 4096 remain, so the buffer is filled.
                            if (amountRead < 4096) {
                                int residueBytes = amountRead;
                                // fill up the block unless the stream is near its end
                                if (totalBytesToBeRead - bytesWritten >= 4096) {
                                    while ((amountRead = inputStream.read(data, residueBytes, data.length - residueBytes)) != -1) {
                                        residueBytes += amountRead;
                                        if (residueBytes == 4096) {
                                            break;
                                        }
                                    }
                                }
                                blockLength = residueBytes;
                            }

                            bytesWritten += blockLength;
                            // The copy trims the buffer to the block length; CTR adds no padding,
                            // so the file grows by exactly the plaintext length, which the next
                            // resume uses as its offset.
                            byte[] encrypted = AesCtrCipher.encrypt(key, ivData, Arrays.copyOf(data, blockLength));

                            // Opened in append mode on the first block and again after each
                            // progress update closes it.
                            if (!outputOpen) {
                                // only do this line once
                                outputStream = FileUtils.openForAppend(strFilePath);
                                outputOpen = true;
                            }

                            FileUtils.writeBytes(outputStream, encrypted);

                            blocksWritten = (long) ((bytesWritten + downloadedSize) / progressInterval);
                            // Crossing into a new step closes the stream before reporting, so the
                            // reported progress matches what has been written out to the file.
                            if (blocksWritten > nextUpdateProgress) {
                                closeOutputStream();
                                curProgress = bytesWritten + downloadedSize;
                                broadcastProgress();
                                nextUpdateProgress = blocksWritten;
                            }

                            // Blocks only if code 3 closed the gate, then leaves the loop with
                            // paused still true, so the end of the method reports PAUSED.
                            if (paused) {
                                pauseGate.awaitResumed();
                                bytesWritten = 0;
                                break;
                            }
                        }
                    }
                } catch (IOException e) {
                    // Records whether the gate was closed, waits until it reopens and retries only
                    // in that case; FAILED is sent only when the download was not paused.
                    boolean gateClosed = pauseGate.paused;
                    pauseGate.awaitResumed();
                    bytesWritten = 0;
                    retry = gateClosed;
                    error = !paused;
                    if (error) broadcastFailed(e.toString());
                } catch (Exception e) {
                    Log.e("Error: ", e.getMessage() == null ? e.toString() : e.getMessage());
                    e.printStackTrace();
                    broadcastFailed(e.getMessage() == null ? e.toString() : e.getMessage());
                    error = true;
                }
            } finally {
                // Both streams are closed after every attempt; a failure to close the output marks
                // an error unless the download was canceled.
                try {
                    closeInputStream();
                } catch (IOException e) {
                    // Here we fail if we cannot close the stream
                    broadcastFailed(e.getMessage() == null ? e.toString() : e.getMessage());
                }

                try {
                    closeOutputStream();
                } catch (IOException e) {
                    // Here we fail if we cannot close the stream
                    broadcastFailed(e.getMessage() == null ? e.toString() : e.getMessage());
                    error = !canceled;
                }
            }
            if (!retry) {
                break;
            }
        }

        // check if was the download canceled
        if (canceled) {
            // Removing the flag keeps a later request with the same id from being canceled at
            // once; the partial file is deleted before CANCELED is sent.
            canceledIds.remove(contentId);
            deleteDownloadedFile(strFilePath);
        }

        if (canceled) {
            broadcastCanceled();
        }

        // On success a final PROGRESS is sent, then FINISHED with the text of canceled || error as
        // its message; a paused download reports PAUSED instead.
        if (!paused) {
            curProgress = bytesWritten + downloadedSize;

            // Make sure progress is at 100% if we don't have error and we
            // weren't
            // canceled (return or leave the progress as is would be best)
            if (!canceled && !error) {
                broadcastProgress();
            }

            broadcastFinished(canceled || error);
        } else {
            broadcastPaused();
        }
        // From here the control handler ignores messages and onStartCommand stops reporting QUEUED
        // until the next intent sets an id.
        contentId = null;
    }

    private void broadcastCanceled() {
        broadcastState(DownloadStatus.CANCELED, null);
    }

    private void broadcastFailed(String message) {
        broadcastState(DownloadStatus.FAILED, message);
    }

    private void broadcastFinished(boolean error) {
        broadcastStateDetails(DownloadStatus.FINISHED, String.valueOf(error), contentId, contentLength, curProgress, payload, deviceFilepath);
    }

    private void broadcastPaused() {
        broadcastStateDetails(DownloadStatus.PAUSED, null, contentId, contentLength, curProgress, payload, deviceFilepath);
    }

    private void broadcastProgress() {
        broadcastState(DownloadStatus.PROGRESS, null);
    }

    /**
     * Field values are copied into finals so the main-thread listener sees them as they were at
     * call time, not as later blocks change them.
     */
    private void broadcastState(final DownloadStatus state, final String message) {
        if (this.state != null) this.state = state;
        final String id = contentId;
        final long length = contentLength;
        final long progress = curProgress;
        final String payloadCopy = payload;
        final String pathCopy = deviceFilepath;

        Handler handler = uiHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LoaderCallbacks.listener
                            .onDownloadUpdate(id, state, length, progress, message, payloadCopy, pathCopy);
                }
            });
        }

        // Send a broadcast
        sendStateBroadcast(state, contentId, contentLength, curProgress, payload, deviceFilepath);

    }

    /**
     * Same as broadcastState, except the caller passes the values explicitly instead of having
     * them read from the fields.
     */
    private void broadcastStateDetails(final DownloadStatus state, final String message, final String contentId, final long contentLength, final long curProgress, final String payload, final String deviceFilepath) {
        if (this.state != null) this.state = state;
        Handler handler = uiHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LoaderCallbacks.listener
                            .onDownloadUpdate(contentId, state, contentLength, curProgress, message, payload, deviceFilepath);
                }
            });
        }

        // Send a broadcast
        sendStateBroadcast(state, contentId, contentLength, curProgress, payload, deviceFilepath);
    }

    /**
     * Uses the queued intent's id, payload and path with zero length and progress, while the
     * RequestId extra still comes from the current requestId field.
     */
    private void broadcastQueued(final String queuedContentId, final String queuedPayload, final String queuedFilePath) {
        Handler handler = uiHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LoaderCallbacks.listener
                            .onDownloadUpdate(queuedContentId, DownloadStatus.QUEUED, 0, 0, "", queuedPayload, queuedFilePath);
                }
            });
        }

        // Send a broadcast
        sendStateBroadcast(DownloadStatus.QUEUED, queuedContentId, 0, 0, queuedPayload, queuedFilePath);

    }

    private void broadcastStarted() {
        broadcastState(DownloadStatus.STARTED, null);
    }

    /**
     * Length and progress go out as strings, so receivers must parse them back to numbers.
     */
    private void sendStateBroadcast(DownloadStatus state, String contentId, long contentLength, long curProgress, String payload, String filePath) {
        Intent msg = new Intent();
        msg.setAction("com.instaplay.download.broadcast.PROGRESS");
        msg.putExtra("State", state.toString());
        msg.putExtra("contentID", contentId);
        msg.putExtra("ContentLength", "" + contentLength);
        msg.putExtra("CurProgress", "" + curProgress);
        msg.putExtra("payload", payload);
        msg.putExtra("filePath", filePath);
        msg.putExtra("RequestId", requestId);
        sendBroadcast(msg);
    }

    private void closeInputStream() throws IOException {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } finally {
            // Nulled in finally even if close throws, so the next attempt starts without a stale
            // stream.
            inputStream = null;
        }
    }

    private void closeOutputStream() throws IOException {
        try {
            if (outputStream != null && outputOpen) {
                FileUtils.closeStream(outputStream);
            }
        } finally {
            // Reset in finally so the next write reopens the file even if closing failed.
            outputOpen = false;
            outputStream = null;
        }
    }

    /**
     * Protected, so a subclass can change how a canceled download's file is removed.
     */
    protected void deleteDownloadedFile(String filePath) {
        FileUtils.deleteFile(filePath);
    }

    /**
     * Runs control messages on its own looper, separate from both the worker and the main thread.
     */
    private class UiHandlerThread extends HandlerThread {
        private Handler handler;

        UiHandlerThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // Published through the static field so getHandler can hand it out once the looper
            // exists.
            threadHandler = handler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (contentId == null || contentId.isEmpty()) {
                        return;
                    }
                    switch (msg.what) {
                        case 1:
                            // mark the given content as canceled
                            canceledIds.put((String) msg.obj, true);
                            break;
                        case 2:
                            // progress request
                            if (!msg.obj.equals(contentId)) {
                                final Message forwarded = uiHandler.obtainMessage(2, msg.obj);
                                uiHandler.postAtFrontOfQueue(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoaderCallbacks.listener.onMessage(forwarded);
                                    }
                                });
                            } else {
                                broadcastProgress();
                            }
                            break;
                        case 3:
                            // set the pause gate and stop the current download
                            pauseGate.setPaused((Boolean) msg.obj);
                            paused = true;
                            break;
                        case 4:
                            // stop the current download
                            paused = true;
                            break;
                    }
                }
            };
        }
    }


    /**
     * Builds a new cipher on every call, so the counter restarts from the IV for each block.
     */
    private static class AesCtrCipher {
        private static byte[] encrypt(byte[] keyBytes, byte[] ivBytes, byte[] input)
                throws InvalidAlgorithmParameterException, InvalidKeyException,
                NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

            SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, newKey, new IvParameterSpec(ivBytes));
            return cipher.doFinal(input);
        }
    }
}
