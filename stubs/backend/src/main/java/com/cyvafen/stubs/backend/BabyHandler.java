// Stand-in for the app's own backend: babies, pregnancies (prenatal profiles), growth and lives.
package com.cyvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

import static com.cyvafen.stubs.backend.Json.obj;
import static com.cyvafen.stubs.backend.Json.str;

final class BabyHandler {
    static final int FREE_LIVES = 3;
    /** The weeks of gestation of a baby born at term, what the app sends unless told otherwise. */
    static final int FULL_TERM_WEEKS = 40;
    private final Store store;

    BabyHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("POST", "babies", this::create);
        r.on("GET", "babies/{baby_id}", req -> Res.data(obj("baby", babyJson(baby(req)))));
        r.on("PUT", "babies/{baby_id}", this::update);
        r.on("DELETE", "babies/{baby_id}", this::delete);
        r.on("POST", "babies/{baby_id}/weights", req -> growth(req, "weight"));
        r.on("POST", "babies/{baby_id}/heights", req -> growth(req, "height"));
        r.on("POST", "babies/{babyId}/reset_progress", req -> {
            int id = baby(req, "babyId").get("id").getAsInt();
            synchronized (store) {
                store.milestoneAnswers.keySet().removeIf(k -> k.startsWith(id + ":"));
            }
            return Res.message("Progress reset", "progress_reset");
        });
        r.on("POST", "babies/{babyId}/update_progress", req -> {
            baby(req, "babyId").addProperty("pendingNewSkills", false);
            return Res.message("Progress updated", "progress_updated");
        });
        r.on("POST", "babies/{babyId}/premature_notification", req -> {
            baby(req, "babyId").addProperty("pendingPrematureNotification", false);
            return Res.noContent();
        });
        r.on("POST", "babies/{babyId}/use_life", this::useLife);
        r.on("POST", "babies/{babyId}/earned_extra_life", req -> {
            JsonObject b = baby(req, "babyId");
            b.addProperty("extraLives", Json.integer(b, 0, "extraLives") + 1);
            return Res.noContent();
        });
        r.on("GET", "babies/{baby_id}/interests", req -> Res.data(interests(baby(req))));
        r.on("POST", "babies/{baby_id}/interests", req -> saveInterests(baby(req), req));
        r.on("GET", "babies/{baby_id}/features", req -> Res.data(features(baby(req))));
        r.on("POST", "babies/{baby_id}/features", req -> {
            JsonObject b = baby(req);
            Json.merge(features(b), req.bodyObj());
            return Res.data(features(b));
        });
        r.on("POST", "prenatal/pregnancies", this::createPregnancy);
        r.on("PUT", "pregnancies/{pregnancy_id}", this::updatePregnancy);
        r.on("DELETE", "pregnancies/{pregnancy_id}", this::deletePregnancy);
        r.on("PUT", "pregnancies/{pregnancy_id}/expected_babies/{expected_baby_id}", this::updateExpectedBaby);
        r.on("POST", "prenatal/interests", req -> {
            JsonObject p = store.pregnancyFor(req.userId(), req.qInt("pregnancy_id", -1));
            p.add("interests", req.body);
            return Res.message("Interests saved", "interests_saved");
        });
        r.on("POST", "prenatal/pregnancies/{pregnancy_id}/use_life", req -> {
            JsonObject p = store.pregnancyFor(req.userId(), req.intParam("pregnancy_id"));
            return spend(p, req);
        });
        r.on("GET", "prenatal/plan/baby_phase", this::babyPhase);
    }

    JsonObject baby(Req req) {
        return baby(req, "baby_id");
    }

    JsonObject baby(Req req, String param) {
        return store.babyFor(req.userId(), req.intParam(param));
    }

    static int ageInMonths(JsonObject b) {
        return (int) ChronoUnit.MONTHS.between(birthday(b), LocalDate.now());
    }

    /** A date as the app writes it: "2026-02-05" or, from formatDateForCyvafenBackend, "2026-2-5" (a time after 'T' is ignored). */
    static LocalDate date(String s) {
        return LocalDate.parse(s.trim().split("T")[0], java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d"));
    }

    static LocalDate birthday(JsonObject b) {
        try {
            return date(b.get("birthday").getAsString());
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    /** A baby as the app's Baby models read it (babyresponse.Baby, myFamily.BabyData, membership.Baby). */
    static JsonObject babyJson(JsonObject b) {
        LocalDate birthday = birthday(b);
        // the app sends the weeks of gestation (40 by default); as its BabyAgeCalculator, 36 or fewer
        // is premature up to two years of age, and the developmental age drops the weeks short of 40
        int gestation = Json.integer(b, FULL_TERM_WEEKS, "weeksBeforeBirth");
        long days = ChronoUnit.DAYS.between(birthday, LocalDate.now());
        boolean premature = gestation <= 36 && days / 30 <= 24;
        LocalDate developmental = premature ? birthday.plusWeeks(FULL_TERM_WEEKS - gestation) : birthday;
        int months = (int) ChronoUnit.MONTHS.between(birthday, LocalDate.now());
        int devMonths = (int) Math.max(0, ChronoUnit.MONTHS.between(developmental, LocalDate.now()));
        JsonObject o = b.deepCopy();
        o.remove("interests");
        o.remove("features");
        // the days are those past the whole months ("10 months, 4 days"), as the family section shows them
        Json.merge(o, obj("ageGroup", ageGroup(months), "isPremature", premature, "ageInMonths", months,
                "ageMonths", months, "ageWeeks", days / 7, "age", months,
                "ageDays", ChronoUnit.DAYS.between(birthday.plusMonths(months), LocalDate.now()),
                "developmentalAgeInMonths", devMonths,
                "developmentalAgeDays", Math.max(0, ChronoUnit.DAYS.between(developmental.plusMonths(devMonths), LocalDate.now())),
                "isPrenatal", false, "isPregnancy", false));
        return o;
    }

    /** A picture's sizes, or null for none (the app then draws the baby's initial). */
    private static JsonObject avatar(String url) {
        return url == null || url.isBlank() ? null : obj("size1", url, "size2", url, "size3", url);
    }

    static String ageGroup(int months) {
        if (months < 12) return "0-12";
        if (months < 24) return "12-24";
        if (months < 36) return "24-36";
        return "36-72";
    }

    private Res create(Req req) {
        JsonObject user = req.user();
        JsonObject body = req.bodyObj();
        String name = str(body, "name");
        String birthday = str(body, "birthday");
        if (name == null || name.isBlank() || birthday == null) throw new BackendServer.ApiError(422, "invalid_params", "Name and birthday are required");
        try {
            birthday = date(birthday).toString();
        } catch (DateTimeParseException e) {
            throw new BackendServer.ApiError(422, "invalid_birthday", "Invalid birthday");
        }
        int familyId = Json.integer(body, 0, "familyId", "family_id");
        JsonObject family = familyId == 0 ? store.defaultFamily(user.get("id").getAsInt()) : store.families.get(familyId);
        if (family == null || store.membershipOf(user.get("id").getAsInt(), family.get("id").getAsInt()) == null) {
            throw new BackendServer.ApiError(404, "not_found", "Family not found");
        }
        JsonObject b = obj("id", store.nextId(), "name", name, "lastname", str(body, "lastName", "lastname", "last_name"),
                "gender", str(body, "gender"), "birthday", birthday, "weeksBeforeBirth", Json.integer(body, FULL_TERM_WEEKS, "weeksBeforeBirth", "weeks_before_birth"),
                "avatar", avatar(str(body, "avatar")),
                "createdAt", Instant.now().getEpochSecond(), "familyId", family.get("id"), "initialAssessmentId", store.nextId(),
                "pendingInitialAssessment", true, "pendingIaReminder", null, "pendingNewSkills", false,
                "changeWeeksBirth", true, "changeAge", true, "pendingPrematureNotification", false, "classroomsBaby", null,
                "livesUsed", 0);
        synchronized (store) {
            store.babies.put(b.get("id").getAsInt(), b);
            int expected = Json.integer(body, 0, "expectedBabyId", "expected_baby_id");
            if (expected > 0) {
                for (JsonObject p : store.pregnancies.values()) {
                    for (JsonElement e : p.getAsJsonArray("expectedBabies")) {
                        if (e.getAsJsonObject().get("id").getAsInt() == expected) p.addProperty("born", true);
                    }
                }
            }
            if (!user.has("defaultChild")) user.add("defaultChild", obj("entityId", b.get("id"), "entityType", "Baby"));
        }
        return Res.data(obj("baby", babyJson(b), "message", "Baby created", "assignedLives", FREE_LIVES));
    }

    private Res update(Req req) {
        JsonObject b = baby(req);
        JsonObject body = req.bodyObj();
        for (String[] k : new String[][]{{"name", "name"}, {"lastname", "lastname"}, {"gender", "gender"}, {"birthday", "birthday"}}) {
            String v = str(body, k[1]);
            if (v != null && !v.isEmpty()) b.addProperty(k[0], v);
        }
        String weeks = str(body, "weeks_before_birth", "weeksBeforeBirth");
        if (weeks != null && !weeks.isEmpty()) b.addProperty("weeksBeforeBirth", Integer.parseInt(weeks.trim()));
        if (body.has("avatar")) b.add("avatar", avatar(str(body, "avatar")));
        return Res.data(obj("baby", babyJson(b)));
    }

    private Res delete(Req req) {
        JsonObject b = baby(req);
        int id = b.get("id").getAsInt();
        synchronized (store) {
            store.babies.remove(id);
            store.tracks.values().removeIf(t -> t.get("babyId").getAsInt() == id);
            store.reminders.values().removeIf(t -> t.get("entityId").getAsInt() == id);
        }
        return Res.data(obj("message", "Baby deleted", "code", "baby_deleted"));
    }

    /** Weight or height becomes a growth track, as the baby tracker lists it. */
    private Res growth(Req req, String kind) {
        JsonObject b = baby(req);
        JsonObject body = req.bodyObj();
        double value;
        try {
            value = Double.parseDouble(String.valueOf(str(body, kind)));
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(422, "invalid_params", kind + " is required");
        }
        String date = str(body, "date");
        JsonObject checkable = "weight".equals(kind) ? obj("weight", obj("amount", value, "originalMeasurement", "kg"))
                : obj("height", obj("length", value, "originalMeasurement", "cm"));
        checkable.addProperty("measuredAt", date == null ? TrackerHandler.fmt(Instant.now()) : date);
        TrackerHandler.storeTrack(store, b, TrackerHandler.GROWTH, checkable, null);
        return Res.message(kind + " saved", kind + "_saved");
    }

    private Res useLife(Req req) {
        return spend(baby(req, "babyId"), req);
    }

    /** One of the free plan's lives is spent on locked content; none left -> 422. */
    private Res spend(JsonObject owner, Req req) {
        synchronized (store) {
            int used = Json.integer(owner, 0, "livesUsed");
            int total = FREE_LIVES + Json.integer(owner, 0, "extraLives");
            if (used >= total) {
                throw new BackendServer.ApiError(422, "no_lives", "No lives left");
            }
            owner.addProperty("livesUsed", used + 1);
            String activity = req.q("activity_id");
            if (activity != null) owner.addProperty("unlocked:" + activity, true);
            int remaining = Math.max(0, total - used - 1);
            return Res.data(obj("dapLifes", obj("remainingLives", remaining, "usedLives", used + 1, "totalLives", total,
                    "remaining_lives", remaining, "activitiesLeft", remaining)));
        }
    }

    private JsonObject interests(JsonObject b) {
        if (!b.has("interests")) b.add("interests", obj("interests", new JsonArray(), "selected", new JsonArray()));
        JsonObject saved = b.getAsJsonObject("interests");
        JsonArray all = new JsonArray();
        for (JsonElement e : store.seedList("healthInterests")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            boolean sel = false;
            for (JsonElement s : saved.getAsJsonArray("selected")) sel |= s.getAsInt() == i.get("id").getAsInt();
            i.addProperty("selected", sel);
            all.add(i);
        }
        return obj("interests", all, "selected", saved.get("selected"));
    }

    private Res saveInterests(JsonObject b, Req req) {
        interests(b);
        JsonArray ids = new JsonArray();
        JsonElement body = req.body;
        JsonElement list = body.isJsonArray() ? body : null;
        if (list == null && body.isJsonObject()) {
            for (String k : new String[]{"interests", "interest_ids", "interestIds", "ids"}) {
                if (body.getAsJsonObject().has(k)) list = body.getAsJsonObject().get(k);
            }
        }
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (!e.isJsonObject()) { ids.add(e); continue; }
                // The health-interests screen sends every interest as {interest_id, selected}.
                JsonObject o = e.getAsJsonObject();
                if (o.has("selected") && !o.get("selected").getAsBoolean()) continue;
                ids.add(o.has("interest_id") ? o.get("interest_id") : o.get("id"));
            }
        }
        b.getAsJsonObject("interests").add("selected", ids);
        return Res.data(interests(b));
    }

    private static JsonObject features(JsonObject b) {
        if (!b.has("features")) b.add("features", new JsonObject());
        return b.getAsJsonObject("features");
    }

    // ---- pregnancies

    /** The pregnancy's stored due date (today when it can't be read). */
    private static LocalDate due(JsonObject p) {
        try {
            return date(p.get("expectedBirthday").getAsString());
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    static JsonObject pregnancyJson(JsonObject p) {
        long dueWeeks = Math.max(0, ChronoUnit.WEEKS.between(LocalDate.now(), due(p)));
        int ageInWeeks = (int) Math.max(0, 40 - dueWeeks);
        JsonObject o = p.deepCopy();
        o.remove("interests");
        JsonArray babies = o.getAsJsonArray("expectedBabies");
        JsonObject first = babies.size() > 0 ? babies.get(0).getAsJsonObject() : new JsonObject();
        Json.merge(o, obj("ageInWeeks", ageInWeeks, "dueWeeks", dueWeeks, "month", Math.min(9, ageInWeeks / 4 + 1),
                "trimester", ageInWeeks < 14 ? 1 : ageInWeeks < 28 ? 2 : 3, "twins", babies.size() > 1,
                "expectedBabyId", first.get("id"), "gender", first.get("gender"), "age", ageInWeeks, "isPregnancy", true));
        return o;
    }

    private Res createPregnancy(Req req) {
        JsonObject user = req.user();
        JsonObject body = req.bodyObj();
        String due = str(body, "expectedBirthday", "expected_birthday");
        if (due == null) throw new BackendServer.ApiError(422, "invalid_params", "Expected birthday is required");
        int familyId = Json.integer(body, 0, "familyId", "family_id");
        JsonObject family = familyId == 0 ? store.defaultFamily(user.get("id").getAsInt()) : store.families.get(familyId);
        if (family == null || store.membershipOf(user.get("id").getAsInt(), family.get("id").getAsInt()) == null) {
            throw new BackendServer.ApiError(404, "not_found", "Family not found");
        }
        JsonArray expected = new JsonArray();
        JsonElement attrs = body.get(body.has("expectedBabiesAttributes") ? "expectedBabiesAttributes" : "expected_babies_attributes");
        if (attrs != null && attrs.isJsonArray()) {
            for (JsonElement e : attrs.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                expected.add(obj("id", store.nextId(), "name", str(a, "name"), "gender", str(a, "gender"),
                        "avatar", obj("size1", "", "size2", "")));
            }
        }
        if (expected.isEmpty()) expected.add(obj("id", store.nextId(), "name", "", "gender", null, "avatar", obj("size1", "", "size2", "")));
        JsonObject first = expected.get(0).getAsJsonObject();
        JsonObject p = obj("id", store.nextId(), "name", first.get("name"), "expectedBirthday", due, "born", false,
                "avatar", obj("size1", "", "size2", ""), "familyId", family.get("id"), "expectedBabies", expected,
                "createdAt", Instant.now().getEpochSecond(), "livesUsed", 0);
        store.pregnancies.put(p.get("id").getAsInt(), p);
        if (!user.has("defaultChild")) user.add("defaultChild", obj("entityId", p.get("id"), "entityType", "Pregnancy"));
        return Res.data(obj("message", "Pregnancy created", "code", "pregnancy_created", "pregnancy", pregnancyJson(p)));
    }

    private Res updatePregnancy(Req req) {
        JsonObject p = store.pregnancyFor(req.userId(), req.intParam("pregnancy_id"));
        JsonObject body = req.bodyObj();
        String due = req.q("expected_birthday") != null ? req.q("expected_birthday") : str(body, "expectedBirthday", "expected_birthday");
        if (due != null) p.addProperty("expectedBirthday", due);
        if (body.has("born")) p.addProperty("born", Json.bool(body, false, "born"));
        return prenatalResponse(p, p.getAsJsonArray("expectedBabies").get(0).getAsJsonObject());
    }

    private Res updateExpectedBaby(Req req) {
        JsonObject p = store.pregnancyFor(req.userId(), req.intParam("pregnancy_id"));
        int id = req.intParam("expected_baby_id");
        JsonObject body = req.bodyObj();
        for (JsonElement e : p.getAsJsonArray("expectedBabies")) {
            JsonObject eb = e.getAsJsonObject();
            if (eb.get("id").getAsInt() != id) continue;
            if (str(body, "name") != null) eb.addProperty("name", str(body, "name"));
            if (body.has("gender")) eb.addProperty("gender", str(body, "gender"));
            if (str(body, "expected_birthday", "expectedBirthday") != null) {
                p.addProperty("expectedBirthday", str(body, "expected_birthday", "expectedBirthday"));
            }
            if (body.has("avatar")) eb.add("avatar", obj("size1", str(body, "avatar"), "size2", str(body, "avatar")));
            p.addProperty("name", p.getAsJsonArray("expectedBabies").get(0).getAsJsonObject().get("name").getAsString());
            return prenatalResponse(p, eb);
        }
        throw new BackendServer.ApiError(404, "not_found", "Expected baby not found");
    }

    /**
     * The query's pregnancy on the query's date (else today): weeks pregnant are 40 less the whole weeks left
     * to its due date; the seed's babyPhases give the size words of the range that holds them, and the phase's
     * picture is a plain square of its colour that the stand-in serves (images/RRGGBB.png).
     */
    private Res babyPhase(Req req) {
        JsonObject p = store.pregnancyFor(req.userId(), req.qInt("pregnancy_id", -1));
        LocalDate day;
        try {
            day = date(req.q("date"));
        } catch (RuntimeException e) {
            day = LocalDate.now();
        }
        long weeksLeft = Math.max(0, ChronoUnit.WEEKS.between(day, due(p)));
        int weeks = (int) Math.max(0, FULL_TERM_WEEKS - weeksLeft);
        JsonObject phase = null;
        for (JsonElement e : store.seedList("babyPhases")) {
            if (phase == null || Json.integer(e.getAsJsonObject(), 0, "fromWeek") <= weeks) phase = e.getAsJsonObject();
        }
        return Res.ok(obj("pregnancyId", p.get("id"), "expectedBirthday", p.get("expectedBirthday"), "phase", Json.with(phase,
                "intro", "My baby is now the size of", "image", req.origin + "images/" + str(phase, "color").substring(1) + ".png",
                "dueDate", "My baby will be here in " + weeksLeft + (weeksLeft == 1 ? " week" : " weeks"),
                "pregnancyTime", "I am " + weeks + " weeks pregnant", "pregnancyTimeWeeks", weeks)));
    }

    private static Res prenatalResponse(JsonObject p, JsonObject expectedBaby) {
        JsonObject pj = pregnancyJson(p);
        return Res.data(obj("expectedBaby", expectedBaby, "dueWeeks", pj.get("dueWeeks"), "ageInWeeks", pj.get("ageInWeeks"),
                "changeAge", true, "message", "Pregnancy updated", "code", "pregnancy_updated"));
    }

    private Res deletePregnancy(Req req) {
        JsonObject p = store.pregnancyFor(req.userId(), req.intParam("pregnancy_id"));
        store.pregnancies.remove(p.get("id").getAsInt());
        return Res.data(obj("message", "Pregnancy deleted", "code", "pregnancy_deleted"));
    }
}
