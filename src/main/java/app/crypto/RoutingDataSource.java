/*
 * Sends each open call to one of four data sources chosen from the URI. Local paths under
 * /android_asset/ and asset URIs go to the asset source, other local files go to a source built
 * from the key and iv, content URIs go to the content source, and everything else goes to the
 * supplied upstream source. The chosen source stays in currentSource, and read and getUri delegate
 * to it until close releases it. A caller must close before opening again.
 */
package app.crypto;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 *  DataSource that picks a source by URI scheme; local files are read through the decrypting source.
 */
public final class RoutingDataSource implements DataSource {

    private final DataSource upstreamSource;
    private final DataSource assetSource, contentSource,decryptingSource;

    private DataSource currentSource;
    private byte[] iv;
    private byte[] key;


    public RoutingDataSource(Context context,TransferListener transferListener,DataSource upstreamFactory,byte[] key,byte[] iv) {
        this.iv = iv;
        this.key = key;
        upstreamSource = Assertions.checkNotNull(upstreamFactory);
        decryptingSource = new DecryptingDataSource(transferListener,this.key , this.iv);
        assetSource = new AssetDataSource(context);
        contentSource = new ContentDataSource(context);
    }

    @Override
    public void close() throws IOException {
        try {
            if (currentSource != null) {
                currentSource.close();
            }
        } finally {
            // Clearing the field in finally lets open run again even when the delegate's close
            // threw.
            currentSource = null;
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public Uri getUri() {
        return currentSource == null ? null : currentSource.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Opening twice without a close fails this check, so an instance serves one spec at a
        // time.
        Assertions.checkState(currentSource == null);
        // Choose the correct source for the scheme.
        String scheme = dataSpec.uri.getScheme();
        if (Util.isLocalFileUri(dataSpec.uri)) {
            if (dataSpec.uri.getPath().startsWith("/android_asset/")) {
                currentSource = assetSource;
            } else {
                currentSource = decryptingSource;
            }
        } else if ("asset".equals(scheme)) {
            currentSource = assetSource;
        } else if ("content".equals(scheme)) {
            currentSource = contentSource;
        } else {
            currentSource = upstreamSource;
        }

        // Open the source and return.
        return currentSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return currentSource.read(buffer, offset, readLength);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {

    }
}
