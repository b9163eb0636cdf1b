package com.torlator.hellomegha;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.StubBackend;

/** Test helper: runs the stub backend on the app's setting api_base_url around each test. */
public class BackendRule extends ExternalResource {

    private HttpServer server;

    @Override
    protected void before() throws IOException {
        // Started at api_base_url from the app's resources, so the app and the tests reach the
        // same address.
        server = StubBackend.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    @Override
    protected void after() {
        server.stop(0);
    }
}
