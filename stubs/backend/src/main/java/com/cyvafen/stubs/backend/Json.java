// Stand-in for the app's own backend: small helpers for building and reading Gson trees.
package com.cyvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;

final class Json {
    private Json() {
    }

    /** obj("a", 1, "b", "x", "c", someJsonElement, ...). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object it : items) a.add(el(it));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) return arr(c);
        return new JsonPrimitive(String.valueOf(v));
    }

    /** First of the keys present and not null, as a string; camelCase and snake_case spellings alike. */
    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    static int integer(JsonObject o, int fallback, String... keys) {
        String s = str(o, keys);
        if (s == null || s.isEmpty()) return fallback;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean bool(JsonObject o, boolean fallback, String... keys) {
        String s = str(o, keys);
        return s == null ? fallback : s.equals("true") || s.equals("1");
    }

    /** A copy of o with the given keys set. */
    static JsonObject with(JsonObject o, Object... kv) {
        JsonObject c = o.deepCopy();
        for (int i = 0; i + 1 < kv.length; i += 2) c.add((String) kv[i], el(kv[i + 1]));
        return c;
    }

    /** Copies every non-null key of from into to. */
    static void merge(JsonObject to, JsonObject from) {
        from.entrySet().forEach(e -> {
            if (!e.getValue().isJsonNull()) to.add(e.getKey(), e.getValue().deepCopy());
        });
    }
}
