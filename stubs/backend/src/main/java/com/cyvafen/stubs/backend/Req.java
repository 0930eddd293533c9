// Stand-in for the app's own backend: one parsed request (prefix, path params, query, headers, body).
package com.cyvafen.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class Req {
    final String method;
    /** The Retrofit prefix the request came through ("v4", "classrooms", ...), or "" without one. */
    final String prefix;
    final String[] segments;
    final Map<String, String> query = new HashMap<>();
    final String authorization;
    final Store store;
    /** JSON body, or form fields / multipart text parts gathered into one object. */
    JsonElement body;
    /** An S3 object PUT's bytes (unwrapped from aws-chunked), else null. */
    byte[] object;
    Map<String, String> params = new HashMap<>();
    /** The stand-in's own address ("http://127.0.0.1:PORT/"), for the addresses it hands out (images). */
    String origin;
    /** The request this thread serves: words of a reply (a milestone's usual age) follow its locale. */
    static final ThreadLocal<Req> CURRENT = new ThreadLocal<>();

    private Req(String method, String prefix, String[] segments, String authorization, Store store) {
        this.method = method;
        this.prefix = prefix;
        this.segments = segments;
        this.authorization = authorization;
        this.store = store;
    }

    static Req from(HttpExchange ex, Store store) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String[] segs = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).map(Req::decode).toArray(String[]::new);
        String prefix = "";
        if (segs.length > 0 && BackendServer.PREFIXES.contains(segs[0])) {
            prefix = segs[0];
            segs = Arrays.copyOfRange(segs, 1, segs.length);
        }
        Req r = new Req(ex.getRequestMethod().toUpperCase(), prefix, segs,
                ex.getRequestHeaders().getFirst("Authorization"), store);
        String rawQuery = ex.getRequestURI().getRawQuery();
        parseForm(rawQuery, r.query);
        r.origin = "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/";
        CURRENT.set(r);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(raw, StandardCharsets.UTF_8);
        if (ex.getRequestHeaders().containsKey("x-amz-content-sha256")) {
            // the AWS SDK signs each S3 request with this header: an object's bytes, not JSON
            r.body = new JsonObject();
            // The body is kept as sent, or with the aws-chunked framing removed, without checking
            // the request or chunk signatures. S3 would reject a request whose signature does not
            // match.
            r.object = ex.getRequestHeaders().containsKey("x-amz-decoded-content-length") ? unchunk(raw) : raw;
        } else if (raw.length == 0) {
            r.body = new JsonObject();
        } else if (type.startsWith("multipart/")) {
            r.body = parseMultipart(text, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<>();
            parseForm(text, form);
            JsonObject o = new JsonObject();
            form.forEach(o::addProperty);
            r.body = o;
        } else {
            try {
                r.body = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new BackendServer.ApiError(400, "bad_request", "Body is not JSON");
            }
        }
        return r;
    }

    /** The data of an aws-chunked body: chunks of "{hex size};chunk-signature=...\r\n{data}\r\n", the last of size 0. */
    private static byte[] unchunk(byte[] raw) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int at = 0;
        int eol;
        while ((eol = text.indexOf("\r\n", at)) > at) {
            int size = Integer.parseInt(text.substring(at, eol).split(";")[0], 16);
            if (size == 0) break;
            out.write(raw, eol + 2, size);
            at = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static JsonObject parseMultipart(String text, String type) {
        JsonObject o = new JsonObject();
        int b = type.indexOf("boundary=");
        if (b < 0) return o;
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) continue;
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            if (headers.contains("filename=")) value = "file://upload/" + m.group(1);
            o.addProperty(m.group(1), value);
        }
        return o;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String param(String name) {
        return params.get(name);
    }

    int intParam(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(404, "not_found", name + " is not a number");
        }
    }

    String q(String name) {
        return query.get(name);
    }

    int qInt(String name, int fallback) {
        String v = query.get(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    JsonObject bodyObj() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The token of "Token token=X", "Bearer X" or a bare token, else null. */
    String token() {
        if (authorization == null) return null;
        String a = authorization.trim();
        if (a.startsWith("Token token=")) return a.substring(12).replace("\"", "");
        if (a.startsWith("Bearer ")) return a.substring(7).trim();
        if (a.startsWith("Basic ")) return null;
        return a;
    }

    /** email and password of "Basic base64(email:password)" (the prefix may be left out), else null. */
    String[] basicCredentials() {
        if (authorization == null) return null;
        String a = authorization.trim();
        if (a.startsWith("Basic ")) a = a.substring(6).trim();
        try {
            String plain = new String(Base64.getDecoder().decode(a), StandardCharsets.UTF_8);
            int colon = plain.indexOf(':');
            return colon < 0 ? null : new String[]{plain.substring(0, colon), plain.substring(colon + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The signed-in user of the token; 401 without one. */
    JsonObject user() {
        JsonObject u = store.userByToken(token());
        if (u == null) throw new BackendServer.ApiError(401, "unauthorized", "Invalid or missing token");
        return u;
    }

    int userId() {
        return user().get("id").getAsInt();
    }
}
