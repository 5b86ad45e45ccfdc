/*
 * Provides two helpers for tests that mix background threads with Robolectric's main looper: a
 * bounded polling wait, and a local HTTP server that records request bodies and returns a fixed
 * reply.
 */
package com.ixmedex.scaner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

final class TestSupport {
    /** Runs the main looper while other threads work, until the condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times, 50 ms apart, which is about 15 seconds. Each round idles the main
        // looper so that callbacks posted by worker threads run.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checking the condition once more turns a timeout into a test failure instead of a silent
        // return.
        assertTrue(condition.getAsBoolean());
    }

    /** A server on this machine that keeps each request body and answers with the given bytes; its URL. */
    static String serve(List<String> bodies, byte[] reply) throws IOException {
        // Port 0 lets the system choose a free port, which is read back from getAddress for the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The root context matches every path, so callers may append a file name such as app.apk.
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Every request gets status 200 and the same bytes, with the content length set to the
            // reply's size.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }
}
