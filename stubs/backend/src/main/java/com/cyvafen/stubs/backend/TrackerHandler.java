// Stand-in for the app's own backend: baby tracker entries (sleep, feeding, diapers, growth, pumping, solids).
package com.cyvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.cyvafen.stubs.backend.Json.obj;
import static com.cyvafen.stubs.backend.Json.str;

/**
 * Entries are kept as the app sends them (the health_check fields, under "checkable") and answered in
 * the shapes of the V6 models (Entry*Response, the *Category / *HistoricalResponse lists, the
 * dashboard) and, under the v4 prefix, of TrackResponse. Dates go out as "yyyy-MM-dd HH:mm:ss" UTC,
 * amounts in ml and oz, weights in kg and lb, lengths in cm and in, durations as hours/minutes/seconds.
 */
final class TrackerHandler {
    static final String GROWTH = "growth";
    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final double ML_PER_OZ = 29.5735;
    private static final double LB_PER_KG = 2.20462;
    private static final double CM_PER_IN = 2.54;
    private static final Map<String, String> UNIT_NAMES = Map.of("ml", "Milliliters", "oz", "Ounces", "kg", "Kilograms",
            "lb", "Pounds", "cm", "Centimeters", "in", "Inches");
    private static final String[] DIAPER_TYPES = {"", "pee", "poop", "mixed"};
    /** A change is sent with its start only: it ends this much later, so the diaper chart draws it as a bar. */
    private static final Duration DIAPER_SPAN = Duration.ofMinutes(30);
    private static final String[] CONSISTENCIES = {"", "mustard_seeds", "peanut_butter", "mucous", "frothy", "solid"};
    private static final String[] REACTIONS = {"", "loved_it", "meh", "disliked"};
    private final Store store;

    TrackerHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("POST", "babies/{baby_id}/health_checks", this::add);
        r.on("GET", "babies/{baby_id}/health_checks", req -> req.prefix.equals("v6") ? summary(req) : list(req));
        r.on("GET", "babies/{baby_id}/latest_health_checks", this::latest);
        r.on("GET", "babies/{baby_id}/health_checks/dashboard", this::dashboard);
        r.on("GET", "babies/{baby_id}/health_checks/generate_report", this::report);
        r.on("GET", "babies/{baby_id}/health_checks/pdf", this::report);
        r.on("GET", "babies/{baby_id}/health_checks/{id}", req -> Res.data(obj("healthCheck", view(req, track(req, "id")))));
        r.on("PATCH", "babies/{baby_id}/health_checks/{id}", req -> update(req, track(req, "id")));
        r.on("PATCH", "health_checks/{health_check_id}", req -> update(req, track(req, "health_check_id")));
        r.on("DELETE", "babies/{baby_id}/health_checks/{health_check_id}", req -> delete(track(req, "health_check_id")));
        r.on("DELETE", "health_checks/{health_check_id}", req -> delete(track(req, "health_check_id")));
        r.on("GET", "babies/{baby_id}/health_check_by_category", this::byCategory);
        r.on("GET", "health_checks/info", req -> Res.data(obj("title", "Baby tracker", "subtitle", "",
                "healthCheckCategories", store.seedList("trackerCategories"))));
        r.on("GET", "foods", this::foods);
        r.on("POST", "custom_food_items", req -> {
            JsonObject f = customFood(req.bodyObj());
            f.addProperty("id", store.nextId());
            f.addProperty("userId", req.userId());
            store.customFoods.put(f.get("id").getAsInt(), f);
            return Res.data(f);
        });
        r.on("PATCH", "custom_food_items/{custom_food_id}", req -> {
            JsonObject f = store.customFoods.get(req.intParam("custom_food_id"));
            if (f == null || f.get("userId").getAsInt() != req.userId()) throw new BackendServer.ApiError(404, "not_found", "Food not found");
            Json.merge(f, customFood(req.bodyObj()));
            return Res.data(f);
        });
        r.on("GET", "widgets/baby_tracker", this::widget);
    }

    // ---- dates, units ----

    static Instant parse(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            return LocalDateTime.parse(s.trim(), FMT).toInstant(ZoneOffset.UTC);
        } catch (RuntimeException ignored) {
        }
        try {
            return OffsetDateTime.parse(s.trim()).toInstant();
        } catch (RuntimeException ignored) {
        }
        try {
            return LocalDate.parse(s.trim().substring(0, Math.min(10, s.trim().length()))).atStartOfDay().toInstant(ZoneOffset.UTC);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String fmt(Instant i) {
        return i == null ? null : FMT.format(i.atOffset(ZoneOffset.UTC));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double num(JsonObject o, String... keys) {
        String s = o == null ? null : str(o, keys);
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject dur(long seconds) {
        long s = Math.max(0, seconds);
        return obj("hours", s / 3600, "minutes", s % 3600 / 60, "seconds", s % 60);
    }

    private static JsonObject unit(String symbol) {
        return obj("name", UNIT_NAMES.getOrDefault(symbol, symbol), "symbol", symbol);
    }

    /** {"ml", "oz"} of an amount given in symbol ("oz" or else ml). */
    private static JsonObject volume(double amount, String symbol) {
        double ml = "oz".equals(symbol) ? amount * ML_PER_OZ : amount;
        return obj("ml", round(ml), "oz", round(ml / ML_PER_OZ));
    }

    // ---- storage ----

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
            for (JsonElement a : c.getAsJsonArray("aliases")) if (type.equals(a.getAsString())) return c;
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
        String now = fmt(Instant.now());
        JsonObject t = obj("id", store.nextId(), "babyId", baby.get("id"), "type", type, "checkable", checkable,
                "notes", notes == null ? "" : notes, "createdAt", now, "updatedAt", now);
        store.tracks.put(t.get("id").getAsInt(), t);
        return t;
    }

    private static JsonObject c(JsonObject t) {
        return t.getAsJsonObject("checkable");
    }

    private static String type(JsonObject t) {
        return t.get("type").getAsString();
    }

    /** When the entry happened: its start, measure or meal time, else when it was stored. */
    static Instant start(JsonObject t) {
        Instant i = parse(str(c(t), "startedAt", "started_at", "measuredAt", "measured_at", "eatenAt", "eaten_at"));
        return i != null ? i : parse(t.get("createdAt").getAsString());
    }

    private static boolean isBreast(JsonObject c) {
        String ft = str(c, "feedType", "feed_type");
        return "breastfeed".equals(ft) || (ft == null && c.has("durationLeftBreast"));
    }

    // ---- entry views ----

    /** The whole entry as the Entry*Response models (v6) or TrackResponse (v4) read it. */
    private JsonObject view(Req req, JsonObject t) {
        return entry(t, req.prefix.equals("v4") ? v4Checkable(t) : checkable(t));
    }

    private JsonObject entry(JsonObject t, JsonObject checkable) {
        JsonObject baby = store.babies.get(t.get("babyId").getAsInt());
        JsonObject cat = category(store, type(t));
        String shown = fmt(start(t));
        return obj("id", t.get("id"), "baby", obj("id", baby.get("id"), "name", baby.get("name"), "lastname", baby.get("lastname"),
                        "gender", str(baby, "gender") == null ? "" : str(baby, "gender")),
                "category", obj("id", cat.get("id"), "name", cat.get("name"), "color", cat.get("color")),
                "checkable", checkable, "notes", t.get("notes"), "displayedAt", shown, "displayed_at", shown,
                "createdAt", t.get("createdAt"), "created_at", t.get("createdAt"), "updatedAt", t.get("updatedAt"),
                "updated_at", t.get("updatedAt"));
    }

    private JsonObject checkable(JsonObject t) {
        return switch (type(t)) {
            case "sleep" -> sleep(t);
            case "feed" -> isBreast(c(t)) ? obj("startedAt", fmt(start(t)), "feedable", breastFeedable(t))
                    : obj("startedAt", fmt(start(t)), "feedable", bottleFeedable(t));
            case "diaper" -> diaper(t);
            case GROWTH -> obj("measuredAt", measuredAt(t), "height", shown(t, "height"), "weight", shown(t, "weight"),
                    "headCircumference", shown(t, "headCircumference"));
            case "pump" -> pump(t);
            case "solids" -> solids(t);
            default -> c(t).deepCopy();
        };
    }

    private JsonObject sleep(JsonObject t) {
        Instant start = start(t);
        Instant end = parse(str(c(t), "endedAt", "ended_at"));
        Instant prevEnd = null;
        for (JsonObject o : entries(t.get("babyId").getAsInt(), "sleep")) {
            Instant e = parse(str(c(o), "endedAt", "ended_at"));
            if (e != null && !e.isAfter(start) && (prevEnd == null || e.isAfter(prevEnd))) prevEnd = e;
        }
        Integer mood = c(t).has("moodId") && !c(t).get("moodId").isJsonNull() ? c(t).get("moodId").getAsInt() : null;
        return obj("healthCheckId", t.get("id"), "startedAt", fmt(start), "endedAt", fmt(end),
                "timeSlept", end == null ? null : dur(Duration.between(start, end).getSeconds()),
                "healthCheckMood", mood == null ? null : obj("id", t.get("id"), "healthCheckId", t.get("id"), "moodId", mood, "moodName", "mood_" + mood),
                "wakeWindow", prevEnd == null ? null : dur(Duration.between(prevEnd, start).getSeconds()),
                "notes", t.get("notes"), "displayedAt", fmt(start), "createdAt", t.get("createdAt"), "updatedAt", t.get("updatedAt"));
    }

    private JsonObject breastFeedable(JsonObject t) {
        JsonObject c = c(t);
        Instant start = start(t);
        long left = (long) num(c, "durationLeftBreast");
        long right = (long) num(c, "durationRightBreast");
        String last = str(c, "lastBreastUsed", "last_breast_used");
        boolean rightFirst = "left".equals(last);
        Instant firstEnd = start.plusSeconds(rightFirst ? right : left);
        JsonObject leftDates = rightFirst ? obj("startedAt", fmt(firstEnd), "endedAt", fmt(firstEnd.plusSeconds(left)))
                : obj("startedAt", fmt(start), "endedAt", fmt(firstEnd));
        JsonObject rightDates = rightFirst ? obj("startedAt", fmt(start), "endedAt", fmt(firstEnd))
                : obj("startedAt", fmt(firstEnd), "endedAt", fmt(firstEnd.plusSeconds(right)));
        return obj("localizedFeedType", "Breastfeeding", "feedType", "BreastFeeding",
                "leftBreastfed", Json.bool(c, left > 0, "leftBreastfed"), "rightBreastfed", Json.bool(c, right > 0, "rightBreastfed"),
                "leftBreast", leftDates, "rightBreast", rightDates, "left_breast", leftDates, "right_breast", rightDates,
                "durationLeftBreast", dur(left), "durationRightBreast", dur(right), "duration", dur(left + right),
                "lastBreastUsed", last, "last_breast_used", last);
    }

    private JsonObject bottleFeedable(JsonObject t) {
        JsonObject c = c(t);
        Instant start = start(t);
        Instant end = parse(str(c, "endedAt", "ended_at"));
        long seconds = end != null ? Duration.between(start, end).getSeconds() : (long) num(c, "duration");
        String symbol = str(c, "measurement") == null ? "ml" : str(c, "measurement");
        JsonArray kinds = c.has("bottlefeedTypes") && c.get("bottlefeedTypes").isJsonArray() ? c.getAsJsonArray("bottlefeedTypes") : new JsonArray();
        String kind = kinds.isEmpty() ? "" : kinds.get(0).getAsString();
        JsonObject types = obj("name", kind, "foodType", kind);
        JsonObject original = obj("measurement", unit(symbol));
        JsonObject amount = volume(num(c, "amount"), symbol);
        String ended = fmt(end != null ? end : start.plusSeconds(seconds));
        return obj("localizedFeedType", "Bottle", "feedType", "BottleFeeding", "endedAt", ended, "ended_at", ended,
                "duration", dur(seconds), "amount", amount, "originalMeasurement", original, "original_measurement", original,
                "bottlefeedTypes", types, "bottlefeed_types", types);
    }

    private JsonObject diaper(JsonObject t) {
        JsonObject c = c(t);
        int change = Json.integer(c, 1, "type_of_change_id", "typeOfChangeId");
        int consistency = Math.max(0, Json.integer(c, 0, "poop_consistency_id", "poopConsistencyId"));
        int color = Math.max(0, Json.integer(c, 0, "poop_color_id", "poopColor", "poopColorId"));
        String at = fmt(start(t));
        String end = fmt(start(t).plus(DIAPER_SPAN));
        return obj("started_at", at, "ended_at", end, "startedAt", at, "endedAt", end,
                "type_of_change", named(change, DIAPER_TYPES), "typeOfChange", named(change, DIAPER_TYPES),
                "had_diaper_rash", Json.bool(c, false, "had_diaper_rash", "hadDiaperRash"),
                "hadDiaperRash", Json.bool(c, false, "had_diaper_rash", "hadDiaperRash"),
                "poop_consistency", consistency == 0 ? null : named(consistency, CONSISTENCIES),
                "poopConsistency", consistency == 0 ? null : named(consistency, CONSISTENCIES),
                "poop_color", color == 0 ? null : obj("id", color, "name", "color_" + color),
                "poopColor", color == 0 ? null : obj("id", color, "name", "color_" + color),
                "healthCheckId", t.get("id"), "notes", t.get("notes"), "displayedAt", at, "createdAt", t.get("createdAt"),
                "updatedAt", t.get("updatedAt"));
    }

    private static JsonObject named(int id, String[] names) {
        return obj("id", id, "name", id > 0 && id < names.length ? names[id] : String.valueOf(id));
    }

    private JsonObject measuredAt(JsonObject t) {
        LocalDate birthday = BabyHandler.birthday(store.babies.get(t.get("babyId").getAsInt()));
        LocalDate day = start(t).atOffset(ZoneOffset.UTC).toLocalDate();
        Period p = Period.between(birthday, day);
        return obj("babyAge", obj("months", Math.max(0, p.toTotalMonths()), "days", Math.max(0, p.getDays()),
                "measuredAtBirth", !day.isAfter(birthday)), "date", fmt(start(t)));
    }

    /** One GrowthMeasures (kg+lb for weight, cm+in for lengths), or null when not measured. */
    private static JsonObject measure(JsonObject t, String kind) {
        JsonElement e = c(t).get(kind);
        if (e == null || !e.isJsonObject()) return null;
        JsonObject m = e.getAsJsonObject();
        String symbol = str(m, "originalMeasurement", "original_measurement");
        double v = num(m, "amount", "length", "circumference");
        if (kind.equals("weight")) {
            if (symbol == null) symbol = "kg";
            double kg = symbol.equals("lb") ? v / LB_PER_KG : v;
            return obj("kg", round(kg), "lb", round(kg * LB_PER_KG), "in", null, "cm", null, "originalMeasurement", unit(symbol));
        }
        if (symbol == null) symbol = "cm";
        double cm = symbol.equals("in") ? v * CM_PER_IN : v;
        return obj("cm", round(cm), "in", round(cm / CM_PER_IN), "kg", null, "lb", null, "originalMeasurement", unit(symbol));
    }

    /** A measure as entries show it: not measured gives every unit null (in kg or cm). */
    private static JsonObject shown(JsonObject t, String kind) {
        JsonObject m = measure(t, kind);
        return m != null ? m : obj("kg", null, "lb", null, "in", null, "cm", null,
                "originalMeasurement", unit(kind.equals("weight") ? "kg" : "cm"));
    }

    private JsonObject pump(JsonObject t) {
        JsonObject c = c(t);
        Instant start = start(t);
        String symbol = str(c, "measurement") == null ? "ml" : str(c, "measurement");
        long left = (long) num(c, "durationLeftBreast");
        long right = (long) num(c, "durationRightBreast");
        double amountLeft = num(c, "amountLeftBreast");
        double amountRight = num(c, "amountRightBreast");
        double total = c.has("totalAmount") ? num(c, "totalAmount") : amountLeft + amountRight;
        JsonObject measurement = unit(symbol);
        return obj("healthCheckId", t.get("id"), "startedAt", fmt(start),
                "leftBreast", obj("startedAt", fmt(start), "endedAt", fmt(start.plusSeconds(left))),
                "rightBreast", obj("startedAt", fmt(start.plusSeconds(left)), "endedAt", fmt(start.plusSeconds(left + right))),
                "amountLeftBreast", volume(amountLeft, symbol), "amountRightBreast", volume(amountRight, symbol),
                "durationLeftBreast", dur(left), "durationRightBreast", dur(right), "totalAmount", volume(total, symbol),
                "originalMeasurement", Json.with(measurement, "measurement", measurement),
                "notes", t.get("notes"), "displayedAt", fmt(start), "createdAt", t.get("createdAt"), "updatedAt", t.get("updatedAt"));
    }

    private JsonObject solids(JsonObject t) {
        JsonObject c = c(t);
        JsonArray items = new JsonArray();
        if (c.has("foodItems") && c.get("foodItems").isJsonArray()) {
            for (JsonElement e : c.getAsJsonArray("foodItems")) {
                JsonObject f = food(Json.integer(e.getAsJsonObject(), 0, "id"), str(e.getAsJsonObject(), "type"));
                if (f != null) items.add(f);
            }
        }
        int reaction = Json.integer(c, 0, "reaction");
        return obj("eatenAt", fmt(start(t)), "foodItems", items, "reaction", reaction == 0 ? null : named(reaction, REACTIONS),
                "isAllergic", Json.bool(c, false, "isAllergic"));
    }

    /** The flat Checkable of TrackResponse (v4). */
    private JsonObject v4Checkable(JsonObject t) {
        JsonObject v6 = checkable(t);
        JsonObject out = obj("startedAt", fmt(start(t)), "endedAt", str(v6, "endedAt"));
        if (type(t).equals(GROWTH)) {
            for (String[] k : new String[][]{{"height", "Height"}, {"weight", "Weight"}, {"headCircumference", "HeadCircumference"}}) {
                JsonElement m = v6.get(k[0]);
                if (m == null || m.isJsonNull()) continue;
                JsonObject mo = m.getAsJsonObject();
                boolean weight = k[0].equals("weight");
                out.add((weight ? "kg" : "cm") + k[1], mo.get(weight ? "kg" : "cm"));
                out.add((weight ? "lb" : "in") + k[1], mo.get(weight ? "lb" : "in"));
                out.add("original" + k[1] + "Measurement", obj("measurement", mo.get("originalMeasurement")));
            }
            out.addProperty("measuredAt", fmt(start(t)));
        } else if (type(t).equals("feed")) {
            JsonObject f = v6.getAsJsonObject("feedable");
            JsonObject d = f.getAsJsonObject("duration");
            JsonObject amount = f.has("amount") ? f.getAsJsonObject("amount") : null;
            out.add("feedable", obj("type", isBreast(c(t)) ? "breastfeed" : "bottle_feed", "leftBreastfed", f.get("leftBreastfed"), "rightBreastfed", f.get("rightBreastfed"),
                    "duration", d.get("hours").getAsInt() * 60 + d.get("minutes").getAsInt(),
                    "ozAmount", amount == null ? null : amount.get("oz"), "mlAmount", amount == null ? null : amount.get("ml"),
                    "originalMeasurement", f.get("originalMeasurement")));
        }
        return out;
    }

    // ---- writes ----

    private Res add(Req req) {
        JsonObject baby = baby(req);
        JsonObject body = req.bodyObj();
        String type = str(body, "type", "category", "category_id");
        if (type == null) throw new BackendServer.ApiError(422, "invalid_params", "type is required");
        JsonObject fields = entryFields(body);
        String notes = str(fields, "notes");
        JsonObject t = storeTrack(store, baby, str(category(store, type), "type"), fields, notes);
        return new Res(201, obj("data", view(req, t)));
    }

    private Res update(Req req, JsonObject t) {
        JsonObject fields = entryFields(req.bodyObj());
        Json.merge(c(t), fields);
        if (str(fields, "notes") != null) t.addProperty("notes", str(fields, "notes"));
        t.addProperty("updatedAt", fmt(Instant.now()));
        return Res.data(view(req, t));
    }

    private Res delete(JsonObject t) {
        store.tracks.remove(t.get("id").getAsInt());
        return Res.noContent();
    }

    // ---- lists ----

    /** The baby's stored entries, newest first, optionally of one category (id, type or alias). */
    private List<JsonObject> entries(int babyId, String category) {
        String type = category == null || category.isEmpty() ? null : str(category(store, category), "type");
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject t : store.tracks.values()) {
                if (t.get("babyId").getAsInt() == babyId && (type == null || type.equals(type(t)))) out.add(t);
            }
        }
        out.sort(Comparator.comparing(TrackerHandler::start).reversed());
        return out;
    }

    private Res list(Req req) {
        JsonObject baby = baby(req);
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject t : entries(baby.get("id").getAsInt(), req.q("category_id"))) views.add(view(req, t));
        return ContentJson.paged(Json.arr(views), req);
    }

    private Res latest(Req req) {
        JsonObject baby = baby(req);
        JsonArray latest = new JsonArray();
        for (JsonElement e : store.seedList("trackerCategories")) {
            List<JsonObject> list = entries(baby.get("id").getAsInt(), str(e.getAsJsonObject(), "type"));
            if (!list.isEmpty()) latest.add(view(req, list.get(0)));
        }
        return Res.data(latest);
    }

    private JsonObject newest(List<JsonObject> list, String type) {
        for (JsonObject t : list) if (type(t).equals(type)) return t;
        return null;
    }

    private JsonObject newestFeed(List<JsonObject> list, boolean breast) {
        for (JsonObject t : list) if (type(t).equals("feed") && isBreast(c(t)) == breast) return t;
        return null;
    }

    private static String symbolOf(JsonObject t, String fallback) {
        return t == null || str(c(t), "measurement") == null ? fallback : str(c(t), "measurement");
    }

    /** The newest entry of each category as HealthCheckDashboardResponse reads it. */
    private Res dashboard(Req req) {
        JsonObject baby = baby(req);
        List<JsonObject> all = entries(baby.get("id").getAsInt(), null);
        JsonObject breast = newestFeed(all, true);
        JsonObject bottle = newestFeed(all, false);
        JsonObject pump = newest(all, "pump");
        JsonArray categories = new JsonArray();
        for (String name : new String[]{"sleep", "feed", "diaper", GROWTH, "pump", "solids"}) {
            JsonObject t = name.equals("feed") ? null : newest(all, name);
            JsonObject cat = obj("categoryName", name, "healthCheckId", t == null ? null : t.get("id"),
                    "startedAt", t == null ? null : fmt(start(t)));
            if (t != null && name.equals("sleep")) {
                Instant end = parse(str(c(t), "endedAt", "ended_at"));
                cat.add("wakeWindow", end == null ? null : dur(Duration.between(end, Instant.now()).getSeconds()));
            } else if (t != null && name.equals("diaper")) {
                cat.add("typeOfChange", diaper(t).get("typeOfChange"));
            } else if (t != null && name.equals(GROWTH)) {
                cat.add("measuredAt", measuredAt(t));
            } else if (t != null && name.equals("pump")) {
                JsonObject p = pump(t);
                JsonObject total = p.getAsJsonObject("totalAmount");
                cat.add("totalAmount", obj("ml", total.get("ml").getAsString(), "oz", total.get("oz").getAsString()));
                cat.add("originalMeasurement", obj("measurement", unit(symbolOf(t, "ml"))));
            } else if (t != null && name.equals("solids")) {
                cat.addProperty("eatenAt", fmt(start(t)));
            } else if (name.equals("feed")) {
                if (breast != null) cat.add("breastFeedEntry", obj("healthCheckId", breast.get("id"), "startedAt", fmt(start(breast)),
                        "feedable", breastFeedable(breast)));
                if (bottle != null) cat.add("bottleFeedEntry", obj("healthCheckId", bottle.get("id"), "startedAt", fmt(start(bottle)),
                        "feedable", bottleFeedable(bottle)));
            }
            categories.add(cat);
        }
        return Res.data(obj("lastFeedMeasurement", unit(symbolOf(bottle, "ml")), "lastPumpMeasurement", unit(symbolOf(pump, "ml")),
                "categories", categories));
    }

    /** The newest entry of each category as SummaryLastEntryResponse (v6 GET health_checks) reads it. */
    private Res summary(Req req) {
        JsonObject baby = baby(req);
        List<JsonObject> all = entries(baby.get("id").getAsInt(), null);
        JsonObject sleep = newest(all, "sleep");
        JsonObject breast = newestFeed(all, true);
        JsonObject bottle = newestFeed(all, false);
        JsonObject pump = newest(all, "pump");
        JsonObject diaper = newest(all, "diaper");
        JsonObject solids = newest(all, "solids");
        JsonObject growth = newest(all, GROWTH);
        return Res.data(obj("lastFeedMeasurement", unit(symbolOf(bottle, "ml")), "lastPumpMeasurement", unit(symbolOf(pump, "ml")),
                "lastGrowthMeasurements", lastGrowthUnits(all),
                "sleep", sleep == null ? new JsonObject() : sleep(sleep),
                "feed", obj("breastFeedEntry", breast == null ? null : obj("healthCheckId", breast.get("id"), "startedAt", fmt(start(breast)),
                                "feedable", breastFeedable(breast)),
                        "bottleFeedEntry", bottle == null ? null : obj("healthCheckId", bottle.get("id"), "startedAt", fmt(start(bottle)),
                                "feedable", bottleFeedable(bottle))),
                "pump", pump == null ? new JsonObject() : pump(pump),
                "diaper", diaper == null ? new JsonObject() : diaper(diaper),
                "solids", solids == null ? new JsonObject() : obj("healthCheckId", solids.get("id"), "eatenAt", fmt(start(solids)),
                        "itemsCount", String.valueOf(solids(solids).getAsJsonArray("foodItems").size())),
                "routines", new JsonObject(),
                GROWTH, growth == null ? new JsonObject() : growthTimeline(growth)));
    }

    private JsonObject growthTimeline(JsonObject t) {
        return obj("healthCheckId", t.get("id"), "measuredAt", measuredAt(t), "weight", shown(t, "weight"),
                "height", shown(t, "height"), "headCircumference", shown(t, "headCircumference"), "notes", t.get("notes"));
    }

    /** The unit each growth measure was last entered in (cm/kg before any entry). */
    private JsonObject lastGrowthUnits(List<JsonObject> newestFirst) {
        JsonObject out = new JsonObject();
        for (String[] k : new String[][]{{"height", "cm"}, {"weight", "kg"}, {"headCircumference", "cm"}}) {
            String symbol = k[1];
            for (JsonObject t : newestFirst) {
                JsonObject m = type(t).equals(GROWTH) ? measure(t, k[0]) : null;
                if (m != null) {
                    symbol = m.getAsJsonObject("originalMeasurement").get("symbol").getAsString();
                    break;
                }
            }
            out.add(k[0], unit(symbol));
        }
        return out;
    }

    private Res byCategory(Req req) {
        JsonObject baby = baby(req);
        String cat = req.q("category_id");
        if (cat == null) throw new BackendServer.ApiError(422, "invalid_params", "category_id is required");
        JsonObject category = category(store, cat);
        String type = str(category, "type");
        List<JsonObject> all = entries(baby.get("id").getAsInt(), type);
        boolean any = !all.isEmpty();
        List<JsonObject> list = new ArrayList<>(all);
        Instant from = parse(req.q("start_date"));
        Instant to = parse(req.q("end_date"));
        list.removeIf(t -> (from != null && start(t).isBefore(from)) || (to != null && start(t).isAfter(to)));
        JsonObject catJson = obj("id", category.get("id"), "name", category.get("name"), "color", category.get("color"));
        JsonObject data = switch (type) {
            case "sleep" -> sleepCategory(list, catJson, any);
            case "feed" -> feedCategory(list, all, req.q("feed_type"));
            case "diaper" -> diaperCategory(list, any);
            case "pump" -> pumpCategory(list, all);
            case GROWTH -> null;
            case "solids" -> null;
            default -> obj("category", catJson, "entries", Json.arr(list));
        };
        if (data != null) return Res.ok(obj("data", data, "meta", ContentJson.page(1, Math.max(1, list.size()), list.size())));
        int page = Math.max(1, req.qInt("page", 1));
        int size = Math.max(1, req.qInt("per_page", 20));
        List<JsonObject> slice = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        data = type.equals(GROWTH) ? growthCategory(slice, all, catJson, baby) : solidsCategory(slice, catJson, any);
        return Res.ok(obj("data", data, "meta", ContentJson.page(page, size, all.size())));
    }

    private JsonObject sleepCategory(List<JsonObject> list, JsonObject cat, boolean any) {
        JsonArray entries = new JsonArray();
        long slept = 0;
        long wake = 0;
        int wakes = 0;
        for (JsonObject t : list) {
            JsonObject s = sleep(t);
            entries.add(s);
            Instant end = parse(str(s, "endedAt"));
            if (end != null) slept += Duration.between(start(t), end).getSeconds();
            if (s.get("wakeWindow").isJsonObject()) {
                JsonObject w = s.getAsJsonObject("wakeWindow");
                wake += w.get("hours").getAsLong() * 3600 + w.get("minutes").getAsLong() * 60 + w.get("seconds").getAsLong();
                wakes++;
            }
        }
        return obj("category", cat, "entries", entries, "avgNapDuration", dur(list.isEmpty() ? 0 : slept / list.size()),
                "avgWakeWindow", dur(wakes == 0 ? 0 : wake / wakes), "historicalData", obj("sleep", any),
                "totalTimeSlept", round(slept / 3600.0));
    }

    private JsonObject feedCategory(List<JsonObject> list, List<JsonObject> all, String feedType) {
        JsonArray entries = new JsonArray();
        long seconds = 0;
        double ml = 0;
        int breastCount = 0;
        int bottleCount = 0;
        for (JsonObject t : list) {
            boolean breast = isBreast(c(t));
            if (("breastfeed".equals(feedType) && !breast) || ("bottle_feed".equals(feedType) && breast)) continue;
            JsonObject f = breast ? breastFeedable(t) : bottleFeedable(t);
            JsonObject d = f.getAsJsonObject("duration");
            seconds += d.get("hours").getAsLong() * 3600 + d.get("minutes").getAsLong() * 60 + d.get("seconds").getAsLong();
            if (breast) breastCount++;
            else {
                bottleCount++;
                ml += f.getAsJsonObject("amount").get("ml").getAsDouble();
            }
            entries.add(obj("health_check_id", t.get("id"), "feedable", f, "startedAt", fmt(start(t)), "notes", t.get("notes"),
                    "displayedAt", fmt(start(t)), "createdAt", t.get("createdAt"), "updatedAt", t.get("updatedAt")));
        }
        int sessions = breastCount + bottleCount;
        boolean anyBreast = all.stream().anyMatch(t -> isBreast(c(t)));
        boolean anyBottle = all.stream().anyMatch(t -> !isBreast(c(t)));
        return obj("averageTimePerSession", dur(sessions == 0 ? 0 : seconds / sessions),
                "averageQuantityPerSession", volume(bottleCount == 0 ? 0 : ml / bottleCount, "ml"),
                "totalConsumedAmount", volume(ml, "ml"),
                "bottlefeed".equals(feedType) || "bottle_feed".equals(feedType) ? "average_bottle_feed" : "total_breastfeeding_sessions",
                "bottle_feed".equals(feedType) ? bottleCount : breastCount,
                "historicalData", obj("feeding", obj("breastFeed", anyBreast, "bottleFeed", anyBottle)),
                "entries", entries, "lastFeedMeasurement", unit(symbolOf(newestFeed(all, false), "ml")));
    }

    private JsonObject diaperCategory(List<JsonObject> list, boolean any) {
        JsonArray entries = new JsonArray();
        int[] counts = new int[4];
        for (JsonObject t : list) {
            JsonObject d = diaper(t);
            counts[Math.max(0, Math.min(3, d.getAsJsonObject("typeOfChange").get("id").getAsInt()))]++;
            entries.add(d);
        }
        return obj("diaperChangesCounter", obj("pee", counts[1], "poop", counts[2], "mixed", counts[3]), "entries", entries,
                "historicalData", obj("diaper", any));
    }

    private JsonObject pumpCategory(List<JsonObject> list, List<JsonObject> all) {
        JsonArray entries = new JsonArray();
        double ml = 0;
        for (JsonObject t : list) {
            JsonObject p = pump(t);
            ml += p.getAsJsonObject("totalAmount").get("ml").getAsDouble();
            p.add("originalMeasurement", obj("measurement", unit(symbolOf(t, "ml"))));
            entries.add(p);
        }
        return obj("averageQuantityPumped", list.isEmpty() ? null : volume(ml / list.size(), "ml"), "entries", entries,
                "historicalData", obj("pump", !all.isEmpty()), "lastPumpMeasurement", unit(symbolOf(all.isEmpty() ? null : all.get(0), "ml")));
    }

    private JsonObject growthCategory(List<JsonObject> page, List<JsonObject> all, JsonObject cat, JsonObject baby) {
        JsonArray entries = new JsonArray();
        page.forEach(t -> entries.add(growthTimeline(t)));
        JsonObject current = new JsonObject();
        JsonObject tables = new JsonObject();
        for (String kind : new String[]{"height", "weight", "headCircumference"}) {
            JsonObject latest = null;
            JsonArray points = new JsonArray();
            double min = Double.MAX_VALUE;
            double max = 0;
            double minImp = Double.MAX_VALUE;
            double maxImp = 0;
            for (JsonObject t : all) {
                JsonObject m = measure(t, kind);
                if (m == null) continue;
                if (latest == null) latest = m;
                boolean w = kind.equals("weight");
                double metric = m.get(w ? "kg" : "cm").getAsDouble();
                double imp = m.get(w ? "lb" : "in").getAsDouble();
                min = Math.min(min, metric);
                max = Math.max(max, metric);
                minImp = Math.min(minImp, imp);
                maxImp = Math.max(maxImp, imp);
                points.add(obj("x", measuredAt(t).getAsJsonObject("babyAge").get("months"),
                        "y", obj(w ? "kg" : "cm", metric, w ? "lb" : "in", imp)));
            }
            current.add(kind, latest);
            int months = Math.max(24, BabyHandler.ageInMonths(baby));
            JsonArray curves = percentiles(kind, baby, months);
            // the axis holds the curves too: their lowest is P3 at birth, their highest P97 at their last month
            JsonArray p3 = curves.get(0).getAsJsonObject().getAsJsonArray("points");
            JsonArray p97 = curves.get(curves.size() - 1).getAsJsonObject().getAsJsonArray("points");
            JsonObject low = p3.get(0).getAsJsonObject().getAsJsonObject("y");
            JsonObject high = p97.get(p97.size() - 1).getAsJsonObject().getAsJsonObject("y");
            String unit = kind.equals("weight") ? "kg" : "cm";
            String imperial = kind.equals("weight") ? "lb" : "in";
            min = Math.min(min, low.get(unit).getAsDouble());
            max = Math.max(max, high.get(unit).getAsDouble());
            minImp = Math.min(minImp, low.get(imperial).getAsDouble());
            maxImp = Math.max(maxImp, high.get(imperial).getAsDouble());
            tables.add(kind, points.isEmpty() ? null : obj(
                    "xAxis", obj("unitOfMeasure", "months", "minValue", 0, "maxValue", months, "step", 3),
                    "yAxis", obj("unitOfMeasure", kind.equals("weight") ? "kg" : "cm",
                            "minValue", obj("decimal", Math.floor(min * 0.8), "imperial", Math.floor(minImp * 0.8)),
                            "maxValue", obj("decimal", Math.ceil(max * 1.2), "imperial", Math.ceil(maxImp * 1.2)),
                            "step", Math.max(1, Math.ceil((max * 1.2 - min * 0.8) / 5))),
                    "babyDataPoints", points, "percentilesDataPoints", curves));
        }
        return obj("category", cat, "entries", entries, "currentMeasurements", current, "tablesProperties", tables,
                "historicalData", obj(GROWTH, !all.isEmpty()), "lastGrowthMeasurements", lastGrowthUnits(all));
    }

    /**
     * The WHO growth standards' P3, P15, P50, P85 and P97 curves of the measure for the baby's sex (the seed's
     * growthStandards), by month from birth to the axis' last month (the table's last at most), in both units.
     */
    private JsonArray percentiles(String kind, JsonObject baby, int months) {
        JsonObject standards = store.seedObj("growthStandards").getAsJsonObject("female".equals(str(baby, "gender")) ? "female" : "male");
        JsonArray table = standards.getAsJsonArray(kind);
        boolean w = kind.equals("weight");
        JsonArray curves = new JsonArray();
        // each percentile's z-score
        for (double[] p : new double[][]{{3, -1.881}, {15, -1.036}, {50, 0}, {85, 1.036}, {97, 1.881}}) {
            JsonArray points = new JsonArray();
            for (int m = 0; m <= months; m++) {
                double v = percentileAt(table, m, p[1]);
                if (Double.isNaN(v)) break;
                points.add(obj("x", m, "y", obj(w ? "kg" : "cm", round(v), w ? "lb" : "in", round(w ? v * LB_PER_KG : v / CM_PER_IN))));
            }
            curves.add(obj("id", String.valueOf((int) p[0]), "points", points));
        }
        return curves;
    }

    /** The measure at z-score z and the month: LMS at the table's months around it, linear between them; NaN past the table. */
    private static double percentileAt(JsonArray table, int month, double z) {
        for (int i = 1; i < table.size(); i++) {
            JsonArray a = table.get(i - 1).getAsJsonArray();
            JsonArray b = table.get(i).getAsJsonArray();
            int from = a.get(0).getAsInt();
            int to = b.get(0).getAsInt();
            if (month < from || month > to) continue;
            double t = (month - from) / (double) (to - from);
            return lms(a, z) * (1 - t) + lms(b, z) * t;
        }
        return Double.NaN;
    }

    /** The LMS method: M (1 + L S z)^(1/L), or M e^(S z) where L is 0. */
    private static double lms(JsonArray row, double z) {
        double l = row.get(1).getAsDouble();
        double m = row.get(2).getAsDouble();
        double s = row.get(3).getAsDouble();
        return l == 0 ? m * Math.exp(s * z) : m * Math.pow(1 + l * s * z, 1 / l);
    }

    private JsonObject solidsCategory(List<JsonObject> page, JsonObject cat, boolean any) {
        JsonArray entries = new JsonArray();
        for (JsonObject t : page) {
            JsonObject s = solids(t);
            List<String> names = new ArrayList<>();
            s.getAsJsonArray("foodItems").forEach(f -> names.add(str(f.getAsJsonObject(), "name")));
            entries.add(obj("healthCheckId", t.get("id"), "eatenAt", s.get("eatenAt"), "foodSummary", String.join(", ", names),
                    "reaction", s.get("reaction"), "isAllergic", s.get("isAllergic"), "notes", t.get("notes"),
                    "displayedAt", s.get("eatenAt"), "createdAt", t.get("createdAt"), "updatedAt", t.get("updatedAt")));
        }
        return obj("category", cat, "entries", entries, "historicalData", obj("solids", any));
    }

    // ---- foods ----

    private static JsonObject customFood(JsonObject body) {
        JsonObject f = body.has("custom_food") && body.get("custom_food").isJsonObject() ? body.getAsJsonObject("custom_food") : body;
        return obj("name", str(f, "name"), "defaultName", str(f, "name"), "type", "custom", "icon", "",
                "foodGroupId", Json.integer(f, 0, "food_group_id", "foodGroupId"));
    }

    private JsonObject group(int id) {
        for (JsonElement e : store.seedList("foodGroups")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** A food item as SolidEntryDetailResponse.FoodItem reads it: seed food ("default") or custom food. */
    private JsonObject food(int id, String type) {
        JsonObject f = null;
        if ("custom".equals(type)) f = store.customFoods.get(id);
        else for (JsonElement e : store.seedList("foods")) if (e.getAsJsonObject().get("id").getAsInt() == id) f = e.getAsJsonObject();
        if (f == null) return null;
        int groupId = Json.integer(f, 0, "groupId", "foodGroupId");
        JsonObject g = group(groupId);
        return obj("id", id, "defaultName", f.get("name"), "name", f.get("name"), "type", "custom".equals(type) ? "custom" : "default",
                "icon", "", "groupName", g == null ? null : g.get("name"), "groupId", groupId, "groupColor", g == null ? null : g.get("color"));
    }

    /** FoodResponse: the seed foods and the user's custom foods by group; with baby_id, whether each was tried. */
    private Res foods(Req req) {
        Integer babyId = req.q("baby_id") == null ? null : store.babyFor(req.userId(), req.qInt("baby_id", 0)).get("id").getAsInt();
        List<String> tried = new ArrayList<>();
        if (babyId != null) {
            for (JsonObject t : entries(babyId, "solids")) {
                solids(t).getAsJsonArray("foodItems").forEach(f -> tried.add(str(f.getAsJsonObject(), "type") + ":" + str(f.getAsJsonObject(), "id")));
            }
        }
        JsonArray groups = new JsonArray();
        for (JsonElement ge : store.seedList("foodGroups")) {
            JsonObject g = ge.getAsJsonObject();
            int gid = g.get("id").getAsInt();
            JsonArray items = new JsonArray();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : store.seedList("foods")) all.add(Json.with(e.getAsJsonObject(), "type", "default"));
            for (JsonObject cf : store.customFoods.values()) {
                if (cf.get("userId").getAsInt() == req.userId()) all.add(Json.with(cf, "groupId", cf.get("foodGroupId")));
            }
            for (JsonObject f : all) {
                if (Json.integer(f, 0, "groupId") != gid) continue;
                String key = str(f, "type") + ":" + str(f, "id");
                items.add(obj("id", f.get("id"), "defaultName", f.get("name"), "name", f.get("name"), "type", f.get("type"), "icon", "",
                        "keywords", f.has("keywords") ? f.get("keywords") : new JsonArray(), "tried", babyId == null ? null : tried.contains(key)));
            }
            groups.add(obj("id", gid, "defaultName", g.get("name"), "name", g.get("name"), "color", g.get("color"), "icon", g.get("icon"),
                    "items", items));
        }
        return Res.data(obj("groups", groups));
    }

    // ---- reports, widget ----

    /** The entries of the range as a plain-text report (the app saves the body as a file). */
    private Res report(Req req) {
        JsonObject baby = baby(req);
        Instant from = parse(req.q("start_date"));
        Instant to = parse(req.q("end_date"));
        StringBuilder text = new StringBuilder("Baby tracker report: ").append(str(baby, "name")).append('\n');
        for (JsonObject t : entries(baby.get("id").getAsInt(), req.q("category_id"))) {
            if ((from != null && start(t).isBefore(from)) || (to != null && start(t).isAfter(to))) continue;
            text.append(fmt(start(t))).append(' ').append(type(t)).append(' ').append(c(t)).append('\n');
        }
        return new Res(200, new com.google.gson.JsonPrimitive(text.toString()));
    }

    /** BabyTrackerWidgetResponse: the newest entry of each category of the user's first baby. */
    private Res widget(Req req) {
        JsonObject user = req.user();
        JsonObject f = store.defaultFamily(user.get("id").getAsInt());
        List<JsonObject> babies = f == null ? List.of() : store.babiesOf(f.get("id").getAsInt());
        if (babies.isEmpty()) throw new BackendServer.ApiError(404, "not_found", "No baby");
        JsonObject baby = babies.get(0);
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("trackerCategories")) {
            String type = e.getAsJsonObject().get("type").getAsString();
            List<JsonObject> list = entries(baby.get("id").getAsInt(), type);
            JsonObject t = list.isEmpty() ? null : list.get(0);
            JsonObject details = null;
            if (t != null && type.equals("feed")) details = obj("feed_type", isBreast(c(t)) ? "breast" : "bottle");
            else if (t != null && type.equals("diaper")) details = obj("diaper_type", diaper(t).getAsJsonObject("typeOfChange").get("name"));
            else if (t != null && type.equals("pump")) {
                // the widget shows the amount as it comes: with its unit, as the app writes amounts ("110 ml")
                String unit = "oz".equals(symbolOf(t, "ml")) ? "oz" : "ml";
                details = obj("total_amount", pump(t).getAsJsonObject("totalAmount").get(unit).getAsBigDecimal().stripTrailingZeros().toPlainString() + " " + unit);
            }
            else if (t != null && type.equals(GROWTH)) {
                JsonObject w = measure(t, "weight");
                JsonObject h = measure(t, "height");
                JsonObject hc = measure(t, "headCircumference");
                details = obj("weight_value", w == null ? null : w.get("kg").getAsString(), "height_value", h == null ? null : h.get("cm").getAsString(),
                        "head_value", hc == null ? null : hc.get("cm").getAsString());
            }
            // the widget reads the diaper's entry as "diapers" (BabyTrackerWidgetViewBuilder)
            out.add(obj("category", type.equals("diaper") ? "diapers" : type, "timestamp", t == null ? null : fmt(start(t)), "details", details == null ? JsonNull.INSTANCE : details));
        }
        return Res.data(obj("baby_tracker", obj("baby_name", baby.get("name"), "entries", out)));
    }
}
