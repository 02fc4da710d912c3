/*
 * Serves fixed responses over HTTP on the loopback address so the app's page loads run against
 * known data: tests fill pages by raw path and query, and the handler logs each request, blocks on
 * a latch if one is held for it, then answers 200 with the stored bytes or 404.
 */
package com.example.so.finalpicshow;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;

/** A test's own HTTP server on 127.0.0.1: serves the pages put into it, 404 for the rest. */
public class PageServer {

    /**
     * Concurrent collections, because the server's handler thread reads them while the test thread
     * writes.
     */
    public final Map<String, byte[]> pages = new ConcurrentHashMap<>();
    /** Each request as "path?query referer". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** A request for one of these paths waits until its latch is opened. */
    public final Map<String, CountDownLatch> holds = new ConcurrentHashMap<>();
    private final HttpServer server;

    public PageServer() throws IOException {
        // Port 0 lets the system pick a free port, which root reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            // Raw forms keep percent-escapes, so keys must be written encoded.
            String key = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
            requests.add(key + " " + exchange.getRequestHeaders().getFirst("Referer"));
            CountDownLatch hold = holds.get(key);
            if (hold != null) {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] body = pages.get(key);
            // Length -1 sends the 404 with no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** http://127.0.0.1:port */
    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void put(String path, String body) throws IOException {
        // ROOT in a body becomes this server's address, so served links point back here.
        pages.put(path, body.replace("ROOT", root()).getBytes("UTF-8"));
    }

    public void stop() {
        server.stop(0);
    }
}
