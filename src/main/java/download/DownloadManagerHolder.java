/*
 * Lazily builds one process-wide holder around ExoPlayer's DownloadManager. The constructor opens
 * a database provider and a SimpleCache in the files directory. It then shares that cache and one
 * HTTP factory between the download manager and a cache-reading data source factory, so playback
 * can read what downloads wrote. isDownloaded and the inner tracker both look a URI up in the
 * manager's download index, keyed by the URI string.
 */
package download;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.torlator.hellomegha.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;

/** ExoPlayer's download manager over the player's cache, the cache-backed data sources, and the offline licence keys. */
public class DownloadManagerHolder {

    private static DownloadManagerHolder instance;
    private final Context context;
    private final DownloadManager downloadManager;
    private final DataSource.Factory dataSourceFactory;
    private final DownloadTracker downloadTracker = new DownloadTracker();

    private DownloadManagerHolder(Context context) {
        this.context = context;
        StandaloneDatabaseProvider database = new StandaloneDatabaseProvider(context);
        // NoOpCacheEvictor never evicts, so downloaded media stays until removed explicitly. A
        // SimpleCache directory can be held by only one instance at a time, which the singleton
        // keeps.
        SimpleCache cache = new SimpleCache(new File(context.getFilesDir(), CacheConfig.DIR_NAME), new NoOpCacheEvictor(), database);
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory();
        // The fixed pool of two threads is the executor the manager's downloaders run on.
        downloadManager = new DownloadManager(context, database, cache, http, Executors.newFixedThreadPool(2));
        // With a null write sink, the factory reads from the cache and falls back to the network
        // on a miss, without writing what it fetches into the cache.
        dataSourceFactory = new CacheDataSource.Factory().setCache(cache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context, http))
                .setCacheWriteDataSinkFactory(null);
    }

    /**
     * Synchronized so concurrent first calls build only one instance. It uses the application
     * context, so the holder outlives any activity.
     */
    public static synchronized DownloadManagerHolder getInstance() {
        if (instance == null) {
            instance = new DownloadManagerHolder(MyApplication.getContext());
        }
        return instance;
    }

    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }

    public DownloadTracker getDownloadTracker() {
        return downloadTracker;
    }

    /**
     * Only a completed download counts. Queued, running, failed or unknown ones return false, as
     * does a failed index read.
     */
    public boolean isDownloaded(Uri uri) {
        Download download = download(uri);
        return download != null && download.state == Download.STATE_COMPLETED;
    }

    /** The offline licence key set ids, Base64, by content URL. */
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("instaplay_offline_licenses", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the URI has no download or the index cannot be read.
     */
    private Download download(Uri uri) {
        try {
            return downloadManager.getDownloadIndex().getDownload(uri.toString());
        } catch (IOException e) {
            return null;
        }
    }

    /** The downloads the manager holds, by content URL. */
    public class DownloadTracker {

        /**
         * Returns the stored request for anything not failed, including queued or running
         * downloads, so a non-null result does not mean the media is complete.
         */
        public DownloadRequest getDownloadRequest(Uri uri) {
            Download download = download(uri);
            return download != null && download.state != Download.STATE_FAILED ? download.request : null;
        }
    }
}
