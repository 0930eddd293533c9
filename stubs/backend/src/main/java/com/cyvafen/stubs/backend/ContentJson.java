// Stand-in for the app's own backend: turns seed content into the shapes of the app's content models.
package com.cyvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

import static com.cyvafen.stubs.backend.Json.obj;

/** Seed entries hold the core fields; the keys each model spells its own way are derived here. */
final class ContentJson {
    private ContentJson() {
    }

    static JsonObject sizes(String url) {
        return obj("size1", url, "size2", url, "size3", url, "size4", url, "size5", url, "size6", url);
    }

    /** Seed activity/article/slideshow plus the state of this baby and user (done, faved, locked). */
    static JsonObject content(Store store, String type, JsonObject seed, int babyId, int userId) {
        int id = seed.get("id").getAsInt();
        String thumb = seed.has("thumbnail") ? seed.get("thumbnail").getAsString() : "";
        String name = seed.has("name") ? seed.get("name").getAsString() : seed.get("title").getAsString();
        boolean done = store.done.contains(babyId + ":" + type + ":" + id);
        boolean faved = store.favs.contains(userId + ":" + type + ":" + id);
        boolean premium = seed.has("premium") && seed.get("premium").getAsBoolean();
        JsonObject baby = store.babies.get(babyId);
        boolean unlocked = baby != null && baby.has("unlocked:" + id);
        boolean locked = premium && !unlocked && !paid(store, babyId, userId); // free plan: premium content stays locked
        JsonObject skill = seed.has("skillId") ? store.seedById("skills", seed.get("skillId").getAsInt()) : null;
        int areaId = Json.integer(seed, 1, "areaId");
        JsonObject o = obj("id", id, "contentId", id, "name", name, "title", name, "type", type, "contentType", type,
                "content_type", type, "description", "", "purpose", "", "shortDescription", "", "short_description", "",
                "body", "", "age", 0, "minAge", 0, "ageGroup", "0-12", "age_group", "0-12", "areaId", areaId,
                "area_id", areaId, "domainId", areaId, "activityType", "video", "activity_type", "video",
                "embedCode", "", "likesCount", 0, "likes_count", 0, "videoId", "", "shareableVideoUrl", "", "shareable_video_url", "",
                "shareableThumbnailUrl", thumb, "shareable_thumbnail_url", thumb, "audio", "", "thumbnail", thumb,
                "thumbnails", sizes(thumb), "picture", thumb, "link", "", "videoUrls", sizes(""), "video_urls", sizes(""),
                "videoProviderThumbnails", sizes(thumb), "video_provider_thumbnails", sizes(thumb), "videoLength", Json.str(seed, "duration"),
                "materialsList", new JsonArray(), "materials", new JsonArray(), "milestones", new JsonArray(),
                "pendingMilestones", new JsonArray(), "activityScaffolds", new JsonArray(), "activityThemes", new JsonArray(),
                "toys", new JsonArray(), "collections", new JsonArray(), "interests", new JsonArray(),
                "isSkipActive", false, "skipSecond", 0, "isHoliday", false, "is_holiday", false, "overallRatingAvg", 0, "overall_rating_avg", 0, "rating", null,
                "skillId", skill == null ? 0 : skill.get("id"), "skillTitle", skill == null ? null : skill.get("title"),
                "skillName", skill == null ? null : skill.get("title"),
                "skill", skill == null ? null : obj("id", skill.get("id"), "title", skill.get("title"), "name", skill.get("title"), "areaId", skill.get("areaId")),
                "firstSkill", skill == null ? null : obj("id", skill.get("id"), "title", skill.get("title"), "areaId", skill.get("areaId")),
                "mainCollection", null, "comments", obj("count", store.comments.getOrDefault(type + "s:" + id, java.util.List.of()).size(), "recent", new JsonArray()),
                "done", done, "complete", done, "completed", done, "read", done, "viewed", done, "view", done,
                "faved", faved, "favorite", faved, "isFavorite", faved, "locked", locked, "dapLifesChecked", unlocked,
                "dap_lifes_checked", unlocked, "dapLifeCheck", unlocked, "shareable", true, "reinforced", false,
                "changed", false, "isOriginal", true, "is_original", true, "pastDapsCompleted", done);
        Json.merge(o, seed);
        o.remove("premium");
        if (seed.has("thumbnail")) o.add("thumbnails", sizes(thumb));
        o.addProperty("age_group", o.get("ageGroup").getAsString());
        // The catalog's activities read activity_type as their kind (ActivityType: "activity", ...), the player's
        // ActivityDetail reads activityType ("video").
        o.addProperty("activity_type", type.equals("activity") ? "activity" : o.get("activityType").getAsString());
        return o;
    }

    /** Whether the baby's family (without a baby, the user's default family) paid: its premium content opens. */
    static boolean paid(Store store, int babyId, int userId) {
        JsonObject baby = store.babies.get(babyId);
        JsonObject family = baby != null ? store.families.get(baby.get("familyId").getAsInt()) : store.defaultFamily(userId);
        return family != null && store.paidFamilies.containsKey(family.get("id").getAsInt());
    }

    static JsonArray list(Store store, String seedName, String type, int babyId, int userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList(seedName)) out.add(content(store, type, e.getAsJsonObject(), babyId, userId));
        return out;
    }

    /** Seed activities whose age range holds the baby's age in months. */
    static JsonArray activitiesFor(Store store, int ageMonths) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (Json.integer(a, 0, "minAge") <= ageMonths && ageMonths <= Json.integer(a, 72, "maxAge")) out.add(a);
        }
        return out.isEmpty() ? store.seedList("activities") : out;
    }

    static JsonObject page(int page, int size, int total) {
        int pages = Math.max(1, (total + size - 1) / size);
        return obj("number", page, "size", size, "total", total, "totalPages", pages, "page", page, "perPage", size,
                "per_page", size, "total_pages", pages, "currentPage", page, "current_page", page, "lastPage", pages);
    }

    /** The items of one page (page counts from 1). */
    static JsonArray slice(List<? extends JsonElement> items, int page, int size) {
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) slice.add(items.get(i));
        return slice;
    }

    /** One page of items as {"data": [...], "meta": ..., "links": ...}. */
    static Res paged(JsonArray items, Req req) {
        int page = Math.max(1, req.qInt("page", req.qInt("page[number]", 1)));
        int size = Math.max(1, req.qInt("per_page", req.qInt("page[size]", 20)));
        JsonArray slice = slice(items.asList(), page, size);
        return Res.ok(obj("data", slice, "meta", page(page, size, items.size()),
                "links", obj("self", null, "first", null, "prev", null, "next", null, "last", null)));
    }
}
