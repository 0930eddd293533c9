// Stand-in for the app's own backend: one in-process HTTP server that answers the app's Retrofit services.
package com.cyvafen.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Listens on 127.0.0.1. Each Retrofit instance of the app gets one path prefix (see {@link #PREFIXES});
 * the rest of the path is routed to the handler of its resource group. State lives in {@link Store}.
 */
public final class BackendServer {
    /** Path prefixes, one per Retrofit base URL of the app. */
    public static final List<String> PREFIXES = List.of(
            "v2", "v3", "v4", "v5", "v6", "classrooms", "classrooms-v2", "chat", "evidence", "experience", "gpt");

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final int requestedPort;
    private final Store store;
    private final Router router = new Router();
    private HttpServer server;

    public BackendServer(int port) {
        this(port, Store.seeded());
    }

    public BackendServer(int port, Store store) {
        this.requestedPort = port;
        this.store = store;
        new AuthHandler(store).register(router);
        new FamilyHandler(store).register(router);
        new BabyHandler(store).register(router);
        new PlanHandler(store).register(router);
        new ContentHandler(store).register(router);
        new TrackerHandler(store).register(router);
        new ClassroomsHandler(store).register(router);
        new MiscHandler(store).register(router);
    }

    public Store store() {
        return store;
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    /** "http://127.0.0.1:PORT/"; append a prefix from {@link #PREFIXES} and "/" for one Retrofit base URL. */
    public String baseUrl() {
        if (server == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        int status;
        JsonElement body;
        Res res = null;
        try {
            Req req = Req.from(ex, store);
            res = router.dispatch(req);
            status = res.status;
            body = res.body;
        } catch (ApiError e) {
            status = e.status;
            body = e.toJson();
        } catch (RuntimeException e) {
            status = 500;
            body = new ApiError(500, "server_error", String.valueOf(e)).toJson();
        }
        boolean raw = res != null && res.raw != null;
        byte[] bytes = raw ? res.raw : body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw ? res.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    /** Runs the server until the process ends: {@code java ... BackendServer [port]}. */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    /** An HTTP error in the shape the app reads (error_data with status, message, errors, code). */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        JsonObject toJson() {
            JsonObject errors = new JsonObject();
            errors.add("email", new com.google.gson.JsonArray());
            JsonObject data = new JsonObject();
            data.addProperty("status", status);
            data.addProperty("message", getMessage());
            data.add("errors", errors);
            data.addProperty("code", code);
            JsonObject o = new JsonObject();
            o.add("error_data", data);
            o.addProperty("message", getMessage());
            o.addProperty("code", code);
            return o;
        }
    }
}
