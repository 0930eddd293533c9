// Stand-in for the app's own backend: baby tracker entries (feeding, diapers, sleep, growth, health).
package com.cyvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.cyvafen.stubs.backend.Json.obj;
import static com.cyvafen.stubs.backend.Json.str;

final class TrackerHandler {
    static final String GROWTH = "growth";
    private final Store store;

    TrackerHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("POST", "babies/{baby_id}/health_checks", this::add);
        r.on("GET", "babies/{baby_id}/health_checks", this::list);
        r.on("GET", "babies/{baby_id}/latest_health_checks", this::latest);
        r.on("GET", "babies/{baby_id}/health_checks/dashboard", this::latest);
        r.on("GET", "babies/{baby_id}/health_checks/{id}", req -> Res.data(obj("healthCheck", trackJson(track(req, "id")))));
        r.on("PATCH", "babies/{baby_id}/health_checks/{id}", req -> update(req, track(req, "id")));
        r.on("PATCH", "health_checks/{health_check_id}", req -> update(req, track(req, "health_check_id")));
        r.on("DELETE", "babies/{baby_id}/health_checks/{health_check_id}", req -> delete(track(req, "health_check_id")));
        r.on("DELETE", "health_checks/{health_check_id}", req -> delete(track(req, "health_check_id")));
        r.on("GET", "babies/{baby_id}/health_check_by_category", this::byCategory);
        r.on("GET", "babies/{baby_id}/health_checks/generate_report", this::report);
        r.on("GET", "babies/{baby_id}/health_checks/pdf", this::report);
        r.on("GET", "health_checks/info", req -> Res.data(obj("title", "Baby tracker", "subtitle", "",
                "healthCheckCategories", store.seedList("trackerCategories"))));
        r.on("GET", "foods", req -> {
            JsonArray foods = store.seedList("foods").deepCopy();
            store.customFoods.values().forEach(foods::add);
            return Res.data(obj("foods", foods, "customFoods", new ArrayList<>(store.customFoods.values())));
        });
        r.on("POST", "custom_food_items", req -> {
            JsonObject f = Json.with(req.bodyObj(), "id", store.nextId(), "userId", req.userId(), "custom", true);
            store.customFoods.put(f.get("id").getAsInt(), f);
            return Res.data(obj("customFood", f, "foodItem", f));
        });
        r.on("PATCH", "custom_food_items/{custom_food_id}", req -> {
            JsonObject f = store.customFoods.get(req.intParam("custom_food_id"));
            if (f == null || f.get("userId").getAsInt() != req.userId()) throw new BackendServer.ApiError(404, "not_found", "Food not found");
            Json.merge(f, req.bodyObj());
            return Res.data(obj("customFood", f, "foodItem", f));
        });
        r.on("GET", "widgets/baby_tracker", this::widget);
    }

    private JsonObject baby(Req req) {
        return store.babyFor(req.userId(), req.intParam("baby_id"));
    }

    private JsonObject track(Req req, String param) {
        JsonObject t = store.tracks.get(req.intParam(param));
        if (t == null) throw new BackendServer.ApiError(404, "not_found", "Entry not found");
        store.babyFor(req.userId(), t.get("babyId").getAsInt());
        return t;
    }

    static JsonObject category(Store store, String type) {
        for (JsonElement e : store.seedList("trackerCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (type.equals(str(c, "type")) || type.equals(str(c, "id"))) return c;
        }
        throw new BackendServer.ApiError(422, "invalid_type", "Unknown entry type " + type);
    }

    /** Entry fields come nested (healthCheck / health_check) or flat; everything but "type" is kept. */
    private static JsonObject entryFields(JsonObject body) {
        for (String k : new String[]{"healthCheck", "health_check"}) {
            if (body.has(k) && body.get(k).isJsonObject()) return body.getAsJsonObject(k).deepCopy();
        }
        JsonObject c = body.deepCopy();
        c.remove("type");
        return c;
    }

    static JsonObject storeTrack(Store store, JsonObject baby, String type, JsonObject checkable, String notes) {
        String now = Instant.now().toString();
        JsonObject t = obj("id", store.nextId(), "babyId", baby.get("id"), "type", type, "checkable", checkable,
                "notes", notes == null ? "" : notes, "createdAt", now, "updatedAt", now);
        store.tracks.put(t.get("id").getAsInt(), t);
        return t;
    }

    private static String startOf(JsonObject checkable, String fallback) {
        String s = str(checkable, "startedAt", "started_at", "measuredAt", "measured_at", "eatenAt", "eaten_at");
        return s == null ? fallback : s;
    }

    private static long minutesBetween(String a, String b) {
        try {
            return Duration.between(OffsetDateTime.parse(a), OffsetDateTime.parse(b)).toMinutes();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A track in the shapes of TrackResponse and the V6 Entry*Response models. */
    JsonObject trackJson(JsonObject t) {
        JsonObject baby = store.babies.get(t.get("babyId").getAsInt());
        JsonObject cat = category(store, t.get("type").getAsString());
        JsonObject checkable = t.getAsJsonObject("checkable").deepCopy();
        String start = startOf(checkable, t.get("createdAt").getAsString());
        String end = str(checkable, "endedAt", "ended_at");
        long minutes = end == null ? Json.integer(checkable, 0, "duration") / 60 : minutesBetween(start, end);
        Json.merge(checkable, obj("healthCheckId", t.get("id"), "startedAt", start, "started_at", start,
                "displayedAt", start, "timeSlept", obj("hours", minutes / 60, "minutes", minutes % 60),
                "feedable", Json.with(t.getAsJsonObject("checkable"), "id", t.get("id"))));
        if (end != null) checkable.addProperty("ended_at", end);
        return obj("id", t.get("id"), "baby", obj("id", baby.get("id"), "name", baby.get("name"), "lastname", baby.get("lastname"),
                        "gender", baby.get("gender")),
                "category", obj("id", cat.get("id"), "name", cat.get("name"), "color", cat.get("color")),
                "checkable", checkable, "notes", t.get("notes"), "displayedAt", start, "displayed_at", start,
                "createdAt", t.get("createdAt"), "created_at", t.get("createdAt"), "updatedAt", t.get("updatedAt"),
                "updated_at", t.get("updatedAt"));
    }

    private Res add(Req req) {
        JsonObject baby = baby(req);
        JsonObject body = req.bodyObj();
        String type = str(body, "type", "category", "category_id");
        if (type == null) throw new BackendServer.ApiError(422, "invalid_params", "type is required");
        category(store, type);
        JsonObject fields = entryFields(body);
        String notes = str(fields, "notes");
        JsonObject t = storeTrack(store, baby, str(category(store, type), "type"), fields, notes);
        return new Res(201, obj("data", trackJson(t)));
    }

    private Res update(Req req, JsonObject t) {
        JsonObject fields = entryFields(req.bodyObj());
        Json.merge(t.getAsJsonObject("checkable"), fields);
        if (str(fields, "notes") != null) t.addProperty("notes", str(fields, "notes"));
        t.addProperty("updatedAt", Instant.now().toString());
        return Res.data(trackJson(t));
    }

    private Res delete(JsonObject t) {
        store.tracks.remove(t.get("id").getAsInt());
        return Res.noContent();
    }

    /** The baby's entries, newest first, optionally of one category (id or type). */
    private List<JsonObject> entries(int babyId, String category) {
        String type = category == null || category.isEmpty() ? null : str(category(store, category), "type");
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject t : store.tracks.values()) {
                if (t.get("babyId").getAsInt() == babyId && (type == null || type.equals(t.get("type").getAsString()))) out.add(trackJson(t));
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.get("displayedAt").getAsString()).reversed());
        return out;
    }

    private Res list(Req req) {
        JsonObject baby = baby(req);
        JsonArray all = Json.arr(entries(baby.get("id").getAsInt(), req.q("category_id")));
        return ContentJson.paged(all, req);
    }

    private Res latest(Req req) {
        JsonObject baby = baby(req);
        int babyId = baby.get("id").getAsInt();
        JsonObject byType = new JsonObject();
        JsonArray latest = new JsonArray();
        for (JsonElement e : store.seedList("trackerCategories")) {
            String type = e.getAsJsonObject().get("type").getAsString();
            List<JsonObject> list = entries(babyId, type);
            JsonObject newest = list.isEmpty() ? null : list.get(0);
            byType.add(type, newest == null ? null : newest.getAsJsonObject("checkable"));
            if (newest != null) latest.add(newest);
        }
        if (req.segments[req.segments.length - 1].equals("latest_health_checks")) return Res.data(latest);
        JsonArray categories = new JsonArray();
        latest.forEach(t -> categories.add(Json.with(t.getAsJsonObject().getAsJsonObject("checkable"),
                "categoryName", t.getAsJsonObject().getAsJsonObject("category").get("name"))));
        byType.add("categories", categories);
        byType.add("feed", byType.get("breastfeed") != null && !byType.get("breastfeed").isJsonNull() ? byType.get("breastfeed") : byType.get("bottle"));
        return Res.data(byType);
    }

    private Res byCategory(Req req) {
        JsonObject baby = baby(req);
        String cat = req.q("category_id");
        if (cat == null) throw new BackendServer.ApiError(422, "invalid_params", "category_id is required");
        List<JsonObject> list = entries(baby.get("id").getAsInt(), cat);
        String from = req.q("start_date");
        String to = req.q("end_date");
        list.removeIf(t -> {
            String d = t.get("displayedAt").getAsString();
            return (from != null && d.compareTo(from) < 0) || (to != null && d.substring(0, Math.min(10, d.length())).compareTo(to) > 0);
        });
        JsonObject category = category(store, cat);
        long totalMinutes = 0;
        double totalAmount = 0;
        for (JsonObject t : list) {
            JsonObject ts = t.getAsJsonObject("checkable").getAsJsonObject("timeSlept");
            totalMinutes += ts.get("hours").getAsLong() * 60 + ts.get("minutes").getAsLong();
            totalAmount += Json.integer(t.getAsJsonObject("checkable"), 0, "amount");
        }
        JsonArray entries = Json.arr(list);
        long avg = list.isEmpty() ? 0 : totalMinutes / list.size();
        JsonObject data = obj("category", category, "entries", entries, "items", entries, "healthChecks", entries,
                "avgNapDuration", obj("hours", avg / 60, "minutes", avg % 60), "avgWakeWindow", obj("hours", 0, "minutes", 0),
                "totalTimeSlept", totalMinutes / 60.0, "totalAmount", totalAmount, "count", list.size(),
                "historicalData", obj("days", new JsonArray()));
        return Res.ok(obj("data", data, "meta", ContentJson.page(1, Math.max(1, list.size()), list.size())));
    }

    /** The entries as a plain-text report (the app saves the body as a file). */
    private Res report(Req req) {
        JsonObject baby = baby(req);
        List<JsonObject> list = entries(baby.get("id").getAsInt(), req.q("category_id"));
        JsonArray lines = new JsonArray();
        for (JsonObject t : list) {
            lines.add(t.get("displayedAt").getAsString() + " " + t.getAsJsonObject("category").get("name").getAsString()
                    + " " + t.get("notes").getAsString());
        }
        return Res.data(obj("baby", baby.get("name"), "entries", lines));
    }

    private Res widget(Req req) {
        JsonObject user = req.user();
        JsonObject f = store.defaultFamily(user.get("id").getAsInt());
        List<JsonObject> babies = f == null ? List.of() : store.babiesOf(f.get("id").getAsInt());
        if (babies.isEmpty()) throw new BackendServer.ApiError(404, "not_found", "No baby");
        JsonObject baby = babies.get(0);
        JsonObject last = new JsonObject();
        for (JsonElement e : store.seedList("trackerCategories")) {
            String type = e.getAsJsonObject().get("type").getAsString();
            List<JsonObject> list = entries(baby.get("id").getAsInt(), type);
            last.add(type, list.isEmpty() ? null : list.get(0));
        }
        return Res.data(obj("baby_tracker", Json.with(last, "baby_id", baby.get("id"), "baby_name", baby.get("name"))));
    }
}
