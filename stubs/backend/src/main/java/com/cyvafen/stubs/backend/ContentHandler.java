// Stand-in for the app's own backend: catalog, search, collections, activities, articles, slideshows,
// comments, favorites, skills and milestones.
package com.cyvafen.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.cyvafen.stubs.backend.Json.obj;
import static com.cyvafen.stubs.backend.Json.str;

final class ContentHandler {
    private final Store store;

    ContentHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
        // single items
        r.on("GET", "activities/{activity_id}", req -> {
            // the item's fields, and the same item under "activity" (the player's ActivityDetail)
            JsonObject a = item(req, "activities", "activity", "activity_id");
            // the milestones of the activity's skill, with the baby's answers, and the skill as the player reads it
            int skillId = a.get("skillId").getAsInt();
            if (skillId > 0) {
                a.add("milestones", milestonesOfSkill(skillId, owner(req)));
                JsonObject icon = obj("size1", a.get("thumbnail"), "size2", a.get("thumbnail"), "size3", a.get("thumbnail"));
                a.getAsJsonObject("skill").add("skillId", Json.el(skillId));
                a.getAsJsonObject("skill").add("skillTitle", a.get("skillTitle"));
                a.getAsJsonObject("skill").add("skillIcons", obj("circle", icon, "regular", icon, "withoutBackground", icon));
            }
            JsonObject d = a.deepCopy();
            d.add("activity", a);
            return Res.data(d);
        });
        r.on("GET", "articles/{article_id}", this::article);
        r.on("GET", "prenatal/plan/articles/{article_id}", this::article);
        r.on("GET", "slideshows/{slideshow_id}", this::slideshow);
        r.on("GET", "activities/{activity_id}/milestones", req -> {
            JsonObject a = item(req, "activities", "activity", "activity_id");
            return Res.data(obj("milestones", milestonesOfSkill(a.get("skillId").getAsInt(), owner(req))));
        });
        r.on("GET", "activities/{activity_id}/recommend_after_complete", req -> Res.data(obj("activities", related(req, "activity_id"))));
        r.on("GET", "activities/{activity_id}/ondemand_activities", req -> Res.data(obj("activities", related(req, "activity_id"))));
        // favorites
        for (String[] t : new String[][]{{"activities", "activity", "activity_id"}, {"articles", "article", "article_id"},
                {"slideshows", "slideshow", "slideshow_id"}, {"master_class_lessons", "lesson", "master_class_lesson_id"}}) {
            r.on("POST", t[0] + "/{" + t[2] + "}/fav", req -> fav(req, t[1], t[2], true));
            r.on("POST", t[0] + "/{" + t[2] + "}/unfav", req -> fav(req, t[1], t[2], false));
        }
        r.on("GET", "activities/favorites", req -> favorites(req, "activities", "activity", "activities"));
        r.on("GET", "articles/favorites", req -> favorites(req, "articles", "article", "articles"));
        r.on("GET", "slideshows/favorites", req -> favorites(req, "slideshows", "slideshow", "slideshows"));
        r.on("GET", "users/fav_content", this::favContent);
        r.on("PUT", "user_content_likes", req -> {
            JsonObject b = req.bodyObj();
            String key = req.userId() + ":like:" + str(b, "contentType", "content_type") + ":" + str(b, "contentId", "content_id");
            boolean liked = Json.bool(b, true, "liked", "like");
            if (liked) store.favs.add(key); else store.favs.remove(key);
            return Res.data(obj("liked", liked));
        });
        // rating and feedback
        r.on("POST", "activities/{activity_id}/rate", req -> rate(req, "activity", req.intParam("activity_id")));
        r.on("POST", "activities/rate_activity", req -> rate(req, "activity", Json.integer(req.bodyObj(), -1, "activityId", "activity_id")));
        r.on("POST", "master_class_lessons/rate", req -> rate(req, "lesson", Json.integer(req.bodyObj(), -1, "masterClassLessonId", "master_class_lesson_id", "id")));
        r.on("POST", "catalogue/feedback", req -> {
            req.user().addProperty("lastFeedback", req.q("comment"));
            return Res.message("Feedback received", "feedback_received");
        });
        r.on("POST", "search_ia/rate_search", req -> rate(req, "search", 0));
        // comments
        r.on("GET", "{resource}/{resource_id}/comments", this::comments);
        r.on("POST", "{resource}/{resource_id}/comments", this::postComment);
        // catalog and search
        r.on("GET", "catalogue", this::search);
        r.on("GET", "search/native", this::search);
        r.on("GET", "search/algolia", this::search);
        r.on("GET", "activities/search", this::search);
        r.on("GET", "search_ia/search", this::searchIa);
        r.on("GET", "catalogue/catalog_filters", req -> Res.data(store.seedObj("searchFilters")));
        r.on("GET", "search_category/list_search_categories", req -> Res.data(obj("categories", store.seedList("categories"),
                "title", "Explore by category", "searchCategories", searchCategories())));
        r.on("GET", "search_category/display_search", req -> Res.data(obj("categories", store.seedList("categories"), "lastSearches", new JsonArray(),
                "showSearch", true)));
        r.on("GET", "catalogue/activities", req -> filtered(req, "activities", "activity"));
        r.on("GET", "catalogue/articles", req -> filtered(req, "articles", "article"));
        r.on("GET", "activities", req -> filtered(req, "activities", "activity"));
        r.on("GET", "activities/classes", req -> filtered(req, "activities", "activity"));
        r.on("GET", "plan_articles", req -> filtered(req, "articles", "article"));
        r.on("GET", "catalogue/tags", req -> Res.ok(obj("data", obj("tags", store.seedList("skills")), "meta", ContentJson.page(1, 50, store.seedList("skills").size()))));
        r.on("GET", "age_ranges", req -> Res.data(obj("age_ranges", ageRanges())));
        r.on("GET", "babies/{baby_id}/content_by_age_range", this::babyContent);
        r.on("GET", "babies/{baby_id}/content_by_skill", this::babyContent);
        // collections
        r.on("GET", "collections", this::collections);
        r.on("GET", "activity_collections", this::subjectCollections);
        r.on("GET", "activity_collections/{collection_id}/sell_toys", this::toys);
        r.on("GET", "plan_article_collections", this::collections);
        r.on("GET", "collections/{collectionId}", this::collection);
        r.on("GET", "collections/{collectionId}/{type}", this::collection);
        r.on("GET", "activity_collections/{collectionId}/activities", this::collection);
        r.on("GET", "plan_article_collections/{collectionId}/plan_articles", this::collection);
        // experts, interests, master classes, categories
        r.on("GET", "experts", req -> Res.data(obj("experts", experts())));
        r.on("GET", "experts/{id}", req -> Res.data(obj("expert", expert(seedItem("experts", req.intParam("id"))))));
        r.on("GET", "experts/{id}/classes", req -> filtered(req, "activities", "activity"));
        r.on("GET", "interests", req -> Res.data(obj("interests", interests())));
        r.on("GET", "interests/{id}", req -> Res.data(interest(seedItem("interests", req.intParam("id")))));
        r.on("GET", "interests/{id}/activities", req -> {
            req.query.put("interest_id", req.param("id")); // the interest's own, as the seed's interestIds link them
            return filtered(req, "activities", "activity");
        });
        // The list as its readers read it (MasterClassesResponse): data.masterClasses, each as its detail gives it.
        r.on("GET", "master_classes", req -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : store.seedList("masterClasses")) all.add(masterClassJson(req, e.getAsJsonObject()));
            return Res.ok(obj("data", obj("masterClasses", all), "meta", ContentJson.page(1, Math.max(1, all.size()), all.size())));
        });
        r.on("GET", "master_classes/{id}", this::masterClass);
        r.on("GET", "categories/get_categories", req -> Res.data(obj("categories", store.seedList("categories"))));
        r.on("GET", "categories/get_subcategories", this::interestSubcategories);
        r.on("GET", "subcategories/subcategory_baby_age", req -> Res.data(obj("subcategories", store.seedList("subcategories"))));
        r.on("GET", "subcategories/{id}/get_contents", req -> Res.data(obj("contents", subcategoryContents(req))));
        r.on("GET", "subcategories/{id}/carousel_contents", req -> Res.data(obj("contents", allContent(req))));
        r.on("GET", "search_category/detail", this::searchCategoryDetail);
        r.on("GET", "search_category/carousel_recommending_content", req -> Res.data(obj("contents", allContent(req),
                "title", "Recommended for you", "content", contentItems(req, ""))));
        r.on("GET", "area_content/count_content", req -> Res.data(obj("areas", store.seedList("areas"))));
        r.on("GET", "area_content/content_detail", req -> Res.data(obj("contents", allContent(req))));
        r.on("GET", "prenatal_collections", this::collections);
        r.on("GET", "prenatal_collections/{collectionId}", this::collection);
        r.on("GET", "prenatal_tags", req -> Res.data(obj("tags", store.seedList("interests"))));
        r.on("GET", "prenatal/plan/activities", this::prenatalPlan);
        r.on("GET", "prenatal/plan/articles", req -> Res.data(obj("items", list(req, "articles", "article"), "articles", list(req, "articles", "article"))));
        r.on("GET", "prenatal/plan/in_apps", req -> Res.data(store.seedList("inApps")));
        r.on("GET", "prenatal/plan/daily_content", this::prenatalDailyContent);
        r.on("GET", "prenatal/plan/parenting_content", this::prenatalParentingContent);
        r.on("GET", "prenatal/plan/config", req -> Res.data(obj("id", req.qInt("pregnancy_id", 0), "createdAt", java.time.LocalDate.now().toString(),
                "beginsAt", java.time.LocalDate.now().toString(), "endsAt", java.time.LocalDate.now().plusDays(6).toString(),
                "currentDayIndex", 0, "today", 1, "canChange", false, "programmeDays", 7, "firstDapShow", false,
                "userHasUsedExtraLife", false, "initialAssessmentIsSkipped", true, "finished", false, "experiment", null,
                "updateMilestone", false, "showUpdateMilestone", false)));
        r.on("POST", "prenatal/plan/create_plans", req -> Res.ok(obj("code", 200, "id", req.qInt("pregnancy_id", 0), "message", "Plan created", "experiment", null)));
        // skills, areas and milestones
        r.on("GET", "areas", req -> Res.data(obj("areas", store.seedList("areas"))));
        r.on("GET", "skills", req -> Res.data(obj("skills", skills(owner(req)))));
        r.on("GET", "skills/{id}", req -> Res.data(obj("skill", skill(req.intParam("id"), owner(req)))));
        r.on("GET", "skills/{skill_id}/master_milestones", req -> Res.data(obj("milestones", milestonesOfSkill(req.intParam("skill_id"), owner(req)))));
        r.on("GET", "skills/{skill_id}/get_progress_main_skill", req -> Res.data(skillProgress(req.intParam("skill_id"), owner(req))));
        r.on("GET", "babies/{baby_id}/skills", this::babySkills);
        r.on("GET", "babies/{baby_id}/progress/initial_assessments", req -> Res.data(areas(req, babyId(req))));
        r.on("GET", "babies/{baby}/progress/initial_assessments", req -> Res.data(areas(req, babyId(req))));
        r.on("GET", "babies/{baby_id}/area/{area_id}/skills", this::skillsByStatusAndTag);
        r.on("GET", "babies/{baby_id}/area/{area_id}/skills_available", this::availableSkillTags);
        r.on("GET", "babies/{baby_id}/skills/{skill_id}/details", req -> Res.data(obj("skill", skillDetail(req, req.intParam("skill_id"), babyId(req)))));
        r.on("GET", "babies/{baby_id}/skills/{skill_id}/milestones", req -> Res.data(obj("skill", answeredYesNo(skill(req.intParam("skill_id"), babyId(req))),
                "milestones", milestonesOfSkill(req.intParam("skill_id"), babyId(req)))));
        r.on("GET", "babies/{baby_id}/skills/{skill_id}/stats", req -> Res.data(obj("skill", skill(req.intParam("skill_id"), babyId(req)))));
        r.on("GET", "babies/{baby_id}/skills/{skill_id}/skill_recommended_content", req -> Res.data(obj("skill", chartSkill(req, req.intParam("skill_id"), babyId(req)))));
        r.on("POST", "babies/{baby_id}/skills/{skill_id}/milestones", this::saveSkillAnswers);
        r.on("POST", "babies/{baby}/skills/{skill_id}/master", req -> {
            int baby = store.babyFor(req.userId(), req.intParam("baby")).get("id").getAsInt();
            for (JsonElement m : milestonesOfSkill(req.intParam("skill_id"), baby)) {
                store.milestoneAnswers.put(baby + ":" + m.getAsJsonObject().get("id").getAsInt(), "yes");
            }
            return Res.noContent();
        });
        r.on("GET", "milestones/{milestone_id}", req -> Res.data(obj("milestone", milestoneDetail(req, req.intParam("milestone_id")))));
        r.on("POST", "babies/{baby_id}/milestone/{milestone_id}/save_answer", this::saveAnswer);
        r.on("POST", "babies/{baby_id}/milestone/{milestone_id}", this::saveAnswer);
        r.on("POST", "babies/{baby_id}/initial_assessments/{ia}/milestone/{milestone_id}", this::saveAnswer);
        r.on("POST", "babies/{baby}/initial_assessments/{assessment_id}", req -> {
            JsonObject b = store.babyFor(req.userId(), req.intParam("baby"));
            b.addProperty("pendingInitialAssessment", false);
            return Res.data(areas(req, b.get("id").getAsInt()));
        });
        r.on("POST", "babies/{baby_id}/initial_assessments/{ia}/skills/{skill_id}", this::markSkillViewed);
        r.on("POST", "milestones/save_answers", req -> {
            int baby = req.qInt("baby_id", Json.integer(req.bodyObj(), -1, "babyId", "baby_id"));
            saveAnswers(store.babyFor(req.userId(), baby).get("id").getAsInt(), req.bodyObj());
            return Res.message("Answers saved", "answers_saved");
        });
        r.on("PUT", "milestones/update", req -> {
            saveAnswers(store.babyFor(req.userId(), req.qInt("baby_id", -1)).get("id").getAsInt(), req.bodyObj());
            return Res.message("Answers saved", "answers_saved");
        });
        r.on("GET", "babies/{babyId}/progress/pending_milestones", req -> Res.data(obj("skills", pendingSkills(req))));
        r.on("GET", "babies/{babyId}/progress/pending_milestone_exists", req -> Res.data(obj("available", !pendingSkills(req).isEmpty())));
        r.on("GET", "babies/{baby_id}/is_initial_assessment_skip", req -> {
            JsonObject b = store.babyFor(req.userId(), req.intParam("baby_id"));
            return Res.data(obj("isSkipped", Json.bool(b, false, "initialAssessmentSkipped")));
        });
        r.on("POST", "initial_assessments/{assessmentId}/dismiss", req -> initialAssessment(req, "assessmentId", "initialAssessmentSkipped"));
        r.on("POST", "initial_assessments/{initial_assessment_id}/master", req -> initialAssessment(req, "initial_assessment_id", "initialAssessmentMastered"));
        r.on("POST", "initial_assessments/{initial_assessment_id}/set_reminder", req -> initialAssessment(req, "initial_assessment_id", "pendingIaReminder"));
        r.on("GET", "babies/{baby_id}/progress_overview", req -> Res.data(overview(babyId(req))));
        r.on("GET", "babies/{baby_id}/progress_overview_over_time", req -> {
            JsonObject o = overview(babyId(req));
            o.add("baby_Id", o.get("baby_id"));
            return Res.data(o);
        });
        r.on("GET", "babies/{babyId}/areas/{areaId}/progress_overview", req -> {
            int babyId = babyId(req);
            int areaId = req.intParam("areaId");
            JsonObject area = seedItem("areas", areaId);
            JsonArray skills = new JsonArray();
            int total = 0;
            int done = 0;
            for (JsonElement s : store.seedList("skills")) {
                if (s.getAsJsonObject().get("areaId").getAsInt() != areaId) continue;
                JsonObject sk = skill(s.getAsJsonObject().get("id").getAsInt(), babyId);
                total += sk.get("activeMilestones").getAsInt();
                done += sk.get("completedMilestones").getAsInt();
                skills.add(sk);
            }
            return Res.data(obj("baby_id", babyId, "completed_milestones", done, "area", areaId, "age",
                    BabyHandler.ageInMonths(store.babies.get(babyId)), "name", area.get("name"), "milestones", total, "skills", skills));
        });
        r.on("GET", "babies/{baby_id}/progress/summary", req -> {
            int babyId = babyId(req);
            JsonObject data = areas(req, babyId);
            for (JsonElement a : data.getAsJsonArray("areas")) {
                JsonObject ao = a.getAsJsonObject();
                // Skills by the app's SkillTag ids (1 not answered, 2 to reinforce, 3 on track, 4 mastered).
                int[] tags = new int[5];
                for (JsonElement s : ao.getAsJsonArray("skills")) tags[skillTag(s.getAsJsonObject().get("id").getAsInt(), babyId)]++;
                ao.addProperty("areaName", str(ao, "name"));
                JsonArray skillTags = Json.arr(List.of(obj("skillCount", tags[4], "skillTagId", 4, "skillTagName", "mastered"),
                        obj("skillCount", tags[3], "skillTagId", 3, "skillTagName", "on_track"),
                        obj("skillCount", tags[2], "skillTagId", 2, "skillTagName", "to_reinforce")));
                if (tags[1] > 0) skillTags.add(obj("skillCount", tags[1], "skillTagId", 1, "skillTagName", "not_answered"));
                ao.add("skillTags", skillTags);
            }
            return Res.data(data);
        });
        r.on("GET", "babies/{baby_id}/progress/area/{area_id}", req -> {
            int babyId = babyId(req);
            JsonObject best = null;
            JsonObject least = null;
            for (JsonElement s : store.seedList("skills")) {
                if (s.getAsJsonObject().get("areaId").getAsInt() != req.intParam("area_id")) continue;
                JsonObject sk = skill(s.getAsJsonObject().get("id").getAsInt(), babyId);
                if (best == null || sk.get("percentile").getAsFloat() > best.get("percentile").getAsFloat()) best = sk;
                if (least == null || sk.get("percentile").getAsFloat() < least.get("percentile").getAsFloat()) least = sk;
            }
            if (best == null) throw new BackendServer.ApiError(404, "not_found", "Area not found");
            return Res.data(obj("strongestSkillId", best.get("id"), "strongestSkillName", best.get("title"), "strongestSkillCopy", "",
                    "emergingSkillId", least.get("id"), "emergingSkillName", least.get("title"), "emergingSkillCopy", ""));
        });
        r.on("GET", "babies/{baby_id}/progress/pdf", req -> Res.data(overview(babyId(req))));
        r.on("GET", "master_class_lessons/{id}/detail", req -> {
            int id = req.intParam("id");
            for (JsonElement e : store.seedList("masterClasses")) {
                JsonObject mc = e.getAsJsonObject();
                for (JsonElement l : mc.getAsJsonArray("lessons")) {
                    JsonObject lesson = l.getAsJsonObject();
                    if (lesson.get("id").getAsInt() != id) continue;
                    boolean faved = store.favs.contains(req.userId() + ":lesson:" + id);
                    JsonObject baby = store.babies.get(owner(req));
                    boolean unlocked = baby != null && baby.has("unlocked:" + id);
                    boolean premium = lesson.has("premium") && lesson.get("premium").getAsBoolean();
                    // its video in each size, as the lesson's player reads it, and the class's category (the lesson's tag)
                    String video = text(lesson, "video");
                    JsonObject category = store.seedById("categories", Json.integer(mc, 0, "categoryId"));
                    return Res.data(Json.with(lesson, "name", lesson.get("title"), "masterClassId", mc.get("id"), "faved", faved,
                            "completed", false, "viewed", false, "locked", premium && !unlocked && !ContentJson.paid(store, owner(req), req.userId()), "dapLifesChecked", unlocked, "rate", false,
                            "lastPosition", "0", "subtitle", mc.get("title"), "thumbnail", obj("size_1", "", "size_2", "", "size_3", ""),
                            "video", obj("size_1", video, "size_2", video, "size_3", video),
                            "categoryId", category == null ? null : category.get("id"), "categoryName", category == null ? null : category.get("name")));
                }
            }
            throw new BackendServer.ApiError(404, "not_found", "Lesson not found");
        });
        r.on("GET", "activity_collections/{collectionId}/sell_toys", req -> {
            seedItem("collections", req.intParam("collectionId"));
            return Res.ok(obj("data", obj("sell_toys", new JsonArray()), "meta", ContentJson.page(1, 20, 0), "links", obj()));
        });
        r.on("GET", "prenatal/milestones", this::prenatalMilestones);
        r.on("POST", "prenatal/milestones/{milestone_id}/save_answer", req -> {
            JsonObject p = store.pregnancyFor(req.userId(), req.qInt("pregnancy_id", -1));
            store.milestoneAnswers.put("p" + p.get("id").getAsInt() + ":" + req.intParam("milestone_id"), req.q("answer"));
            return Res.message("Answer saved", "answer_saved");
        });
    }

    // ---- helpers

    private JsonObject seedItem(String list, int id) {
        JsonObject o = store.seedById(list, id);
        if (o == null) throw new BackendServer.ApiError(404, "not_found", "Not found");
        return o;
    }

    /** baby_id of the query, checked against the user's families; 0 without one, or for a pregnancy's (a lesson's detail sends it there). */
    private int owner(Req req) {
        int baby = req.qInt("baby_id", 0);
        if (store.pregnancies.containsKey(baby)) {
            store.pregnancyFor(req.userId(), baby);
            return 0;
        }
        if (baby > 0) store.babyFor(req.userId(), baby);
        else req.user();
        return baby;
    }

    private int babyId(Req req) {
        String p = req.param("baby_id") != null ? req.param("baby_id") : req.param("baby") != null ? req.param("baby") : req.param("babyId");
        return store.babyFor(req.userId(), Integer.parseInt(p)).get("id").getAsInt();
    }

    private JsonObject item(Req req, String list, String type, String param) {
        JsonObject seed = seedItem(list, req.intParam(param));
        return ContentJson.content(store, type, seed, owner(req), req.userId());
    }

    private JsonArray list(Req req, String seedName, String type) {
        return ContentJson.list(store, seedName, type, owner(req), req.userId());
    }

    private JsonArray allContent(Req req) {
        JsonArray all = new JsonArray();
        list(req, "activities", "activity").forEach(all::add);
        list(req, "articles", "article").forEach(all::add);
        list(req, "slideshows", "slideshow").forEach(all::add);
        return all;
    }

    private JsonArray related(Req req, String param) {
        int id = req.intParam(param);
        JsonArray out = new JsonArray();
        for (JsonElement e : list(req, "activities", "activity")) if (e.getAsJsonObject().get("id").getAsInt() != id) out.add(e);
        return out;
    }

    private Res article(Req req) {
        int babyId = owner(req);
        JsonObject a = ContentJson.content(store, "article", seedItem("articles", req.intParam("article_id")), babyId, req.userId());
        a.addProperty("interests", "");
        // The article screen reads its prenatal tags and collections as lists.
        if (!a.has("prenatalTags")) a.add("prenatalTags", new JsonArray());
        if (!a.has("prenatalCollections")) a.add("prenatalCollections", new JsonArray());
        JsonArray others = new JsonArray();
        for (JsonElement e : list(req, "articles", "article")) {
            if (e.getAsJsonObject().get("id").getAsInt() == a.get("id").getAsInt()) continue;
            // Related articles read their interests as text too, as the article itself does.
            e.getAsJsonObject().addProperty("interests", "");
            others.add(e);
        }
        return Res.data(obj("article", a, "relatedItems", obj("activities", list(req, "activities", "activity"), "articles", others),
                "milestones", milestonesOfSkill(a.get("skillId").getAsInt(), babyId),
                "skill", obj("skillId", a.get("skillId"), "skillTitle", a.get("skillTitle"))));
    }

    /** A master class as its detail screen reads it: its lessons in one module, premium ones locked on the free plan. */
    private Res masterClass(Req req) {
        return Res.data(obj("masterClass", masterClassJson(req, seedItem("masterClasses", req.intParam("id")))));
    }

    private JsonObject masterClassJson(Req req, JsonObject mc) {
        JsonObject baby = store.babies.get(owner(req));
        JsonArray lessons = new JsonArray();
        for (JsonElement e : mc.getAsJsonArray("lessons")) {
            JsonObject l = e.getAsJsonObject();
            boolean unlocked = baby != null && baby.has("unlocked:" + l.get("id").getAsInt());
            boolean premium = l.has("premium") && l.get("premium").getAsBoolean();
            lessons.add(obj("id", l.get("id"), "name", l.get("title"), "video", obj("size_1", "", "size_2", ""),
                    "thumbnail", obj("url", ""), "subtitle", null, "duration", l.get("duration"),
                    "locked", premium && !unlocked && !ContentJson.paid(store, owner(req), req.userId()), "dapLifesChecked", unlocked));
        }
        JsonObject expert = store.seedById("experts", mc.get("expertId").getAsInt());
        JsonArray modules = new JsonArray();
        modules.add(obj("id", mc.get("id"), "name", mc.get("title"), "lesssons", lessons));
        return obj("id", mc.get("id"), "name", mc.get("title"), "locale", "en",
                "image", mc.get("thumbnail"), "minAge", 0, "maxAge", 12, "description", "",
                "expertName", expert == null ? "" : expert.get("name"), "trailer_video", obj("size_1", "", "size_2", ""),
                "trailer_thumbnail", obj("url", ""), "subtitle", null, "master_class_modules", modules,
                "workbookFile", null, "workbookThumbnail", null);
    }

    /** Old SlideshowService reads the slideshow itself; the others read {"data": {"slideshow": ...}}. */
    private Res slideshow(Req req) {
        int babyId = owner(req);
        JsonObject s = ContentJson.content(store, "slideshow", seedItem("slideshows", req.intParam("slideshow_id")), babyId, req.userId());
        JsonObject detail = obj("slideshow", s, "milestones", milestonesOfSkill(s.get("skillId").getAsInt(), babyId), "skill", s.get("skill"));
        if (req.prefix.equals("v3") || req.prefix.isEmpty()) {
            JsonObject o = s.deepCopy();
            o.add("data", detail);
            return Res.ok(o);
        }
        return Res.data(detail);
    }

    private Res fav(Req req, String type, String param, boolean on) {
        int id = req.intParam(param);
        String key = req.userId() + ":" + type + ":" + id;
        if (on) store.favs.add(key); else store.favs.remove(key);
        return Res.message(on ? "Saved" : "Removed", on ? "faved" : "unfaved");
    }

    private JsonArray favList(Req req, String seedName, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(req, seedName, type)) if (e.getAsJsonObject().get("faved").getAsBoolean()) out.add(e);
        return out;
    }

    private Res favorites(Req req, String seedName, String type, String key) {
        JsonArray favs = favList(req, seedName, type);
        return Res.ok(obj("data", obj(key, favs), "meta", ContentJson.page(req.qInt("page", 1), 20, favs.size()),
                "links", obj("self", null, "next", null)));
    }

    /** The menu's saved content: {type, item} of the user's favourites in a category (1 all, 2 developmental, 3 parenting), one page. */
    private Res favContent(Req req) {
        int category = req.qInt("category", 1);
        JsonArray all = new JsonArray();
        if (category == 1 || category == 2) favList(req, "activities", "activity").forEach(e -> all.add(obj("type", "activity", "item", e)));
        if (category == 1 || category == 3) {
            favList(req, "articles", "article").forEach(e -> all.add(obj("type", "planArticle", "item", e)));
            favList(req, "slideshows", "slideshow").forEach(e -> all.add(obj("type", "slideshow", "item", e)));
        }
        int page = Math.max(1, req.qInt("page[number]", 1));
        int size = Math.max(1, req.qInt("page[size]", 10));
        JsonArray slice = ContentJson.slice(all.asList(), page, size);
        return Res.data(obj("content", slice, "metadata", ContentJson.page(page, size, all.size())));
    }

    private Res rate(Req req, String type, int id) {
        JsonObject b = req.bodyObj();
        req.user().add("rating:" + type + ":" + id, b.size() > 0 ? b : obj("rate", req.q("rate")));
        return Res.message("Thanks for rating", "rated");
    }

    private Res comments(Req req) {
        req.user();
        List<JsonObject> list = store.comments.getOrDefault(req.param("resource") + ":" + req.param("resource_id"), List.of());
        int page = Math.max(1, req.qInt("page", 1));
        List<JsonObject> slice = list.subList(Math.min(list.size(), (page - 1) * 20), Math.min(list.size(), page * 20));
        return Res.ok(obj("data", obj("comments", new ArrayList<>(slice)), "meta", ContentJson.page(page, 20, list.size())));
    }

    private Res postComment(Req req) {
        JsonObject user = req.user();
        JsonObject b = req.bodyObj();
        JsonObject inner = b.has("comment") && b.get("comment").isJsonObject() ? b.getAsJsonObject("comment") : b;
        String text = str(inner, "body", "comment", "text");
        if (text == null || text.isBlank()) throw new BackendServer.ApiError(422, "invalid_params", "Comment is empty");
        JsonObject c = obj("id", store.nextId(), "body", text, "cyvafenReply", null,
                "author", (str(user, "name") + " " + str(user, "lastname")).trim(), "createdAt", Instant.now().toString());
        synchronized (store) {
            store.comments.computeIfAbsent(req.param("resource") + ":" + req.param("resource_id"), k -> new ArrayList<>()).add(0, c);
        }
        return new Res(201, obj("data", obj("comment", c)));
    }

    /** Text search over names, titles and descriptions of all seed content, with age/area/skill filters. */
    private static String text(JsonObject o, String key) {
        String v = str(o, key);
        return v == null ? "" : v;
    }

    /** The catalog's search categories as the app reads them: each opens its own detail (categoryId 0). */
    private JsonArray searchCategories() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("categories")) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("type", "category", "categoryId", 0, "id", c.get("id"), "name", c.get("name"), "image", text(c, "thumbnail")));
        }
        return out;
    }

    /** Seed content as catalog content items (content type, title, thumbnail, tags), filtered by a search text. */
    private JsonArray contentItems(Req req, String needle) {
        return contentItems(req, needle, null);
    }

    /** The same, of only the content that a holder's seed items ({type, id}) name, when one is given. */
    private JsonArray contentItems(Req req, String needle, JsonObject within) {
        JsonArray out = new JsonArray();
        for (JsonElement e : allContent(req)) {
            JsonObject c = e.getAsJsonObject();
            if (within != null && !inItems(within, c)) continue;
            String title = text(c, "name");
            if (!needle.isEmpty() && !(title + " " + text(c, "description")).toLowerCase(Locale.ROOT).contains(needle)) continue;
            String type = text(c, "type");
            String contentType = type.equals("article") ? "PlanArticle" : type.equals("slideshow") ? "Slideshow" : "Activity";
            out.add(obj("contentType", contentType, "type", contentType, "id", c.get("id"), "title", title,
                    "description", text(c, "description"), "areaId", c.get("areaId"), "thumbnails", text(c, "thumbnail"),
                    "thumbnail", text(c, "thumbnail"), "faved", c.get("faved"), "viewed", c.get("viewed"),
                    "completed", c.get("completed"), "done", c.get("completed"), "locked", c.get("locked")));
        }
        return out;
    }

    private Res searchCategoryDetail(Req req) {
        int id = req.qInt("search_category_id", 0);
        JsonObject category = seedItem("categories", id);
        // The category's own content (its seed items, as a collection's).
        JsonArray all = contentItems(req, "", category);
        int page = Math.max(1, req.qInt("page[number]", 1));
        int size = Math.max(1, req.qInt("page[size]", 10));
        JsonArray slice = ContentJson.slice(all.asList(), page, size);
        return Res.data(obj("searchSubcategoryId", id, "name", category.get("name"), "image", text(category, "thumbnail"),
                "content", slice, "contents", slice, "meta", ContentJson.page(page, size, all.size())));
    }

    /** The assistant's search: content whose title or description holds the question; none found gives an empty list. */
    private Res searchIa(Req req) {
        String question = req.q("question") == null ? "" : req.q("question").toLowerCase(Locale.ROOT);
        JsonArray hits = contentItems(req, question);
        int page = Math.max(1, req.qInt("page[number]", 1));
        int size = Math.max(1, req.qInt("page[size]", 10));
        JsonArray slice = ContentJson.slice(hits.asList(), page, size);
        String description = hits.size() == 0 ? "" : "Found " + hits.size() + (hits.size() == 1 ? " result" : " results") + " for \"" + req.q("question") + "\"";
        return Res.data(obj("description", description, "content", slice, "meta", ContentJson.page(page, size, hits.size())));
    }

    private Res search(Req req) {
        String text = req.q("text") != null ? req.q("text") : req.q("filter[search]");
        String needle = text == null ? "" : text.toLowerCase(Locale.ROOT);
        JsonArray hits = new JsonArray();
        for (JsonElement e : allContent(req)) {
            JsonObject c = e.getAsJsonObject();
            String hay = (str(c, "name") + " " + str(c, "description") + " " + str(c, "shortDescription")).toLowerCase(Locale.ROOT);
            if (!needle.isEmpty() && !hay.contains(needle)) continue;
            if (!matchesFilters(req, c)) continue;
            if (req.q("filter[collection_id]") != null && !inCollection(req.qInt("filter[collection_id]", -1), c)) continue;
            // type_of_content: the app's content type ids (1 activity, 2 article, 3 slideshow, 4 class, 5 master class).
            String types = req.q("type_of_content");
            int typeId = List.of("activity", "article", "slideshow", "class", "masterclass").indexOf(str(c, "type")) + 1;
            if (types != null && !types.isEmpty() && !List.of(types.split(",")).contains(String.valueOf(typeId))) continue;
            hits.add(Json.with(c, "item", c.deepCopy(), "itemType", c.get("type")));
        }
        int page = Math.max(1, req.qInt("page", req.qInt("page[number]", 1)));
        int size = Math.max(1, req.qInt("per_page", req.qInt("page[size]", 20)));
        JsonArray slice = ContentJson.slice(hits.asList(), page, size);
        JsonObject meta = ContentJson.page(page, size, hits.size());
        meta.add("lastSearches", obj("searches", needle.isEmpty() ? List.of() : List.of(text)));
        return Res.ok(obj("data", obj("items", slice, "activities", slice, "results", slice), "meta", meta));
    }

    private static boolean matchesFilters(Req req, JsonObject c) {
        int age = Json.integer(c, 0, "minAge");
        if (req.q("min_age") != null && age < req.qInt("min_age", 0) && Json.integer(c, 72, "maxAge") < req.qInt("min_age", 0)) return false;
        if (req.q("max_age") != null && age > req.qInt("max_age", 72)) return false;
        String areas = req.q("area_ids") != null ? req.q("area_ids") : req.q("in_area") != null ? req.q("in_area") : req.q("filter[area_id]");
        if (areas != null && !areas.isEmpty() && !List.of(areas.split(",")).contains(str(c, "areaId"))) return false;
        String skills = req.q("skill_ids") != null ? req.q("skill_ids") : req.q("skill_id");
        if (skills != null && !skills.isEmpty() && !List.of(skills.split(",")).contains(c.get("skillId").getAsString())) return false;
        String interest = req.q("interest_id");
        if (interest != null && c.has("interestIds") && !c.get("interestIds").toString().contains(interest)) return false;
        return true;
    }

    /** A baby's activities for a month range (min_month/max_month) or a skill, as data.content items of {type, item}. */
    private Res babyContent(Req req) {
        JsonArray content = new JsonArray();
        for (JsonElement e : list(req, "activities", "activity")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.integer(c, 72, "maxAge") < req.qInt("min_month", 0) || Json.integer(c, 0, "minAge") > req.qInt("max_month", 72)) continue;
            if (matchesFilters(req, c)) content.add(obj("type", "activity", "item", c));
        }
        int page = Math.max(1, req.qInt("page[number]", 1));
        int size = Math.max(1, req.qInt("page[size]", 20));
        JsonArray slice = ContentJson.slice(content.asList(), page, size);
        return Res.data(obj("content", slice, "meta", ContentJson.page(page, size, content.size())));
    }

    private Res filtered(Req req, String seedName, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(req, seedName, type)) if (matchesFilters(req, e.getAsJsonObject())) out.add(e);
        int page = Math.max(1, req.qInt("page", 1));
        return Res.ok(obj("data", obj(seedName, out, "items", out, "contents", out),
                "meta", ContentJson.page(page, req.qInt("per_page", 20), out.size())));
    }

    private JsonObject collectionJson(JsonObject c) {
        return Json.with(c, "image", str(c, "photo"), "photo", str(c, "photo"), "isFeatured", Json.bool(c, false, "isFeatured"),
                "locked", false, "cardColor", "#FFFFFF", "titleColor", "#000000", "name", str(c, "title"));
    }

    private Res collections(Req req) {
        req.user();
        JsonArray list = new JsonArray();
        JsonArray featured = new JsonArray();
        for (JsonElement e : store.seedList("collections")) {
            JsonObject c = collectionJson(e.getAsJsonObject());
            list.add(c);
            if (c.get("isFeatured").getAsBoolean()) featured.add(c);
        }
        return Res.ok(obj("data", obj("collections", list, "featuredCards", featured),
                "meta", ContentJson.page(req.qInt("page", 1), req.qInt("per_page", 20), list.size())));
    }

    /** A collection's seed items ({type, id}) include this content. */
    private boolean inCollection(int collectionId, JsonObject content) {
        return inItems(seedItem("collections", collectionId), content);
    }

    private static boolean inItems(JsonObject holder, JsonObject content) {
        for (JsonElement e : holder.getAsJsonArray("items")) {
            JsonObject ref = e.getAsJsonObject();
            if (ref.get("type").getAsString().equals(str(content, "type")) && ref.get("id").getAsInt() == content.get("id").getAsInt()) return true;
        }
        return false;
    }

    /**
     * Browse by subject: the collections as data.activity_collections, each with the age span of its activities,
     * kept when that span holds filter[months] or overlaps filter[min_months]..filter[max_months]; by min age, paged.
     */
    private Res subjectCollections(Req req) {
        req.user();
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement e : store.seedList("collections")) {
            JsonObject c = collectionJson(e.getAsJsonObject());
            int min = 72, max = 0;
            for (JsonElement i : c.getAsJsonArray("items")) {
                JsonObject ref = i.getAsJsonObject();
                if (!ref.get("type").getAsString().equals("activity")) continue;
                JsonObject a = store.seedById("activities", ref.get("id").getAsInt());
                min = Math.min(min, Json.integer(a, 0, "minAge"));
                max = Math.max(max, Json.integer(a, 72, "maxAge"));
            }
            if (req.q("filter[months]") != null && (req.qInt("filter[months]", 0) < min || req.qInt("filter[months]", 0) > max)) continue;
            if (req.q("filter[min_months]") != null && !(min < req.qInt("filter[max_months]", 72) && max > req.qInt("filter[min_months]", 0))) continue;
            kept.add(Json.with(c, "minAge", min, "maxAge", max, "lock", false));
        }
        kept.sort(java.util.Comparator.comparingInt(c -> c.get("minAge").getAsInt()));
        int page = Math.max(1, req.qInt("page[number]", 1));
        int size = Math.max(1, req.qInt("page[size]", 20));
        JsonArray slice = ContentJson.slice(kept, page, size);
        return Res.ok(obj("data", obj("activity_collections", slice), "meta", ContentJson.page(page, size, kept.size())));
    }

    /** The toys a collection sells (its seed "toys", none if it has none), paged as data.sell_toys. */
    private Res toys(Req req) {
        req.user();
        JsonObject c = seedItem("collections", req.intParam("collection_id"));
        JsonArray toys = c.has("toys") ? c.getAsJsonArray("toys") : new JsonArray();
        int page = Math.max(1, req.qInt("page[number]", 1));
        int size = Math.max(1, req.qInt("page[size]", 20));
        JsonArray slice = ContentJson.slice(toys.asList(), page, size);
        return Res.ok(obj("data", obj("sell_toys", slice), "meta", ContentJson.page(page, size, toys.size()), "links", new JsonObject()));
    }

    private Res collection(Req req) {
        int babyId = owner(req);
        JsonObject c = collectionJson(seedItem("collections", req.intParam("collectionId")));
        JsonArray items = new JsonArray();
        boolean articles = false;
        for (JsonElement e : c.getAsJsonArray("items")) {
            JsonObject ref = e.getAsJsonObject();
            String type = ref.get("type").getAsString();
            String seedName = type.equals("activity") ? "activities" : type + "s";
            articles |= type.equals("article");
            JsonObject seed = store.seedById(seedName, ref.get("id").getAsInt());
            if (seed == null) continue;
            String wanted = req.param("type");
            if (wanted != null && !wanted.equals(seedName)) continue;
            JsonObject content = ContentJson.content(store, type, seed, babyId, req.userId());
            // The combined tab's entry names its type as the app's transformer reads it ("Activity", "Article", "Slideshow").
            items.add(Json.with(content, "content", content.deepCopy(), "type", Character.toUpperCase(type.charAt(0)) + type.substring(1)));
        }
        // A tab of the detail (collections/{id}/{type}, CollectionItemResponse) reads its content as one entry of its type.
        String tab = req.param("type");
        c.add("items", tab == null ? items : Json.arr(List.of(obj("type", tab.equals("articles") ? "Article" : "Activity", "content", items))));
        // The detail's tabs (CollectionDetailType): 1 activities, and 2 articles when it holds one.
        c.add("kindOfItems", Json.arr(articles ? List.of(1, 2) : List.of(1)));
        c.add("activities", items);
        return Res.ok(obj("data", c, "meta", ContentJson.page(req.qInt("page", 1), 50, items.size())));
    }

    private Res prenatalPlan(Req req) {
        store.pregnancyFor(req.userId(), req.qInt("pregnancy_id", -1));
        JsonArray items = new JsonArray();
        int n = 0;
        for (JsonElement e : list(req, "activities", "activity")) {
            JsonObject c = e.getAsJsonObject();
            items.add(obj("content", c, "instanceId", c.get("id"), "type", "activity", "completed", c.get("completed"),
                    "viewed", c.get("viewed"), "isFavorite", c.get("faved")));
            if (++n == PlanHandler.ITEMS_PER_DAY) break;
        }
        JsonObject day = obj("date", java.time.LocalDate.now().toString(), "day", 1, "items", items);
        return Res.data(obj("activityPlan", List.of(day), "code", "plan_ok", "fixed", false));
    }

    /** The pregnancy's essentials (ActivityPlanResponse): its plan's activities and the articles, typed by ContentType's names. */
    private Res prenatalDailyContent(Req req) {
        store.pregnancyFor(req.userId(), req.qInt("pregnancy_id", -1));
        JsonArray content = new JsonArray();
        for (JsonElement e : list(req, "activities", "activity").asList().subList(0, PlanHandler.ITEMS_PER_DAY)) {
            content.add(Json.with(e.getAsJsonObject(), "type", "Activity", "content_type", "Activity"));
        }
        for (JsonElement e : list(req, "articles", "article")) content.add(Json.with(e.getAsJsonObject(), "type", "Article", "content_type", "Article"));
        return Res.data(obj("content", content));
    }

    /** The pregnancy's parenting carousel (ParentingActivitiesResponse): the lessons of the date's master class, under its title. */
    private Res prenatalParentingContent(Req req) {
        store.pregnancyFor(req.userId(), req.qInt("pregnancy_id", -1));
        JsonArray classes = store.seedList("masterClasses");
        JsonObject mc = masterClassJson(req, classes.get((int) (PlanHandler.date(req).toEpochDay() % classes.size())).getAsJsonObject());
        JsonObject module = mc.getAsJsonArray("master_class_modules").get(0).getAsJsonObject();
        JsonArray content = new JsonArray();
        for (JsonElement e : module.getAsJsonArray("lesssons")) {
            JsonObject l = e.getAsJsonObject();
            content.add(Json.with(l, "content_type", "MasterClassLesson", "title", l.get("name"), "thumbnail", mc.get("image"),
                    "videoLength", l.get("duration"), "masterClassId", mc.get("id"), "masterClassTitle", mc.get("name"),
                    "masterClassModuleId", module.get("id"), "masterClassModuleTitle", module.get("name"), "expertName", mc.get("expertName")));
        }
        return Res.data(obj("title", mc.get("name"), "content", content));
    }

    // ---- skills and milestones

    private String answer(int owner, int milestoneId) {
        return store.milestoneAnswers.get(owner + ":" + milestoneId);
    }

    /** The app answers a milestone as true/false, 1/0 or yes/no; each first form is a yes. */
    static boolean yes(String answer) {
        return answer != null && List.of("true", "1", "yes").contains(answer.trim().toLowerCase(Locale.ROOT));
    }

    /** MilestoneSkill reads each answer as the text "yes" or "no", whatever form the app sent it in. */
    private static JsonObject answeredYesNo(JsonObject skill) {
        for (JsonElement e : skill.getAsJsonArray("milestones")) {
            JsonObject m = e.getAsJsonObject();
            JsonElement a = m.get("answer");
            if (a != null && !a.isJsonNull()) m.addProperty("answer", yes(a.getAsString()) ? "yes" : "no");
        }
        return skill;
    }

    /** The milestone with the activities of its skill. */
    private JsonObject milestoneDetail(Req req, int id) {
        JsonObject m = milestone(id, owner(req));
        JsonArray activities = new JsonArray();
        for (JsonElement e : store.seedList("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("skillId").getAsInt() == m.get("skillId").getAsInt()) {
                activities.add(obj("id", a.get("id"), "age", a.get("age"), "areaId", a.get("areaId"), "name", a.get("name"), "thumbnail", a.get("thumbnail")));
            }
        }
        m.add("activities", activities);
        return m;
    }

    /** SkillTag id of a skill for the baby: 1 none answered, 4 all yes, 3 some yes, 2 answered but none yes. */
    private int skillTag(int skillId, int babyId) {
        int answered = 0, mastered = 0, total = 0;
        for (JsonElement e : milestonesOfSkill(skillId, babyId)) {
            JsonObject m = e.getAsJsonObject();
            total++;
            if (m.get("done").getAsBoolean()) answered++;
            if (m.get("master").getAsBoolean()) mastered++;
        }
        if (answered == 0) return 1;
        if (mastered == total) return 4;
        return mastered > 0 ? 3 : 2;
    }

    /**
     * SkillStatus id of a skill at the baby's age, from its milestones' ages: 3 (future) when the
     * youngest is more than 2 months ahead, 2 (past) when the oldest is more than 6 months behind,
     * else 1 (current).
     */
    private int skillStatus(int skillId, int babyAge) {
        int lo = Integer.MAX_VALUE, hi = 0;
        for (JsonElement e : store.seedList("milestones")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("skillId").getAsInt() != skillId) continue;
            lo = Math.min(lo, m.get("age").getAsInt());
            hi = Math.max(hi, m.get("age").getAsInt());
        }
        if (lo > babyAge + 2) return 3;
        if (hi < babyAge - 6) return 2;
        return 1;
    }

    private List<JsonObject> areaSkillsAt(int areaId, int babyId, int status) {
        int age = BabyHandler.ageInMonths(store.babies.get(babyId));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.seedList("skills")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("areaId").getAsInt() == areaId && skillStatus(s.get("id").getAsInt(), age) == status) out.add(s);
        }
        return out;
    }

    /** AvailableAreaSkillTagsResponse: the tags that the area's skills of this status carry, in id order. */
    private Res availableSkillTags(Req req) {
        int babyId = babyId(req);
        int areaId = req.intParam("area_id");
        int status = req.qInt("skill_status", 1);
        java.util.TreeSet<Integer> tags = new java.util.TreeSet<>();
        for (JsonObject s : areaSkillsAt(areaId, babyId, status)) tags.add(skillTag(s.get("id").getAsInt(), babyId));
        JsonObject area = seedItem("areas", areaId);
        boolean pending = tags.contains(1);
        return Res.data(obj("area", obj("id", areaId, "name", area.get("name"), "skillTags", new ArrayList<>(tags),
                "skillStatus", String.valueOf(status), "availableSkills", !tags.isEmpty(), "showNotification", pending, "showSummary", !pending && !tags.isEmpty())));
    }

    /** SkillsFilterStatusTag: one page of the area's skills with this status and tag. */
    private Res skillsByStatusAndTag(Req req) {
        int babyId = babyId(req);
        int areaId = req.intParam("area_id");
        int tag = req.qInt("skill_tag", 1);
        int number = Math.max(1, req.qInt("page[number]", 1));
        int size = Math.max(1, req.qInt("page[size]", 8));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject s : areaSkillsAt(areaId, babyId, req.qInt("skill_status", 1))) {
            if (skillTag(s.get("id").getAsInt(), babyId) == tag) matching.add(s);
        }
        JsonArray page = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(matching.size(), number * size); i++) {
            JsonObject s = matching.get(i);
            page.add(obj("id", s.get("id"), "name", s.get("title"), "pending", tag == 1));
        }
        int totalPages = Math.max(1, (matching.size() + size - 1) / size);
        return Res.data(obj("area", obj("id", areaId, "name", seedItem("areas", areaId).get("name"), "skillTag", String.valueOf(tag),
                "skills", page, "meta", obj("number", number, "size", size, "total", matching.size(), "totalPages", totalPages))));
    }

    /**
     * ChartSkillDetail's skill: the baby's milestones answered yes by each month of age (a yes
     * counts from its milestone's age), the 10th to 90th percentile bands (the milestones expected
     * 2 and 1 months earlier, by that month and 1 month later), the whole percentage as percentile,
     * and the skill's activities as content.
     */
    private JsonObject chartSkill(Req req, int skillId, int babyId) {
        JsonObject s = skill(skillId, babyId);
        JsonArray ms = s.getAsJsonArray("milestones");
        int babyAge = BabyHandler.ageInMonths(store.babies.get(babyId));
        int last = babyAge;
        for (JsonElement e : ms) last = Math.max(last, e.getAsJsonObject().get("age").getAsInt());
        JsonArray progress = new JsonArray();
        for (int age = 0; age <= last + 1; age++) {
            int done = 0;
            for (JsonElement e : ms) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("master").getAsBoolean() && m.get("age").getAsInt() <= age) done++;
            }
            progress.add(obj("age", age, "activeMilestones", ms.size(), "completedMilestones", done,
                    "percentage", String.valueOf(ms.isEmpty() ? 0 : 100 * done / ms.size()), "percentile", "",
                    "average_milestone_percentile_10", expected(ms, age - 2), "average_milestone_percentile_25", expected(ms, age - 1),
                    "average_milestone_percentile_75", expected(ms, age), "average_milestone_percentile_90", expected(ms, age + 1)));
        }
        JsonArray content = new JsonArray();
        for (JsonElement e : list(req, "activities", "activity")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("skillId") && a.get("skillId").getAsInt() == skillId) content.add(Json.with(a, "contentType", "activity"));
        }
        return Json.with(s, "percentile", Math.round(s.get("percentile").getAsFloat()), "tag", skillTag(skillId, babyId),
                "progress", progress, "content", content);
    }

    private static int expected(JsonArray milestones, int age) {
        int n = 0;
        for (JsonElement e : milestones) if (e.getAsJsonObject().get("age").getAsInt() <= age) n++;
        return n;
    }

    JsonObject milestone(int id, int babyId) {
        JsonObject m = seedItem("milestones", id).deepCopy();
        String a = answer(babyId, id);
        String title = str(m, "title");
        m.add("answer", a == null ? null : a.equals("true") || a.equals("false") ? Json.el(Boolean.parseBoolean(a)) : Json.el(a));
        Json.merge(m, obj("name", title, "master", yes(a), "done", a != null, "description", str(m, "description") == null ? "" : str(m, "description"),
                "scienceFact", str(m, "scienceFact") == null ? "" : str(m, "scienceFact"), "sourceData", str(m, "sourceData") == null ? "" : str(m, "sourceData"),
                "mediaJpg", str(m, "mediaJpg") == null ? "" : str(m, "mediaJpg"), "mediaMp4", str(m, "mediaMp4") == null ? "" : str(m, "mediaMp4"),
                "image", str(m, "mediaJpg") == null ? "" : str(m, "mediaJpg"), "video", str(m, "mediaMp4") == null ? "" : str(m, "mediaMp4"), "range", range(Json.integer(m, 0, "age")),
                "ageGroup", BabyHandler.ageGroup(Json.integer(m, 0, "age")), "parentSkillId", 0));
        return m;
    }

    /** A milestone's usual age, as its cards read it after "achieved at": a month either side of its age, in the request's locale. */
    private static String range(int age) {
        String locale = Req.CURRENT.get() == null ? null : Req.CURRENT.get().q("locale");
        boolean meses = locale != null && (locale.startsWith("es") || locale.startsWith("pt"));
        return Math.max(0, age - 1) + "-" + (age + 1) + (meses ? " meses" : " months");
    }

    JsonArray milestonesOfSkill(int skillId, int babyId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("milestones")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("skillId").getAsInt() == skillId) out.add(milestone(m.get("id").getAsInt(), babyId));
        }
        return out;
    }

    /** A skill with the baby's progress: share of its milestones answered yes. */
    JsonObject skill(int id, int babyId) {
        JsonObject s = seedItem("skills", id).deepCopy();
        JsonArray ms = milestonesOfSkill(id, babyId);
        int mastered = 0;
        for (JsonElement e : ms) if (e.getAsJsonObject().get("master").getAsBoolean()) mastered++;
        float percent = ms.isEmpty() ? 0 : 100f * mastered / ms.size();
        Json.merge(s, obj("skillName", s.get("title"), "name", s.get("title"), "parentSkillId", null,
                "logoWeb", "", "logoMobile", "", "logo_mobile", "", "children", false, "percentilAvailability", true,
                "progressStatus", mastered == ms.size() && mastered > 0 ? "mastered" : "on_track",
                "activeMilestones", ms.size(), "completedMilestones", mastered, "percentile", percent,
                "progress", new JsonArray(), "milestones", ms, "childrenSkills", new JsonArray(), "pending", mastered < ms.size(),
                "skill_id", id, "skillId", id, "area_id", s.get("areaId"), "skill_name", s.get("title"), "percentage", percent,
                "active_milestones", ms.size(), "completed_milestones", mastered));
        return s;
    }

    private JsonArray skills(int babyId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("skills")) out.add(skill(e.getAsJsonObject().get("id").getAsInt(), babyId));
        return out;
    }

    /**
     * The skill's progress, with the initial assessment's feedback (IAFeedbackResponse): the main
     * skill, its percentile as a fraction, and the other skills of its area as options.
     */
    private JsonObject skillProgress(int skillId, int babyId) {
        JsonObject s = skill(skillId, babyId);
        int areaId = s.get("areaId").getAsInt();
        String areaName = str(seedItem("areas", areaId), "name");
        JsonArray options = new JsonArray();
        for (JsonElement e : store.seedList("skills")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("areaId").getAsInt() != areaId || o.get("id").getAsInt() == skillId) continue;
            options.add(obj("areaId", areaId, "areaName", areaName, "skillDescription", str(o, "description"),
                    "skillId", o.get("id"), "skillName", o.get("title")));
        }
        JsonObject main = obj("activeMilestones", s.get("activeMilestones"), "areaId", areaId, "areaName", areaName,
                "completedMilestones", s.get("completedMilestones"), "percentage", str(s, "percentage"),
                "percentile", String.valueOf(s.get("percentile").getAsFloat() / 100), "skillDescription", str(s, "description"),
                "skillId", skillId, "skillName", s.get("title"));
        JsonObject baby = store.babies.get(babyId);
        return obj("skill", s, "percentile", s.get("percentile"), "message", "", "status", s.get("progressStatus"),
                "id", baby == null ? null : baby.get("initialAssessmentId"), "babyId", babyId,
                "babyAge", baby == null ? 0 : BabyHandler.ageInMonths(baby), "mainSkill", main, "options", options);
    }

    /** SkillAreaData: the baby's areas, each with its skills and progress. */
    private JsonObject areas(Req req, int babyId) {
        JsonObject baby = store.babies.get(babyId);
        JsonArray areas = new JsonArray();
        String inSkill = req.q("in_skill");
        for (JsonElement e : store.seedList("areas")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            JsonArray skills = new JsonArray();
            int viewed = 0;
            for (JsonElement s : store.seedList("skills")) {
                JsonObject so = s.getAsJsonObject();
                if (so.get("areaId").getAsInt() != a.get("id").getAsInt()) continue;
                if (inSkill != null && !inSkill.equals(so.get("id").getAsString())) continue;
                skills.add(skill(so.get("id").getAsInt(), babyId));
                if (baby.has("iaViewed:" + so.get("id").getAsInt())) viewed++;
            }
            Json.merge(a, obj("skills", skills, "newSkill", false, "totalSkills", skills.size(), "totalSkillsViewed", viewed));
            areas.add(a);
        }
        return obj("babyId", babyId, "current", "true", "inAge", BabyHandler.ageInMonths(baby),
                "isSkipped", Json.bool(baby, false, "initialAssessmentSkipped"), "areas", areas, "id", baby.get("initialAssessmentId"));
    }

    /** A subcategory's contents (its seed items) as the interest screens read them: the thumbnail as one url. */
    private JsonArray subcategoryContents(Req req) {
        return contentItems(req, "", seedItem("subcategories", req.intParam("id")));
    }

    /** An interest's subcategories (the seed's of its category_id), each with its items counted. */
    private Res interestSubcategories(Req req) {
        JsonObject category = seedItem("categories", req.qInt("category_id", 0));
        JsonArray subs = new JsonArray();
        for (JsonElement e : store.seedList("subcategories")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("categoryId").getAsInt() != category.get("id").getAsInt()) continue;
            JsonArray contents = contentItems(req, "", s);
            long completed = contents.asList().stream().filter(c -> c.getAsJsonObject().get("completed").getAsBoolean()).count();
            subs.add(Json.with(s, "totalContent", contents.size(), "completedContent", completed));
        }
        return Res.data(obj("categoryId", category.get("id"), "categoryName", category.get("name"), "subcategories", subs));
    }

    /** The baby's areas (progress) and, for the catalog, the same skills as one paged list, of an area when asked. */
    private Res babySkills(Req req) {
        JsonObject data = areas(req, babyId(req));
        int areaId = req.qInt("filter[area_id]", 0);
        JsonArray skills = new JsonArray();
        for (JsonElement a : data.getAsJsonArray("areas")) {
            for (JsonElement e : a.getAsJsonObject().getAsJsonArray("skills")) {
                JsonObject sk = e.getAsJsonObject();
                if (areaId != 0 && sk.get("areaId").getAsInt() != areaId) continue;
                skills.add(Json.with(sk, "skillId", sk.get("id"), "logo_mobile", sk.get("logoMobile"),
                        "icons", obj("without_background", obj("size3", sk.get("logoMobile")))));
            }
        }
        data.add("skills", skills);
        return Res.ok(obj("data", data, "meta", ContentJson.page(1, Math.max(1, skills.size()), skills.size()), "links", obj()));
    }

    /** Seed experts as the catalog's expert cards read them. */
    private JsonArray experts() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("experts")) out.add(expert(e.getAsJsonObject()));
        return out;
    }

    /** A seed expert as the app reads it (CollectionByExpert), in the list and in its details. */
    private static JsonObject expert(JsonObject x) {
        return Json.with(x, "expertTitle", x.get("title"), "image", x.get("picture"), "locale", "en", "minAge", 0,
                "maxAge", 72, "bullet_1", "", "bullet_2", "", "bullet_3", "", "bullet_4", "", "onlineProgramsIds", new JsonArray());
    }

    /** Seed interests as the classes tab's interest carousel reads them (each card shows its picture). */
    private JsonArray interests() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("interests")) out.add(interest(e.getAsJsonObject()));
        return out;
    }

    /** A seed interest as the app reads it (CollectionByInterest), in the list and alone: its picture in every size. */
    private static JsonObject interest(JsonObject i) {
        String thumb = text(i, "thumbnail");
        return Json.with(i, "illustration_x1", thumb, "illustration_x2", thumb, "illustration_x3", thumb, "icon", thumb,
                "hex_color", "#FFFFFF");
    }

    /** Seed age ranges with the keys the app's AgeRange reads (range, min_age, max_age). */
    private JsonArray ageRanges() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("ageRanges")) {
            JsonObject a = e.getAsJsonObject();
            out.add(Json.with(a, "range", a.get("name"), "min_age", a.get("minAge"), "max_age", a.get("maxAge")));
        }
        return out;
    }

    private Res areaSkills(Req req) {
        int babyId = babyId(req);
        int areaId = req.intParam("area_id");
        JsonArray skills = new JsonArray();
        for (JsonElement s : store.seedList("skills")) {
            if (s.getAsJsonObject().get("areaId").getAsInt() == areaId) skills.add(skill(s.getAsJsonObject().get("id").getAsInt(), babyId));
        }
        JsonObject area = seedItem("areas", areaId);
        return Res.data(obj("id", areaId, "name", area.get("name"), "skillTag", req.q("skill_status"), "skills", skills,
                "meta", ContentJson.page(1, 50, skills.size()), "areas", List.of(Json.with(area, "skills", skills)),
                "tags", List.of("on_track", "to_reinforce", "mastered")));
    }

    private void saveAnswers(int babyId, JsonObject body) {
        JsonElement answers = body.get("answers");
        // The initial assessment's flash cards send one answer as an object, not a list.
        if (answers != null && answers.isJsonObject()) answers = Json.arr(List.of(answers));
        if (answers == null || !answers.isJsonArray()) throw new BackendServer.ApiError(422, "invalid_params", "answers are required");
        synchronized (store) {
            for (JsonElement e : answers.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                int id = Json.integer(a, -1, "milestoneId", "milestone_id", "id");
                if (store.seedById("milestones", id) == null) throw new BackendServer.ApiError(404, "not_found", "Milestone " + id + " not found");
                store.milestoneAnswers.put(babyId + ":" + id, str(a, "answer"));
            }
        }
    }

    private Res saveSkillAnswers(Req req) {
        int babyId = babyId(req);
        saveAnswers(babyId, req.bodyObj());
        return Res.data(obj("percentile", skill(req.intParam("skill_id"), babyId).get("percentile")));
    }

    /** The assessment's "next" on a skill: the skill counts as viewed, and the baby has taken its assessment (no longer pending). */
    private Res markSkillViewed(Req req) {
        JsonObject baby = store.babies.get(babyId(req));
        int skillId = seedItem("skills", req.intParam("skill_id")).get("id").getAsInt();
        baby.addProperty("iaViewed:" + skillId, true);
        baby.addProperty("pendingInitialAssessment", false);
        return Res.data(obj("skillId", skillId, "viewed", true));
    }

    /** SkillDetailResponse's skill: with the chart's progress by month, its percentage a number and no percentile, as Progress reads them. */
    private JsonObject skillDetail(Req req, int skillId, int babyId) {
        JsonArray progress = chartSkill(req, skillId, babyId).getAsJsonArray("progress");
        for (JsonElement e : progress) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("percentage", p.get("percentage").getAsDouble());
            p.add("percentile", com.google.gson.JsonNull.INSTANCE);
        }
        return Json.with(skill(skillId, babyId), "progress", progress);
    }

    private Res saveAnswer(Req req) {
        int babyId = babyId(req);
        int id = req.intParam("milestone_id");
        seedItem("milestones", id);
        String answer = req.q("answer") != null ? req.q("answer") : str(req.bodyObj(), "answer");
        if (answer == null) throw new BackendServer.ApiError(422, "invalid_params", "answer is required");
        store.milestoneAnswers.put(babyId + ":" + id, answer);
        // The age of accomplishment (MarkMilestoneDoneResponse, UpdatedAgeOfAccomplishment): from the birthday to the day answered.
        java.time.LocalDate birthday = BabyHandler.birthday(store.babies.get(babyId));
        java.time.LocalDate day = req.q("date") != null ? BabyHandler.date(req.q("date")) : java.time.LocalDate.now();
        return Res.ok(obj("data", obj("milestone", milestone(id, babyId), "message", "Answer saved", "code", "answer_saved"),
                "code", 200, "milestoneId", String.valueOf(id), "ageAoaWeek", java.time.temporal.ChronoUnit.WEEKS.between(birthday, day),
                "ageAoaMonth", java.time.temporal.ChronoUnit.MONTHS.between(birthday, day)));
    }

    private JsonArray pendingSkills(Req req) {
        int babyId = store.babyFor(req.userId(), req.intParam("babyId")).get("id").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonElement s : store.seedList("skills")) {
            JsonObject sk = skill(s.getAsJsonObject().get("id").getAsInt(), babyId);
            JsonArray pending = new JsonArray();
            for (JsonElement m : sk.getAsJsonArray("milestones")) if (m.getAsJsonObject().get("answer").isJsonNull()) pending.add(m);
            if (!pending.isEmpty()) out.add(Json.with(sk, "milestones", pending));
        }
        return out;
    }

    private Res initialAssessment(Req req, String param, String flag) {
        int ia = req.intParam(param);
        for (JsonObject b : store.babies.values()) {
            if (b.get("initialAssessmentId").getAsInt() != ia) continue;
            store.babyFor(req.userId(), b.get("id").getAsInt());
            b.addProperty(flag, flag.equals("pendingIaReminder") ? Instant.now().toString() : "true");
            if (!flag.equals("pendingIaReminder")) b.addProperty("pendingInitialAssessment", false);
            return Res.message("Saved", "ok");
        }
        throw new BackendServer.ApiError(404, "not_found", "Initial assessment not found");
    }

    /** ProgressOverview: per area, milestones answered yes of all. */
    private JsonObject overview(int babyId) {
        JsonArray progress = new JsonArray();
        for (JsonElement a : store.seedList("areas")) {
            int areaId = a.getAsJsonObject().get("id").getAsInt();
            int total = 0;
            int done = 0;
            for (JsonElement s : store.seedList("skills")) {
                if (s.getAsJsonObject().get("areaId").getAsInt() != areaId) continue;
                JsonObject sk = skill(s.getAsJsonObject().get("id").getAsInt(), babyId);
                total += sk.get("activeMilestones").getAsInt();
                done += sk.get("completedMilestones").getAsInt();
            }
            progress.add(obj("area", areaId, "total_milestones", total, "completed_milestones", done, "percentile10", 10.0, "percentile90", 90.0));
        }
        return obj("baby_id", babyId, "baby_age", BabyHandler.ageInMonths(store.babies.get(babyId)), "progress", progress);
    }

    private Res prenatalMilestones(Req req) {
        JsonObject p = store.pregnancyFor(req.userId(), req.qInt("pregnancy_id", -1));
        String owner = "p" + p.get("id").getAsInt();
        boolean completed = "true".equals(req.q("completed"));
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("prenatalMilestones")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            String a = store.milestoneAnswers.get(owner + ":" + m.get("id").getAsInt());
            if (completed != (a != null)) continue;
            m.addProperty("answer", a);
            out.add(m);
        }
        return Res.data(obj("milestones", out));
    }
}
