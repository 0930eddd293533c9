// Stand-in for the app's own backend: today's activity plan, marking done, changing activities, past plans, streak.
package com.cyvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import static com.cyvafen.stubs.backend.Json.obj;

final class PlanHandler {
    static final int ITEMS_PER_DAY = 3;
    private final Store store;

    PlanHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.on("GET", "babies/activity_plans/current", this::current);
        r.on("POST", "babies/activity_plans/create_plans", req -> create(req, req.qInt("baby_id", -1)));
        r.on("POST", "babies/{baby_id}/plan/create", req -> create(req, req.intParam("baby_id")));
        r.on("GET", "babies/activity_plans/config", req -> Res.data(config(baby(req, req.qInt("baby_id", -1)))));
        r.on("GET", "babies/activity_plans/previous_plans", this::previous);
        r.on("GET", "babies/activity_plans/slideshow", req -> dayContent(req, "slideshows", "slideshow"));
        r.on("GET", "babies/activity_plans/article", req -> dayContent(req, "articles", "article"));
        r.on("GET", "babies/activity_plans/in_apps", req -> Res.data(store.seedList("inApps")));
        r.on("POST", "babies/activity_plans/create_on_demand_plans", req -> create(req, req.qInt("baby_id", -1)));
        r.on("POST", "babies/activity_plans/create_article_plans", req -> create(req, req.qInt("baby_id", -1)));
        r.on("GET", "babies/activity_plans/recommended_content", this::recommended);
        r.on("GET", "prenatal/plan/recommended_content", this::recommended);
        r.on("GET", "babies/{baby_id}/activity_plans/suggestions", this::suggestions);
        r.on("POST", "babies/{baby_id}/activity_plans/change", this::change);
        r.on("POST", "babies/plan/send_plan_view", req -> {
            req.user().addProperty("dapType", req.q("dap_type"));
            return Res.noContent();
        });
        r.on("POST", "activities/{activity_id}/done", req -> markDone(req, "activity", "activity_id"));
        r.on("POST", "slideshows/{slideshow_id}/done", req -> markDone(req, "slideshow", "slideshow_id"));
        r.on("POST", "articles/{article_id}/read", req -> markDone(req, "article", "article_id"));
        r.on("GET", "widgets/streak", req -> Res.data(obj("streak", streak(baby(req, defaultBabyId(req))))));
        r.on("POST", "widgets/streak", req -> {
            // the app posts once a day when it opens: the post records that day
            JsonObject baby = baby(req, defaultBabyId(req));
            synchronized (store) {
                store.doneDates.computeIfAbsent(baby.get("id").getAsInt(), k -> new TreeSet<>()).add(LocalDate.now().toString());
            }
            return Res.data(obj("streak", streak(baby)));
        });
        r.on("GET", "babies/{babyId}/activity_plans/{planId}/materials", this::materials);
    }

    private JsonObject baby(Req req, int babyId) {
        return store.babyFor(req.userId(), babyId);
    }

    private int defaultBabyId(Req req) {
        JsonObject user = req.user();
        if (req.q("baby_id") != null) return req.qInt("baby_id", -1);
        if (user.has("defaultChild") && "Baby".equals(user.getAsJsonObject("defaultChild").get("entityType").getAsString())) {
            return user.getAsJsonObject("defaultChild").get("entityId").getAsInt();
        }
        JsonObject f = store.defaultFamily(user.get("id").getAsInt());
        var babies = f == null ? java.util.List.<JsonObject>of() : store.babiesOf(f.get("id").getAsInt());
        if (babies.isEmpty()) throw new BackendServer.ApiError(404, "not_found", "No baby");
        return babies.get(0).get("id").getAsInt();
    }

    static LocalDate date(Req req) {
        String d = req.q("date");
        try {
            return d == null || d.isEmpty() ? LocalDate.now() : BabyHandler.date(d);
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    /** The plan day's items, made once per baby and date from the seed activities for the baby's age. */
    JsonArray day(JsonObject baby, LocalDate date) {
        int babyId = baby.get("id").getAsInt();
        String key = babyId + ":" + date;
        synchronized (store) {
            JsonArray items = store.planDays.get(key);
            if (items != null) return items;
            JsonArray pool = ContentJson.activitiesFor(store, (int) java.time.temporal.ChronoUnit.MONTHS.between(BabyHandler.birthday(baby), date));
            items = new JsonArray();
            int start = (int) (date.toEpochDay() % pool.size());
            for (int i = 0; i < Math.min(ITEMS_PER_DAY, pool.size()); i++) {
                JsonObject a = pool.get((start + i) % pool.size()).getAsJsonObject();
                items.add(obj("instanceId", store.nextId(), "type", "activity", "contentId", a.get("id"), "number", i + 1));
            }
            store.planDays.put(key, items);
            return items;
        }
    }

    private JsonObject itemJson(JsonObject item, int babyId, int userId) {
        String type = item.get("type").getAsString();
        JsonObject seed = store.seedById(type.equals("activity") ? "activities" : type + "s", item.get("contentId").getAsInt());
        JsonObject content = ContentJson.content(store, type, seed, babyId, userId);
        content.addProperty("instanceId", item.get("instanceId").getAsInt());
        return obj("instanceId", item.get("instanceId"), "type", type, "id", item.get("contentId"), "content", content,
                "completed", content.get("completed"), "viewed", content.get("viewed"), "isFavorite", content.get("faved"),
                "number", item.get("number"), "isLocked", content.get("locked"), "purpose", content.get("purpose"),
                "message", null, "code", null, "inDap", null, "milestone", null, "comments", content.get("comments"));
    }

    private Res current(Req req) {
        JsonObject baby = baby(req, req.qInt("baby_id", -1));
        int babyId = baby.get("id").getAsInt();
        int userId = req.userId();
        LocalDate date = date(req);
        JsonArray items = new JsonArray();
        for (JsonElement e : day(baby, date)) items.add(itemJson(e.getAsJsonObject(), babyId, userId));
        if (req.prefix.equals("v6")) {
            JsonArray contents = new JsonArray();
            JsonArray skills = new JsonArray();
            for (JsonElement e : items) {
                JsonObject c = e.getAsJsonObject().getAsJsonObject("content");
                contents.add(Json.with(c, "skillId", String.valueOf(c.get("skillId").getAsInt())));
                if (!c.get("skill").isJsonNull()) skills.add(obj("id", c.get("skillId"), "name", c.get("skillName")));
            }
            JsonObject plan = obj("skills", skills, "carouselTitle", "Today", "content", contents, "copy", "");
            // Until the baby takes its assessment, the default plan (under the assessment's start card); after it, the plan by skills.
            boolean pending = Json.bool(baby, true, "pendingInitialAssessment");
            return Res.data(obj("activityPlan", java.util.List.of(obj("showProgress", !pending, "blueBanner", "", "blueBannerSubtitle", "",
                    // The plan by skills reads on track, to reinforce and mastered, each a plan (its content may be empty).
                    "dap", obj("onTrack", plan, "toReinforce", obj("skills", new JsonArray(), "carouselTitle", "Today", "content", new JsonArray(), "copy", ""),
                            "mastered", obj("skills", new JsonArray(), "carouselTitle", "Today", "content", new JsonArray(), "copy", ""),
                            "upcoming", null, "notAnswer", obj("skillsCount", 0),
                            "default", pending ? obj("carouselTitle", "Today", "content", contents) : null),
                    "showUpcoming", false, "default_activity_plan_view", 1, "user_last_viewed_activity_plan_view", null,
                    "icon", true, "copies", new JsonArray()))));
        }
        JsonObject day = obj("date", date.toString(), "day", date.getDayOfWeek().getValue(), "items", items,
                "firstCardSkills", new JsonArray());
        return Res.data(obj("activityPlan", java.util.List.of(day), "code", "plan_ok", "fixed", false));
    }

    private Res create(Req req, int babyId) {
        JsonObject baby = baby(req, babyId);
        boolean force = "true".equals(req.q("force_create"));
        synchronized (store) {
            String key = babyId + ":" + LocalDate.now();
            if (force) store.planDays.remove(key);
            day(baby, LocalDate.now());
        }
        return Res.ok(obj("code", 200, "id", planId(baby), "message", "Plan created", "experiment", null));
    }

    private static int planId(JsonObject baby) {
        return baby.get("id").getAsInt() * 100 + (int) (LocalDate.now().toEpochDay() / 7 % 100);
    }

    JsonObject config(JsonObject baby) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        return obj("id", planId(baby), "createdAt", monday.toString(), "beginsAt", monday.toString(),
                "endsAt", monday.plusDays(6).toString(), "currentDayIndex", LocalDate.now().getDayOfWeek().getValue() - 1,
                "today", LocalDate.now().getDayOfWeek().getValue(), "canChange", true, "programmeDays", 7,
                "firstDapShow", !baby.has("planSeen"), "userHasUsedExtraLife", Json.integer(baby, 0, "extraLives") > 0,
                "initialAssessmentIsSkipped", Json.bool(baby, false, "initialAssessmentSkipped"), "finished", false,
                "experiment", null, "updateMilestone", false, "showUpdateMilestone", false);
    }

    private Res previous(Req req) {
        JsonObject baby = baby(req, req.qInt("baby_id", -1));
        int babyId = baby.get("id").getAsInt();
        var keys = new TreeSet<String>(java.util.Comparator.reverseOrder());
        synchronized (store) {
            for (String k : store.planDays.keySet()) {
                if (k.startsWith(babyId + ":") && LocalDate.parse(k.substring(k.indexOf(':') + 1)).isBefore(LocalDate.now())) keys.add(k);
            }
        }
        JsonArray weeks = new JsonArray();
        JsonArray days = new JsonArray();
        for (String k : keys) {
            JsonArray acts = new JsonArray();
            int doneCount = 0;
            for (JsonElement e : store.planDays.get(k)) {
                JsonObject it = e.getAsJsonObject();
                JsonObject seed = store.seedById("activities", it.get("contentId").getAsInt());
                boolean d = store.done.contains(babyId + ":activity:" + it.get("contentId").getAsInt());
                if (d) doneCount++;
                acts.add(obj("id", seed.get("id"), "name", seed.get("name"), "areaId", Json.integer(seed, 1, "areaId"),
                        "done", d, "instanceId", it.get("instanceId")));
            }
            days.add(obj("date", k.substring(k.indexOf(':') + 1), "activitiesTotal", acts.size(), "activitiesDone", doneCount, "activities", acts));
        }
        if (!days.isEmpty()) weeks.add(days);
        int page = req.qInt("page", 1);
        return Res.ok(obj("data", obj("activityPlans", page == 1 ? weeks : new JsonArray()),
                "meta", ContentJson.page(page, req.qInt("per_page", 10), weeks.size())));
    }

    private Res dayContent(Req req, String seedName, String type) {
        JsonObject baby = baby(req, req.qInt("baby_id", -1));
        JsonArray all = ContentJson.list(store, seedName, type, baby.get("id").getAsInt(), req.userId());
        return Res.data(obj("date", date(req).toString(), "items", all, type + "s", all, "code", "ok"));
    }

    /**
     * The day's recommended read (RecommendedContentResponse): one seed article, another each day, for the baby or
     * the pregnancy (pregnancy_id, as its other routes: no baby's state), titled in the request's locale.
     */
    private Res recommended(Req req) {
        int babyId = 0;
        if (req.q("pregnancy_id") != null) store.pregnancyFor(req.userId(), req.qInt("pregnancy_id", -1));
        else babyId = baby(req, req.qInt("baby_id", -1)).get("id").getAsInt();
        JsonArray articles = ContentJson.list(store, "articles", "article", babyId, req.userId());
        JsonElement article = articles.get((int) (date(req).toEpochDay() % articles.size()));
        String locale = String.valueOf(req.q("locale"));
        String title = locale.startsWith("es") ? "Recomendado para hoy" : locale.startsWith("pt") ? "Recomendado para hoje" : "Recommended for today";
        return Res.data(obj("contentType", "PlanArticle", "title", title, "content", article));
    }

    /** Other activities for the baby's age than those already in today's plan. */
    private Res suggestions(Req req) {
        JsonObject baby = baby(req, req.intParam("baby_id"));
        int babyId = baby.get("id").getAsInt();
        Set<Integer> inPlan = new java.util.HashSet<>();
        for (JsonElement e : day(baby, LocalDate.now())) inPlan.add(e.getAsJsonObject().get("contentId").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonElement e : ContentJson.activitiesFor(store, BabyHandler.ageInMonths(baby))) {
            JsonObject a = e.getAsJsonObject();
            if (!inPlan.contains(a.get("id").getAsInt())) out.add(ContentJson.content(store, "activity", a, babyId, req.userId()));
        }
        return Res.data(obj("code", out.isEmpty() ? "no_suggestions" : "ok", "activities", out));
    }

    /**
     * Swaps one plan item (by instance id, or old activity id) for new_activity, or the next suggestion.
     * The change dialog of the activity detail sends the plan activity's id as instance_id: an
     * instance_id that names no item of the day is taken as that activity's id.
     */
    private Res change(Req req) {
        JsonObject baby = baby(req, req.intParam("baby_id"));
        int babyId = baby.get("id").getAsInt();
        JsonArray items = day(baby, LocalDate.now());
        int instance = req.qInt("instance_id", -1);
        int oldActivity = req.qInt("old_activity_id", -1);
        boolean knownInstance = false;
        for (JsonElement e : items) knownInstance |= e.getAsJsonObject().get("instanceId").getAsInt() == instance;
        if (!knownInstance && oldActivity < 0) oldActivity = instance;
        synchronized (store) {
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                if (it.get("instanceId").getAsInt() != instance && it.get("contentId").getAsInt() != oldActivity) continue;
                int replacement = req.qInt("new_activity", -1);
                if (replacement < 0 || store.seedById("activities", replacement) == null) {
                    replacement = -1;
                    Set<Integer> inPlan = new java.util.HashSet<>();
                    for (JsonElement x : items) inPlan.add(x.getAsJsonObject().get("contentId").getAsInt());
                    for (JsonElement a : ContentJson.activitiesFor(store, BabyHandler.ageInMonths(baby))) {
                        int id = a.getAsJsonObject().get("id").getAsInt();
                        if (!inPlan.contains(id)) {
                            replacement = id;
                            break;
                        }
                    }
                    if (replacement < 0) throw new BackendServer.ApiError(422, "no_suggestions", "No other activity");
                }
                it.addProperty("contentId", replacement);
                it.addProperty("instanceId", store.nextId());
                JsonObject json = itemJson(it, babyId, req.userId());
                json.getAsJsonObject("content").addProperty("changed", true);
                return Res.data(json);
            }
        }
        throw new BackendServer.ApiError(404, "not_found", "Plan item not found");
    }

    private Res markDone(Req req, String type, String param) {
        int contentId = req.intParam(param);
        String seedName = type.equals("activity") ? "activities" : type + "s";
        if (store.seedById(seedName, contentId) == null) throw new BackendServer.ApiError(404, "not_found", type + " not found");
        JsonObject body = req.bodyObj();
        int babyId = req.qInt("baby_id", Json.integer(body, -1, "babyId", "baby_id"));
        int pregnancyId = req.qInt("pregnancy_id", Json.integer(body, -1, "pregnancyId", "pregnancy_id"));
        String owner;
        if (babyId > 0) owner = String.valueOf(store.babyFor(req.userId(), babyId).get("id").getAsInt());
        else if (pregnancyId > 0) owner = "p" + store.pregnancyFor(req.userId(), pregnancyId).get("id").getAsInt();
        else throw new BackendServer.ApiError(422, "invalid_params", "baby_id is required");
        synchronized (store) {
            store.done.add(owner + ":" + type + ":" + contentId);
            if (babyId > 0) store.doneDates.computeIfAbsent(babyId, k -> new TreeSet<>()).add(LocalDate.now().toString());
        }
        return Res.message(type + " marked as done", "done");
    }

    /** Current and best run of consecutive days with something done or the app opened, and this week's days. */
    JsonObject streak(JsonObject baby) {
        Set<String> dates = store.doneDates.getOrDefault(baby.get("id").getAsInt(), Set.of());
        int current = 0;
        LocalDate d = LocalDate.now();
        if (!dates.contains(d.toString())) d = d.minusDays(1);
        while (dates.contains(d.toString())) {
            current++;
            d = d.minusDays(1);
        }
        int best = 0;
        int run = 0;
        LocalDate prev = null;
        for (String s : new TreeSet<>(dates)) {
            LocalDate x = LocalDate.parse(s);
            run = prev != null && prev.plusDays(1).equals(x) ? run + 1 : 1;
            best = Math.max(best, run);
            prev = x;
        }
        var week = new ArrayList<JsonObject>();
        var widgetWeek = new ArrayList<JsonObject>(); // the widget's days: 0 Sunday, 1 Monday ... 6 (the streak screen's 1 Monday ... 7)
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) week.add(obj("day", i + 1, "was_day_done", dates.contains(monday.plusDays(i).toString())));
        for (int i = 0; i < 7; i++) widgetWeek.add(obj("day", (i + 1) % 7, "was_day_done", dates.contains(monday.plusDays(i).toString())));
        return obj("current_streak", current, "best_streak", best,
                "widget_kind", widgetKind(dates.contains(LocalDate.now().toString()), current),
                "timelines_update", new JsonArray(), "full_week_streak", week, "widget_week_streak", widgetWeek);
    }

    /** The widget's message in the app's names: keep going once today is done, save a running streak, else start. */
    private static String widgetKind(boolean doneToday, int current) {
        if (doneToday) return "keepGoing";
        return current > 0 ? "saveYourStreaks" : "startNow";
    }

    /** The materials of the plan's week: one entry per plan day so far, with the names its activities use. */
    private Res materials(Req req) {
        JsonObject baby = baby(req, req.intParam("babyId"));
        JsonArray materials = new JsonArray();
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        int planDay = 0; // the plan's days counted from its first, as past plans number them
        for (LocalDate d = monday; !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            if (d.isBefore(LocalDate.now()) && !store.planDays.containsKey(baby.get("id").getAsInt() + ":" + d)) continue;
            planDay++;
            JsonArray names = new JsonArray();
            for (JsonElement e : day(baby, d)) {
                JsonObject seed = store.seedById("activities", e.getAsJsonObject().get("contentId").getAsInt());
                if (seed.has("materialsList")) {
                    for (JsonElement m : seed.getAsJsonArray("materialsList")) {
                        if (!names.contains(m.getAsJsonObject().get("name"))) names.add(m.getAsJsonObject().get("name"));
                    }
                }
            }
            if (!names.isEmpty()) materials.add(obj("day", planDay, "materials", names, "date", d.toString()));
        }
        return Res.ok(obj("data", obj("materials", materials)));
    }
}
