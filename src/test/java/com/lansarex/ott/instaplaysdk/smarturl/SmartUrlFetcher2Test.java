/*
 * Runs SmartUrlFetcher2 against local HTTP servers. One fetcher takes two listeners through the
 * overloaded setOnFinishListener, one per request: getSmartUrls reports SmartUrls and getVideoUrls
 * reports SmartUrlResponseV2. Each test then waits, turning the main looper, until the
 * AtomicReferences filled by the callbacks are set. The rule's stub backend serves the good case,
 * a wrong token and a port with nothing listening cover failures, and a one-off HttpServer
 * supplies an answer with empty lists.
 */
package com.lansarex.ott.instaplaysdk.smarturl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlator.hellomegha.BackendRule;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** The signed smart URL of an item, checked by the server, its answer parsed and handed to the listener. */
@RunWith(RobolectricTestRunner.class)
public class SmartUrlFetcher2Test {

    @Rule
    public final BackendRule backend = new BackendRule();

    private final MyApplication app = MyApplication.getAppContext();
    /**
     * Built on api_base_url, the same base the BackendRule serves, so the request reaches the
     * stub.
     */
    private final String smartUrl = app.getString(R.string.api_base_url) + "smart_urls/movies/ka-jingieit";

    @Test
    public void aSignedSmartUrlGivesTheAdaptiveUrlAndTheRenditions() throws Exception {
        // Callback results go into AtomicReferences so the waiting lambda reads the latest value
        // set by whichever thread ran the callback.
        AtomicReference<SmartUrls> smartUrls = new AtomicReference<>();
        AtomicReference<SmartUrlResponseV2> renditions = new AtomicReference<>();
        SmartUrlFetcher2 fetcher = new SmartUrlFetcher2(smartUrl, "dash", app.getString(R.string.smart_url_auth_token));
        fetcher.setOnFinishListener(new SmartUrlFetcher2.SmartUrlFetcherListener() {
            @Override
            public void onFinished(SmartUrls urls) {
                smartUrls.set(urls);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
        // Same method name as above, but the listener type picks the other overload, so both
        // listeners stay registered, one per request.
        fetcher.setOnFinishListener(new SmartUrlFetcher2.SmartUrlFetcherFinishListener() {
            @Override
            public void onFinished(SmartUrlResponseV2 response) {
                renditions.set(response);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
        // Both requests start before any waiting and may finish in either order, hence the wait on
        // both references.
        fetcher.getSmartUrls();
        fetcher.getVideoUrls();
        Waits.until(() -> smartUrls.get() != null && renditions.get() != null);

        // Index 0 requires at least one adaptive URL; the expected value is the DASH manifest path
        // under the same base URL.
        assertEquals(app.getString(R.string.api_base_url) + "media/ka-jingieit/manifest.mpd", smartUrls.get().getAdaptiveUrls().get(0).getPlaybackUrl());
        assertEquals(3, renditions.get().getPlayback_urls().size());
        assertTrue(renditions.get().isHd_available());
    }

    @Test
    public void aBadSignatureOrANetworkFailureReachesBothListenersOnError() throws Exception {
        // The first fetcher carries a token the server should refuse; the second points at a port
        // freed just before, so the connection is refused.
        for (SmartUrlFetcher2 fetcher : new SmartUrlFetcher2[]{new SmartUrlFetcher2(smartUrl, "dash", "not-the-token"),
                new SmartUrlFetcher2("http://localhost:" + closedPort() + "/smart_urls/movies/ka-jingieit", "dash", app.getString(R.string.smart_url_auth_token))}) {
            AtomicReference<Throwable> error = new AtomicReference<>();
            AtomicReference<Throwable> videoUrlsError = new AtomicReference<>();
            fetcher.setOnFinishListener(new SmartUrlFetcher2.SmartUrlFetcherListener() {
                @Override
                public void onFinished(SmartUrls urls) {
                }

                @Override
                public void onError(Throwable throwable) {
                    error.set(throwable);
                }
            });
            fetcher.setOnFinishListener(new SmartUrlFetcher2.SmartUrlFetcherFinishListener() {
                @Override
                public void onFinished(SmartUrlResponseV2 response) {
                }

                @Override
                public void onError(Throwable throwable) {
                    videoUrlsError.set(throwable);
                }
            });
            fetcher.getSmartUrls();
            fetcher.getVideoUrls();
            // No assertion on the errors themselves: reaching both onError callbacks is the check,
            // and Waits fails with "timed out" if either never comes.
            Waits.until(() -> error.get() != null && videoUrlsError.get() != null);
        }
    }

    @Test
    public void anAnswerWithoutAdaptiveUrlsStillReachesOnFinished() throws Exception {
        // Port 0 lets the system choose a free port; a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer = "{\"adaptive_urls\":[],\"playback_urls\":[]}".getBytes(StandardCharsets.UTF_8);
            // The length is the exact byte count, so the client reads the whole body and then sees
            // its end.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        AtomicReference<SmartUrls> smartUrls = new AtomicReference<>();
        // The finally block stops the server even when the wait times out.
        try {
            SmartUrlFetcher2 fetcher = new SmartUrlFetcher2("http://localhost:" + server.getAddress().getPort() + "/smart_urls/movies/x", "dash", "token");
            fetcher.setOnFinishListener(new SmartUrlFetcher2.SmartUrlFetcherListener() {
                @Override
                public void onFinished(SmartUrls urls) {
                    smartUrls.set(urls);
                }

                @Override
                public void onError(Throwable throwable) {
                }
            });
            fetcher.getSmartUrls();
            Waits.until(() -> smartUrls.get() != null);
        } finally {
            server.stop(0);
        }
        // The fetcher must hand over an empty list, not null: a null list would throw here instead
        // of passing.
        assertTrue(smartUrls.get().getAdaptiveUrls().isEmpty());
    }

    /**
     * Binds port 0, reads the assigned port and closes the socket when the try block ends, so
     * nothing listens there afterwards.
     */
    private static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
