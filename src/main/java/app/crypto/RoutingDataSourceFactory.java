/*
 * Builds a new RoutingDataSource on each createDataSource call. Every instance shares the
 * application context, listener, key and iv, and gets a fresh upstream source from the wrapped
 * factory.
 */
package app.crypto;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public class RoutingDataSourceFactory implements DataSource.Factory {
    private final Context appContext;
    private final DataSource.Factory upstreamFactory;
    private final TransferListener transferListener;
    private  byte[] key;
    private  byte[] iv;

    public RoutingDataSourceFactory(Context context,TransferListener transferListener,DataSource.Factory upstreamFactory,byte[] key,byte[] iv) {
        // Holding the application context keeps created sources from referencing a shorter-lived
        // context such as an activity.
        appContext = context.getApplicationContext();
        this.transferListener = transferListener;
        this.upstreamFactory = upstreamFactory;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public RoutingDataSource createDataSource() {
        return new RoutingDataSource(appContext, transferListener,upstreamFactory.createDataSource(),key,iv);
    }
}
