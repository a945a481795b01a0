package com.google.firebase.storage;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Storage's StorageReference: a path. Uploaded bytes are kept in memory and
 * served by a small HTTP server at the address of the setting imagegen.storage.url
 * (IMAGEGEN_STORAGE_URL), default http://127.0.0.1:8766.
 */
public class h_2 {
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static HttpServer server;

    public final String path;

    /** The storage root. */
    public h_2() {
        this("");
    }

    public h_2(String path) {
        this.path = path;
    }

    /** child(path) */
    public h_2 a(String child) {
        // Joins the parts with one slash, while Firebase trims and collapses extra slashes in a
        // child path.
        return new h_2(path.isEmpty() ? child : path + "/" + child);
    }

    public static String baseUrl() {
        String env = System.getenv("IMAGEGEN_STORAGE_URL");
        return System.getProperty("imagegen.storage.url", env != null ? env : "http://127.0.0.1:8766");
    }

    /** Starts the server once; it answers GET /path with the stored bytes, or 404. */
    public static synchronized void serve() throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(baseUrl());
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath().substring(1));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    /** Stops the server if it runs and forgets the stored files. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        files.clear();
    }
}
